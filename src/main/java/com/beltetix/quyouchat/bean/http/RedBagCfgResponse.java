/*
 * Holds a red bag setup under data as a RedBagCfg, which joins a tips string with a list of
 * RedBagPrice entries and a list of RedBagTask entries. Each nested type is a plain mutable bean
 * whose getters hand back the stored reference, so editing a returned list edits the one kept
 * here.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class RedBagCfgResponse extends HttpBaseResponse {
    /**
     * Null until setData is called; the price and task lists are reached only through it, so check
     * it first.
     */
    private RedBagCfg data;

    public RedBagCfg getData() {
        return data;
    }

    public void setData(RedBagCfg data) {
        this.data = data;
    }

    public static class RedBagCfg {
        private String tips;
        /**
         * Each RedBagPrice pairs an int priceid with two display strings; the list itself is null
         * when never set.
         */
        private List<RedBagPrice> price;
        private List<RedBagTask> task;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public List<RedBagPrice> getPrice() {
            return price;
        }

        public void setPrice(List<RedBagPrice> price) {
            this.price = price;
        }

        public List<RedBagTask> getTask() {
            return task;
        }

        public void setTask(List<RedBagTask> task) {
            this.task = task;
        }
    }

    public static class RedBagPrice {
        /**
         * Defaults to 0 when not set, so an explicit 0 cannot be told apart from a missing id.
         */
        private int priceid;
        private String title;
        private String tips;

        public int getPriceid() {
            return priceid;
        }

        public void setPriceid(int priceid) {
            this.priceid = priceid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    public static class RedBagTask {
        private int taskid;
        private String title;

        public int getTaskid() {
            return taskid;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
