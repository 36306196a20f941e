/*
 * Carries AutoReplyData: a list of AutoReply entries and an int named selected.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.AutoReply;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class AutoReplyResponse extends HttpBaseResponse {
    private AutoReplyData data;

    public AutoReplyData getData() {
        return data;
    }

    public void setData(AutoReplyData data) {
        this.data = data;
    }

    public static class AutoReplyData {
        /**
         * Selected is a plain int with no check against list, and it reads 0 when unset.
         */
        private int selected;
        /**
         * Stored and returned by reference, not copied.
         */
        private List<AutoReply> list;

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public List<AutoReply> getList() {
            return list;
        }

        public void setList(List<AutoReply> list) {
            this.list = list;
        }
    }
}
