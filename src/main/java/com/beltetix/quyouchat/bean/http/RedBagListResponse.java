/*
 * Carries a list of RedBag beans, each holding nickname and appface strings, a title, a task id
 * with its title, and two int counters. The list and every entry are mutable and returned by
 * reference.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class RedBagListResponse extends HttpBaseResponse {
    /**
     * The list is the data itself, with no wrapper object; it is null until set, and an empty list
     * stays distinct from null.
     */
    private List<RedBag> data;

    public List<RedBag> getData() {
        return data;
    }

    public void setData(List<RedBag> data) {
        this.data = data;
    }

    public static class RedBag {
        private int id;
        private String nickname;
        private String appface;
        private String title;
        /**
         * Same int type as RedBagCfgResponse.RedBagTask.taskid, with tasktitle carried next to it
         * in the same entry.
         */
        private int taskid;
        private String tasktitle;
        /**
         * Both snatched and countdown are plain ints that read 0 when never set.
         */
        private int snatched;
        private int countdown;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTaskid() {
            return taskid;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }

        public String getTasktitle() {
            return tasktitle;
        }

        public void setTasktitle(String tasktitle) {
            this.tasktitle = tasktitle;
        }

        public int getSnatched() {
            return snatched;
        }

        public void setSnatched(int snatched) {
            this.snatched = snatched;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }
    }
}
