/*
 * Holds the full list of topics from the server as a list of Topic; data is null when the answer
 * has none.
 */
package com.beltetix.quyouchat.bean.http.topic;

import com.beltetix.quyouchat.bean.Topic;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class TopicAllResponse extends HttpBaseResponse {
    private List<Topic> data;

    public List<Topic> getData() {
        return data;
    }

    public void setData(List<Topic> data) {
        this.data = data;
    }
}
