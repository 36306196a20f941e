// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.business.team.helper;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.team.model.Team;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamHelper {
    private TeamHelper() {
    }

    /**
     * The app's own id of the group behind an IM team: the "gid" in the team's extension when the
     * team is known, otherwise the team id itself.
     */
    public static String getTeamId(String tid) {
        Team team = NimUIKitImpl.getTeamProvider().getTeamById(tid);
        if (team != null && team.getExtension() != null) {
            try {
                String gid = new JSONObject(team.getExtension()).optString("gid", "");
                if (!gid.isEmpty()) {
                    return gid;
                }
            } catch (JSONException ignored) {
            }
        }
        return tid;
    }

    public static String getTeamName(String tid) {
        Team team = NimUIKitImpl.getTeamProvider().getTeamById(tid);
        return team == null ? tid : team.getName();
    }
}
