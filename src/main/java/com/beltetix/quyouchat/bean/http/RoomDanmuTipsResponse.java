/*
 * Wraps a single dan_tips string inside DanmuTips under data.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

public class RoomDanmuTipsResponse extends HttpBaseResponse {
    private DanmuTips data;

    public DanmuTips getData() {
        return data;
    }

    public void setData(DanmuTips data) {
        this.data = data;
    }

    public static class DanmuTips {
        /**
         * The getter and setter keep the underscore, so the bean property is named dan_tips, the
         * same as the field.
         */
        private String dan_tips;

        public String getDan_tips() {
            return dan_tips;
        }

        public void setDan_tips(String dan_tips) {
            this.dan_tips = dan_tips;
        }
    }
}
