package com.beltetix.quyouchat.friendlist;

import android.text.TextUtils;

import com.beltetix.quyouchat.bean.SearchResult;
import com.beltetix.quyouchat.friendship.FriendShipManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the one-to-one conversations of the message list by nickname or remark name.
 */
public class SearchManager {
    private static final SearchManager INSTANCE = new SearchManager();

    public static SearchManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns one result per P2P contact whose nickname or remark name contains the key, in the
     * order of the given list. A blank key finds nothing.
     */
    public List<SearchResult> searchByName5(String key, List<RecentContact> contacts) {
        List<SearchResult> results = new ArrayList<>();
        if (key == null || TextUtils.isEmpty(key.trim()) || contacts == null) {
            return results;
        }
        IUserInfoProvider provider = NimUIKit.getUserInfoProvider();
        for (RecentContact contact : new ArrayList<>(contacts)) {
            if (contact.getSessionType() != SessionTypeEnum.P2P) {
                continue;
            }
            String uid = contact.getContactId();
            UserInfo info = provider != null ? provider.getUserInfo(uid) : null;
            String nickname = info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : contact.getFromNick();
            String remark = FriendShipManager.getInstance().getRemarkName(uid);
            boolean hit = (nickname != null && nickname.contains(key)) || (remark != null && remark.contains(key));
            if (hit) {
                results.add(new SearchResult(uid, info != null ? info.getAvatar() : null, nickname, remark));
            }
        }
        return results;
    }
}
