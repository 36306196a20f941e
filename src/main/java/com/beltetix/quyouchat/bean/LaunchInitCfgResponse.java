/*
 * Carries the launch-time configuration in an HttpBaseResponse. data holds a LaunchInitCfg, which
 * nests one ZhugeioCfg with a url, a key and an int status. Callers must go through getData() and
 * then getZhugeio_cfg() in that order, and either level may be null if it was never set.
 */
package com.beltetix.quyouchat.bean;

import com.mt.http.net.HttpBaseResponse;

public class LaunchInitCfgResponse extends HttpBaseResponse {
    private LaunchInitCfg data;

    public LaunchInitCfg getData() {
        return data;
    }

    public void setData(LaunchInitCfg data) {
        this.data = data;
    }

    public static class LaunchInitCfg {
        private ZhugeioCfg zhugeio_cfg;

        public ZhugeioCfg getZhugeio_cfg() {
            return zhugeio_cfg;
        }

        public void setZhugeio_cfg(ZhugeioCfg zhugeio_cfg) {
            this.zhugeio_cfg = zhugeio_cfg;
        }
    }

    public static class ZhugeioCfg {
        private String url;
        private String key;
        /**
         * An int status whose values this class does not fix; it is 0 when never set.
         */
        private int status;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
