/*
 * Wraps a list of Event entries as response data; getData returns the stored list itself, which is
 * null until setData is called.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.Event;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class EventResponse extends HttpBaseResponse {
    private List<Event> data;

    public List<Event> getData() {
        return data;
    }

    public void setData(List<Event> data) {
        this.data = data;
    }
}
