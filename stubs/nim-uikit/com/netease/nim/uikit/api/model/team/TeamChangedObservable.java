// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.api.model.team;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamChangedObservable {
    private final List<TeamDataChangedObserver> observers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public synchronized void registerTeamDataChangedObserver(TeamDataChangedObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    public void notifyTeamDataUpdate(final List<Team> teams) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (TeamDataChangedObserver o : copy()) {
                    o.onUpdateTeams(teams);
                }
            }
        });
    }

    public void notifyTeamDataRemove(final Team team) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (TeamDataChangedObserver o : copy()) {
                    o.onRemoveTeam(team);
                }
            }
        });
    }

    private synchronized List<TeamDataChangedObserver> copy() {
        return new ArrayList<>(observers);
    }
}
