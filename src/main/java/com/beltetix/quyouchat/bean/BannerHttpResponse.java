/*
 * An HTTP response whose data wraps one list, live, of Banner entries.
 */
package com.beltetix.quyouchat.bean;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class BannerHttpResponse extends HttpBaseResponse {
    private BannerData data;

    public BannerData getData() {
        return data;
    }

    public void setData(BannerData data) {
        this.data = data;
    }

    public static class BannerData {
        /**
         * Null until set. The getter returns the stored list itself, not a copy.
         */
        private List<Banner> live;

        public List<Banner> getLive() {
            return live;
        }

        public void setLive(List<Banner> live) {
            this.live = live;
        }
    }
}
