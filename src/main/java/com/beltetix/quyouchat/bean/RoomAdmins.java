package com.beltetix.quyouchat.bean;

import java.util.List;

/**
 * The admins of a live room, as pushed in a room message.
 */
public class RoomAdmins {
    private List<String> admins;

    public List<String> getAdmins() {
        return admins;
    }

    public void setAdmins(List<String> admins) {
        this.admins = admins;
    }
}
