/*
 * Carries AppfaceAuthData, a serializable nested bean with a reason code and two image strings,
 * realPerson_img and appface_img.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;

public class AppfaceAuthResponse extends HttpBaseResponse {
    /**
     * Null until setData is called.
     */
    private AppfaceAuthData data;

    public AppfaceAuthData getData() {
        return data;
    }

    public void setData(AppfaceAuthData data) {
        this.data = data;
    }

    /**
     * An unset reason reads 0, which the code list on reason counts as failed.
     */
    public static class AppfaceAuthData implements Serializable {
        /** 1 = passed, 2 = manual review, other = failed. */
        private int reason;
        /**
         * The two images are separate strings, so one can be set while the other stays null.
         */
        private String realPerson_img;
        private String appface_img;

        public int getReason() {
            return reason;
        }

        public void setReason(int reason) {
            this.reason = reason;
        }

        public String getRealPerson_img() {
            return realPerson_img;
        }

        public void setRealPerson_img(String realPerson_img) {
            this.realPerson_img = realPerson_img;
        }

        public String getAppface_img() {
            return appface_img;
        }

        public void setAppface_img(String appface_img) {
            this.appface_img = appface_img;
        }
    }
}
