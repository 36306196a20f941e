package com.beltetix.quyouchat.friendship;

import com.beltetix.quyouchat.bean.Family;
import com.beltetix.quyouchat.bean.UserShip;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory relations of the signed-in user, filled from the /social/friend answers: close friends
 * (special), muted (follow/nopush), pinned, remark names, the user's family, and per-uid level and
 * online flag merged page by page. The message lists sort and filter with it.
 */
public class FriendShipManager {
    public static final FriendShipManager instance = new FriendShipManager();

    private Family family;
    private final Set<String> specialUids = new LinkedHashSet<>();
    private final Set<String> followUids = new LinkedHashSet<>();
    private final Set<String> pinnedUids = new LinkedHashSet<>();
    private final Map<String, String> remarkNames = new HashMap<>();
    private final Map<String, UserShip> ships = new HashMap<>();

    private FriendShipManager() {
    }

    public static FriendShipManager getInstance() {
        return instance;
    }

    public static FriendShipManager getInstanceLazy() {
        return instance;
    }

    public Family getFamily() {
        return family;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    /** A Team session is the family session when its id is the family's team id. */
    public boolean isFamilySession(String contactId) {
        return family != null && contactId != null && contactId.equals(family.getTid());
    }

    public synchronized boolean isPinned(String uid) {
        return uid != null && pinnedUids.contains(uid);
    }

    public synchronized void addPinnedUid(String uid) {
        pinnedUids.add(uid);
    }

    public synchronized void unpinUid(String uid) {
        pinnedUids.remove(uid);
    }

    public synchronized void setPinnedUids(List<String> uids) {
        pinnedUids.clear();
        if (uids != null) {
            pinnedUids.addAll(uids);
        }
    }

    public synchronized boolean isSpecial(String uid) {
        return uid != null && specialUids.contains(uid);
    }

    public synchronized void setSpecialUids(List<String> uids) {
        specialUids.clear();
        if (uids != null) {
            specialUids.addAll(uids);
        }
    }

    public synchronized void setFollowUids(List<String> uids) {
        followUids.clear();
        if (uids != null) {
            followUids.addAll(uids);
        }
    }

    /** Whether the conversation with uid is muted (nopush). */
    public synchronized boolean isFollow(String uid) {
        return uid != null && followUids.contains(uid);
    }

    public synchronized void setFollow(String uid, boolean muted) {
        if (muted) {
            followUids.add(uid);
        } else {
            followUids.remove(uid);
        }
    }

    public synchronized void setRemarkedShips(List<UserShip> list) {
        remarkNames.clear();
        if (list != null) {
            for (UserShip ship : list) {
                remarkNames.put(ship.getUid(), ship.getName());
            }
        }
    }

    public synchronized void setRemarkName(String uid, String remarkName) {
        remarkNames.put(uid, remarkName);
    }

    public synchronized String getRemarkName(String uid) {
        return uid == null ? null : remarkNames.get(uid);
    }

    /** Merges one page of online flags; an uid not in the page keeps what it had. */
    public synchronized void mergeOnlineStatus(List<UserShip> list) {
        if (list == null) {
            return;
        }
        for (UserShip ship : list) {
            UserShip old = ships.get(ship.getUid());
            if (old == null) {
                ships.put(ship.getUid(), ship);
            } else {
                old.setOnline_flg(ship.getOnline_flg());
            }
        }
    }

    /** Merges one page of relations (level, name, online flag). */
    public synchronized void mergeShips(List<UserShip> list) {
        if (list == null) {
            return;
        }
        for (UserShip ship : list) {
            ships.put(ship.getUid(), ship);
        }
    }

    public synchronized boolean isOnline(String uid) {
        UserShip ship = uid == null ? null : ships.get(uid);
        return ship != null && ship.getOnline_flg() != null && ship.getOnline_flg() == 1;
    }

    public synchronized int getLevel(String uid) {
        UserShip ship = uid == null ? null : ships.get(uid);
        return ship == null ? 0 : ship.getLevel();
    }
}
