// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public interface TeamDataChangedObserver {
    void onUpdateTeams(List<Team> teams);

    void onRemoveTeam(Team team);
}
