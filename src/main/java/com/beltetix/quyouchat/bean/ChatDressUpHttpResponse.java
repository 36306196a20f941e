/*
 * An HTTP response whose data, ChatDressBean, carries two lists of ChatDressUp items, bubbles_arr
 * and bg_arr, alongside two int ids, bubbles_id and chat_bg_id. Every field has a plain getter and
 * setter.
 */
package com.beltetix.quyouchat.bean;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class ChatDressUpHttpResponse extends HttpBaseResponse {
    private ChatDressBean data;

    public ChatDressBean getData() {
        return data;
    }

    public void setData(ChatDressBean data) {
        this.data = data;
    }

    public static class ChatDressBean {
        /**
         * Both lists use the same ChatDressUp type and are returned as stored, null until set.
         */
        private List<ChatDressUp> bubbles_arr;
        private List<ChatDressUp> bg_arr;
        /**
         * Plain ints that read 0 when never set.
         */
        private int bubbles_id;
        private int chat_bg_id;

        public List<ChatDressUp> getBubbles_arr() {
            return bubbles_arr;
        }

        public void setBubbles_arr(List<ChatDressUp> bubbles_arr) {
            this.bubbles_arr = bubbles_arr;
        }

        public List<ChatDressUp> getBg_arr() {
            return bg_arr;
        }

        public void setBg_arr(List<ChatDressUp> bg_arr) {
            this.bg_arr = bg_arr;
        }

        public int getBubbles_id() {
            return bubbles_id;
        }

        public void setBubbles_id(int bubbles_id) {
            this.bubbles_id = bubbles_id;
        }

        public int getChat_bg_id() {
            return chat_bg_id;
        }

        public void setChat_bg_id(int chat_bg_id) {
            this.chat_bg_id = chat_bg_id;
        }
    }
}
