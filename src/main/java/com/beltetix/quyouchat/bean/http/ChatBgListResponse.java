/*
 * Carries ChatBgList: an int index next to a list of ChatBg entries.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.ChatBg;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class ChatBgListResponse extends HttpBaseResponse {
    private ChatBgList data;

    public ChatBgList getData() {
        return data;
    }

    public void setData(ChatBgList data) {
        this.data = data;
    }

    public static class ChatBgList {
        /**
         * Index is not checked against list, so if index is at or past list.size(), or list is
         * null, reading the list with it throws.
         */
        private int index;
        private List<ChatBg> list;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public List<ChatBg> getList() {
            return list;
        }

        public void setList(List<ChatBg> list) {
            this.list = list;
        }
    }
}
