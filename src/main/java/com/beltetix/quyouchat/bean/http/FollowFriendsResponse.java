/*
 * Carries FollowFriendsData, whose one field, follow_list, holds FollowFriends entries, so reading
 * the list takes getData() and then getFollow_list(), either of which may return null.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.FollowFriends;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class FollowFriendsResponse extends HttpBaseResponse {
    private FollowFriendsData data;

    public FollowFriendsData getData() {
        return data;
    }

    public void setData(FollowFriendsData data) {
        this.data = data;
    }

    public static class FollowFriendsData {
        /**
         * The list is handed out and stored by reference, not copied.
         */
        private List<FollowFriends> follow_list;

        public List<FollowFriends> getFollow_list() {
            return follow_list;
        }

        public void setFollow_list(List<FollowFriends> follow_list) {
            this.follow_list = follow_list;
        }
    }
}
