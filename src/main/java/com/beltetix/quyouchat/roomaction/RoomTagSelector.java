package com.beltetix.quyouchat.roomaction;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag ids of a user's three tag groups, as the server's tag list sorted them
 * (RoomInfoFormatter fills it from the groups with id 1, 2 and 3).
 */
public class RoomTagSelector {

    private static final RoomTagSelector instance = new RoomTagSelector();

    private List<String> firstGroupTagIds = new ArrayList<>();
    private List<String> secondGroupTagIds = new ArrayList<>();
    private List<String> thirdGroupTagIds = new ArrayList<>();

    private RoomTagSelector() {
    }

    public static RoomTagSelector getInstance() {
        return instance;
    }

    public void setFirstGroupTagIds(List<String> ids) {
        firstGroupTagIds = ids;
    }

    public void setSecondGroupTagIds(List<String> ids) {
        secondGroupTagIds = ids;
    }

    public void setThirdGroupTagIds(List<String> ids) {
        thirdGroupTagIds = ids;
    }
}
