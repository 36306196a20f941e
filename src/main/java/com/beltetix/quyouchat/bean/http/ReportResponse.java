/*
 * Holds a list of ReportContent entries one level down inside a Report under data, so readers go
 * through getData().getList().
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class ReportResponse extends HttpBaseResponse {
    private Report data;

    public Report getData() {
        return data;
    }

    public void setData(Report data) {
        this.data = data;
    }

    public static class Report {
        private List<ReportContent> list;

        public List<ReportContent> getList() {
            return list;
        }

        public void setList(List<ReportContent> list) {
            this.list = list;
        }
    }

    public static class ReportContent {
        /**
         * rid is a String, not an int, so ids must be compared with equals rather than ==.
         */
        private String rid;
        private String name;
        /**
         * Starts false; because entries are returned by reference, setClick changes the entry
         * every holder of the list sees.
         */
        private boolean click;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
