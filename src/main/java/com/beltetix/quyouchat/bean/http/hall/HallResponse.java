/*
 * Holds a hall listing answer: HttpBaseResponse supplies the status fields and data carries the
 * rooms as a list of HallMasterData.
 */
package com.beltetix.quyouchat.bean.http.hall;

import com.beltetix.quyouchat.bean.HallMasterData;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class HallResponse extends HttpBaseResponse {
    private HallData data;

    public HallData getData() {
        return data;
    }

    public void setData(HallData data) {
        this.data = data;
    }

    public static class HallData {
        /**
         * Null until set; the getter hands back this same list, so a caller that edits it edits
         * the response.
         */
        private List<HallMasterData> list;

        public List<HallMasterData> getList() {
            return list;
        }

        public void setList(List<HallMasterData> list) {
            this.list = list;
        }
    }
}
