/*
 * Holds a list of PayPkgData entries straight in data, each with an img, a uri_type and a uri_url,
 * all Strings.
 */
package com.beltetix.quyouchat.bean.http.pay;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class PayPkgBannerResponse extends HttpBaseResponse {
    private List<PayPkgData> data;

    public List<PayPkgData> getData() {
        return data;
    }

    public void setData(List<PayPkgData> data) {
        this.data = data;
    }

    public static class PayPkgData {
        private String img;
        /**
         * uri_type is a String, so matching it against expected values needs equals, and it is
         * null when unset.
         */
        private String uri_type;
        private String uri_url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUri_type() {
            return uri_type;
        }

        public void setUri_type(String uri_type) {
            this.uri_type = uri_type;
        }

        public String getUri_url() {
            return uri_url;
        }

        public void setUri_url(String uri_url) {
            this.uri_url = uri_url;
        }
    }
}
