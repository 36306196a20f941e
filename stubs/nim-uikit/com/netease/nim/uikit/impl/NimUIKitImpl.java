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
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state behind NimUIKit: context, listeners and the user/team data providers. Users and teams
 * come from what was put into the local caches ({@link #putUserInfo}, {@link #putTeam}); there is
 * no server to ask.
 */
public final class NimUIKitImpl {
    private static Context context;
    private static String account;
    private static SessionEventListener sessionListener;
    private static MsgRevokeFilter msgRevokeFilter;
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, Team> teams = new HashMap<>();
    private static IUserInfoProvider userInfoProvider = new IUserInfoProvider() {
        @Override
        public UserInfo getUserInfo(String account) {
            synchronized (users) {
                return account == null ? null : users.get(account);
            }
        }
    };
    private static ITeamProvider teamProvider = new ITeamProvider() {
        @Override
        public Team getTeamById(String teamId) {
            synchronized (teams) {
                return teamId == null ? null : teams.get(teamId);
            }
        }

        @Override
        public List<Team> getAllTeams() {
            synchronized (teams) {
                return new ArrayList<>(teams.values());
            }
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

    /** Caches a user's name and avatar and tells the user-info observers. */
    public static void putUserInfo(String account, String name, String avatar) {
        putUserInfo(account, name, avatar, null);
    }

    /** Caches a user (extension: the app's own data, JSON) and tells the user-info observers. */
    public static void putUserInfo(final String account, final String name, final String avatar, final String extension) {
        if (account == null) {
            return;
        }
        synchronized (users) {
            users.put(account, new NimUserInfo() {
                @Override
                public String getAccount() {
                    return account;
                }

                @Override
                public String getName() {
                    return name;
                }

                @Override
                public String getAvatar() {
                    return avatar;
                }

                @Override
                public String getExtension() {
                    return extension;
                }
            });
        }
        List<String> changed = new ArrayList<>();
        changed.add(account);
        userInfoObservable.notifyUserInfoChanged(changed);
    }

    /** Caches a team and tells the team observers. */
    public static void putTeam(Team team) {
        if (team == null) {
            return;
        }
        synchronized (teams) {
            teams.put(team.getId(), team);
        }
        List<Team> changed = new ArrayList<>();
        changed.add(team);
        teamChangedObservable.notifyTeamDataUpdate(changed);
    }
}
