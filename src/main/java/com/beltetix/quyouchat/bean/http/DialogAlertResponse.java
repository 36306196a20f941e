/*
 * Carries an Alert: an img string and a uri_type and uri_param pair, in a serializable nested
 * bean.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;

public class DialogAlertResponse extends HttpBaseResponse {
    private Alert data;

    public Alert getData() {
        return data;
    }

    public void setData(Alert data) {
        this.data = data;
    }

    /**
     * Holds only Strings, so Java serialization of an Alert needs no other type; with no
     * serialVersionUID declared, the derived one changes if fields change.
     */
    public static class Alert implements Serializable {
        private String img;
        /**
         * Uri_type and uri_param are separate strings; nothing here checks that one is set when
         * the other is.
         */
        private String uri_type;
        private String uri_param;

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

        public String getUri_param() {
            return uri_param;
        }

        public void setUri_param(String uri_param) {
            this.uri_param = uri_param;
        }
    }
}
