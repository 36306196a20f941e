/*
 * Carries a single url string inside CustomService; reaching it takes getData() and then getUrl(),
 * and either step may return null.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

public class CustomServiceResponse extends HttpBaseResponse {
    private CustomService data;

    public CustomService getData() {
        return data;
    }

    public void setData(CustomService data) {
        this.data = data;
    }

    public static class CustomService {
        /**
         * Stored as given, with no check of its form.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
