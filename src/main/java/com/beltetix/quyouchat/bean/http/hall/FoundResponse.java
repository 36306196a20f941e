/*
 * Wraps one list of HallMasterData, new_room, in a nested FoundData held as data of an
 * HttpBaseResponse; the list is stored and returned by reference and is null until setNew_room
 * runs.
 */
package com.beltetix.quyouchat.bean.http.hall;

import com.beltetix.quyouchat.bean.HallMasterData;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class FoundResponse extends HttpBaseResponse {
    private FoundData data;

    public FoundData getData() {
        return data;
    }

    public void setData(FoundData data) {
        this.data = data;
    }

    public static class FoundData {
        private List<HallMasterData> new_room;

        public List<HallMasterData> getNew_room() {
            return new_room;
        }

        public void setNew_room(List<HallMasterData> new_room) {
            this.new_room = new_room;
        }
    }
}
