/*
 * Puts the Friends list one level down inside StudyFriendsData, so readers go through
 * getData().getList() and must null-check data first.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.Friends;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

/**
 * A page of the user's close friends.
 */
public class StudyFriendsResponse extends HttpBaseResponse {
    private StudyFriendsData data;

    public StudyFriendsData getData() {
        return data;
    }

    public void setData(StudyFriendsData data) {
        this.data = data;
    }

    public static class StudyFriendsData {
        /**
         * Returned by reference; null until set and distinct from an empty list.
         */
        private List<Friends> list;

        public List<Friends> getList() {
            return list;
        }

        public void setList(List<Friends> list) {
            this.list = list;
        }
    }
}
