/*
 * Holds two lists of HallMasterData, follow_rooms and guess_rooms, in a nested FollowItemData held
 * as data of an HttpBaseResponse. The lists are set and returned independently, each may be null,
 * and nothing here stops the same room from appearing in both.
 */
package com.beltetix.quyouchat.bean.http.hall;

import com.beltetix.quyouchat.bean.HallMasterData;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class FollowResponse extends HttpBaseResponse {
    private FollowItemData data;

    public FollowItemData getData() {
        return data;
    }

    public void setData(FollowItemData data) {
        this.data = data;
    }

    public static class FollowItemData {
        private List<HallMasterData> follow_rooms;
        private List<HallMasterData> guess_rooms;

        public List<HallMasterData> getFollow_rooms() {
            return follow_rooms;
        }

        public void setFollow_rooms(List<HallMasterData> follow_rooms) {
            this.follow_rooms = follow_rooms;
        }

        public List<HallMasterData> getGuess_rooms() {
            return guess_rooms;
        }

        public void setGuess_rooms(List<HallMasterData> guess_rooms) {
            this.guess_rooms = guess_rooms;
        }
    }
}
