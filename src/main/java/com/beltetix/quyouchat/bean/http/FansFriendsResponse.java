/*
 * Carries FansFriendsData, whose one field, fans_list, holds FansFriends entries, so reading the
 * list takes getData() and then getFans_list(), either of which may return null.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.FansFriends;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class FansFriendsResponse extends HttpBaseResponse {
    private FansFriendsData data;

    public FansFriendsData getData() {
        return data;
    }

    public void setData(FansFriendsData data) {
        this.data = data;
    }

    public static class FansFriendsData {
        /**
         * The list is handed out and stored by reference, not copied.
         */
        private List<FansFriends> fans_list;

        public List<FansFriends> getFans_list() {
            return fans_list;
        }

        public void setFans_list(List<FansFriends> fans_list) {
            this.fans_list = fans_list;
        }
    }
}
