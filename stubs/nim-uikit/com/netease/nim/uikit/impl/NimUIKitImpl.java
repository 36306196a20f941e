// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.team.ITeamProvider;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.local.LocalIm;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

/**
 * The state behind NimUIKit: context, listeners and the user/team data providers. Users and teams
 * come from the local IM host's directory, which the backend fills as it creates and edits them.
 */
public final class NimUIKitImpl {
    private static Context context;
    private static String account;
    private static SessionEventListener sessionListener;
    private static MsgRevokeFilter msgRevokeFilter;
    private static IUserInfoProvider userInfoProvider = new IUserInfoProvider() {
        @Override
        public UserInfo getUserInfo(String account) {
            return LocalIm.get().user(account);
        }
    };
    private static ITeamProvider teamProvider = new ITeamProvider() {
        @Override
        public Team getTeamById(String teamId) {
            return LocalIm.get().team(teamId);
        }

        @Override
        public List<Team> getAllTeams() {
            return LocalIm.get().teams();
        }
    };
    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();
    private static final TeamChangedObservable teamChangedObservable = new TeamChangedObservable();

    private NimUIKitImpl() {
    }

    public static void init(Context ctx) {
        context = ctx != null ? ctx.getApplicationContext() : null;
        if (context == null) {
            context = ctx;
        }
        ScreenUtil.init(context);
    }

    public static Context getContext() {
        return context != null ? context : NIMClient.getContext();
    }

    public static String getAccount() {
        return account != null ? account : NIMClient.getCurrentAccount();
    }

    public static void setAccount(String a) {
        account = a;
    }

    public static void logout() {
        account = null;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static MsgRevokeFilter getMsgRevokeFilter() {
        return msgRevokeFilter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static void setUserInfoProvider(IUserInfoProvider provider) {
        if (provider != null) {
            userInfoProvider = provider;
        }
    }

    public static ITeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static void setTeamProvider(ITeamProvider provider) {
        if (provider != null) {
            teamProvider = provider;
        }
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return teamChangedObservable;
    }
}
