/*
 * Wraps a LiveManageBean list in a LiveChat holder. It uses the same element type as the
 * room-manager response, which also adds used and max counts beside its list.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.LiveManageBean;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

/**
 * A page of the users banned from chatting in the room.
 */
public class LiveChatResponse extends HttpBaseResponse {
    private LiveChat data;

    public LiveChat getData() {
        return data;
    }

    public void setData(LiveChat data) {
        this.data = data;
    }

    public static class LiveChat {
        private List<LiveManageBean> list;

        public List<LiveManageBean> getList() {
            return list;
        }

        public void setList(List<LiveManageBean> list) {
            this.list = list;
        }
    }
}
