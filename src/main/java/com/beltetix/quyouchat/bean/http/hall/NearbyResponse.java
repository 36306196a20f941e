/*
 * Holds a nearby-rooms answer whose data splits rooms into two HallMasterData lists, nearby_rooms
 * and guess_rooms, which are read and set separately.
 */
package com.beltetix.quyouchat.bean.http.hall;

import com.beltetix.quyouchat.bean.HallMasterData;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class NearbyResponse extends HttpBaseResponse {
    private FollowItemData data;

    public FollowItemData getData() {
        return data;
    }

    public void setData(FollowItemData data) {
        this.data = data;
    }

    /**
     * Either list stays null if never set, and a null list and an empty list are different states
     * that a caller has to check for separately.
     */
    public static class FollowItemData {
        private List<HallMasterData> nearby_rooms;
        private List<HallMasterData> guess_rooms;

        public List<HallMasterData> getNearby_rooms() {
            return nearby_rooms;
        }

        public void setNearby_rooms(List<HallMasterData> nearby_rooms) {
            this.nearby_rooms = nearby_rooms;
        }

        public List<HallMasterData> getGuess_rooms() {
            return guess_rooms;
        }

        public void setGuess_rooms(List<HallMasterData> guess_rooms) {
            this.guess_rooms = guess_rooms;
        }
    }
}
