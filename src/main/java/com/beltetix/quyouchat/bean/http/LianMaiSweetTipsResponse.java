/*
 * Response wrapper whose nested object carries one int, need_level. It is read as
 * getData().getNeed_level() and is 0 when the field was never set.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

public class LianMaiSweetTipsResponse extends HttpBaseResponse {
    private SweetTips data;

    public SweetTips getData() {
        return data;
    }

    public void setData(SweetTips data) {
        this.data = data;
    }

    public static class SweetTips {
        private int need_level;

        public int getNeed_level() {
            return need_level;
        }

        public void setNeed_level(int need_level) {
            this.need_level = need_level;
        }
    }
}
