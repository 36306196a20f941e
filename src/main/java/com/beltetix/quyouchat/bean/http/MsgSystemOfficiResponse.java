/*
 * Response wrapper whose data is a list of MsgSystem entries, each with an int cat and url, value
 * and title strings.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;
import java.util.List;

public class MsgSystemOfficiResponse extends HttpBaseResponse {
    private List<MsgSystem> data;

    public List<MsgSystem> getData() {
        return data;
    }

    public void setData(List<MsgSystem> data) {
        this.data = data;
    }

    public static class MsgSystem implements Serializable {
        /** 300 = app link (url = link key), 301 = room, 302 = web page. */
        private int cat;
        private String url;
        private String value;
        private String title;

        public int getCat() {
            return cat;
        }

        /**
         * Stores any int; codes outside the three listed on the field are kept as given.
         */
        public void setCat(int cat) {
            this.cat = cat;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * value is a separate string from url, and nothing in this class links the two.
         */
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
