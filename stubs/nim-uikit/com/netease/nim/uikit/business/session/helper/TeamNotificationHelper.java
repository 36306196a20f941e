// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.business.session.helper;

import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class TeamNotificationHelper {
    private TeamNotificationHelper() {
    }

    /**
     * Only the acting account is named here. The UIKit helper also names the members acted on,
     * such as those invited, removed or made managers.
     */
    public static String getTeamNotificationText(String tid, String fromAccount, NotificationAttachment attachment) {
        String who = name(fromAccount);
        if (attachment == null) {
            return "";
        }
        switch (attachment.getType()) {
            case InviteMember:
                return who + " 邀请了新成员";
            case KickMember:
                return who + " 移出了成员";
            case LeaveTeam:
                return who + " 离开了群";
            case DismissTeam:
                return "群 " + TeamHelper.getTeamName(tid) + " 已解散";
            case UpdateTeam:
                return who + " 更新了群资料";
            case PassTeamApply:
            case AcceptInvite:
                return who + " 加入了群";
            case TransferOwner:
                return who + " 转让了群";
            case AddTeamManager:
                return who + " 设置了管理员";
            case RemoveTeamManager:
                return who + " 取消了管理员";
            case MuteTeamMember:
                return who + " 设置了禁言";
            default:
                return who + " 更新了群";
        }
    }

    private static String name(String account) {
        UserInfo info = NimUIKitImpl.getUserInfoProvider().getUserInfo(account);
        return info != null && info.getName() != null ? info.getName() : (account == null ? "" : account);
    }
}
