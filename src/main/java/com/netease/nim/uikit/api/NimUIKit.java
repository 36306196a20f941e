/*
 * A static facade with no instances. Most calls pass straight to NimUIKitImpl, which holds the
 * context, account, listeners and providers, and message-row registration goes to
 * MsgViewHolderFactory instead. The two startChatting overloads build the same Bundle for
 * P2PMessageActivity and differ only in the call type the second one adds. The getters hand back
 * whatever NimUIKitImpl holds at that moment, so they reflect the last init and setAccount calls
 * that reached it.
 */
package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Bundle;

import com.beltetix.quyouchat.avchat.call.CallType;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.team.ITeamProvider;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The entry of the IM UI: chat screens, message rows, user and team data.
 */
public class NimUIKit {
    /**
     * The private constructor leaves the static calls as the only way in.
     */
    private NimUIKit() {
    }

    public static void init(Context context) {
        NimUIKitImpl.init(context);
    }

    public static Context getContext() {
        return NimUIKitImpl.getContext();
    }

    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    /**
     * The account is passed on unchecked, so null is handed to NimUIKitImpl as it is.
     */
    public static void setAccount(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static void logout() {
        NimUIKitImpl.logout();
    }

    /** Opens the chat with account; title is shown while the name loads, sourceFrom says where from. */
    public static void startChatting(Context context, String account, SessionTypeEnum sessionType,
                                     SessionCustomization customization, IMMessage anchor, String title, String sourceFrom) {
        Bundle extras = new Bundle();
        extras.putString(P2PMessageActivity.EXTRA_ACCOUNT, account);
        // sessionType and customization go in as Serializable extras, so everything customization
        // holds, its actions list included, must serialize as well.
        extras.putSerializable(P2PMessageActivity.EXTRA_TYPE, sessionType);
        extras.putSerializable(P2PMessageActivity.EXTRA_CUSTOMIZATION, customization);
        // A null anchor leaves the key out of the Bundle rather than storing a null value.
        if (anchor != null) {
            extras.putSerializable(P2PMessageActivity.EXTRA_ANCHOR, anchor);
        }
        // Title and sourceFrom are stored even when they are null.
        extras.putString(P2PMessageActivity.EXTRA_TITLE, title);
        extras.putString(P2PMessageActivity.EXTRA_SOURCE_FROM, sourceFrom);
        // Everything this call gives the activity travels in extras.
        P2PMessageActivity.start(context, extras);
    }

    /** Opens the chat and, once it is open, starts a call of the given type. */
    public static void startChatting(Context context, String account, SessionTypeEnum sessionType,
                                     SessionCustomization customization, IMMessage anchor, String title,
                                     CallType callType, String sourceFrom) {
        // These are the same extras as the overload above plus EXTRA_CALL_TYPE. A key added to
        // only one overload will be missing from the other.
        Bundle extras = new Bundle();
        extras.putString(P2PMessageActivity.EXTRA_ACCOUNT, account);
        extras.putSerializable(P2PMessageActivity.EXTRA_TYPE, sessionType);
        extras.putSerializable(P2PMessageActivity.EXTRA_CUSTOMIZATION, customization);
        if (anchor != null) {
            extras.putSerializable(P2PMessageActivity.EXTRA_ANCHOR, anchor);
        }
        extras.putString(P2PMessageActivity.EXTRA_TITLE, title);
        // callType goes in unconditionally, so a null call type is stored under its key as null.
        extras.putSerializable(P2PMessageActivity.EXTRA_CALL_TYPE, callType);
        extras.putString(P2PMessageActivity.EXTRA_SOURCE_FROM, sourceFrom);
        P2PMessageActivity.start(context, extras);
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        // Maps an attachment class to the holder class that draws messages carrying it. The
        // mapping lives in MsgViewHolderFactory, not here.
        MsgViewHolderFactory.register(attach, viewHolder);
    }

    public static void setSessionListener(SessionEventListener listener) {
        NimUIKitImpl.setSessionListener(listener);
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        NimUIKitImpl.setMsgRevokeFilter(filter);
    }

    /**
     * This getter and the three below only hand back what NimUIKitImpl holds. Nothing is created
     * or cached in this class.
     */
    public static IUserInfoProvider getUserInfoProvider() {
        return NimUIKitImpl.getUserInfoProvider();
    }

    public static ITeamProvider getTeamProvider() {
        return NimUIKitImpl.getTeamProvider();
    }

    public static UserInfoObservable getUserInfoObservable() {
        return NimUIKitImpl.getUserInfoObservable();
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return NimUIKitImpl.getTeamChangedObservable();
    }
}
