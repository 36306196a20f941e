package com.beltetix.quyouchat.bean;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class HomeTopIconHttpResponse extends HttpBaseResponse {
    private List<HomeTopIcon> data;

    public List<HomeTopIcon> getData() {
        return data;
    }

    public void setData(List<HomeTopIcon> data) {
        this.data = data;
    }

    public static class HomeTopIcon {
        private String icon;
        private String title;
        private String url;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
