/*
 * Response wrapper for one nested object, read through getData(). The object bundles three string
 * lists, a list of UserShip remark entries and one Family group object.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.Family;
import com.beltetix.quyouchat.bean.UserShip;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

/**
 * The user's relations: close friends (list), muted (nopush), pinned (up), remark names, family.
 */
public class MyMatchFriendsResponse extends HttpBaseResponse {
    private MyMatchFriends data;

    public MyMatchFriends getData() {
        return data;
    }

    public void setData(MyMatchFriends data) {
        this.data = data;
    }

    public static class MyMatchFriends {
        /**
         * The three string lists are independent. Nothing here removes duplicates or checks an
         * entry against another list.
         */
        private List<String> list;
        private List<String> nopush;
        private List<String> up;
        private List<UserShip> remarkname;
        /**
         * group_info is a single object rather than a list, and null when never set.
         */
        private Family group_info;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public List<String> getNopush() {
            return nopush;
        }

        public void setNopush(List<String> nopush) {
            this.nopush = nopush;
        }

        public List<String> getUp() {
            return up;
        }

        public void setUp(List<String> up) {
            this.up = up;
        }

        public List<UserShip> getRemarkname() {
            return remarkname;
        }

        /**
         * Stores the caller's list reference as it is, so later changes to that list show through
         * getRemarkname().
         */
        public void setRemarkname(List<UserShip> remarkname) {
            this.remarkname = remarkname;
        }

        public Family getGroup_info() {
            return group_info;
        }

        public void setGroup_info(Family group_info) {
            this.group_info = group_info;
        }
    }
}
