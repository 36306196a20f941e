/*
 * Carries a list of Topic entries as data, each pairing an int id with a topic string.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class TopicResponse extends HttpBaseResponse {
    private List<Topic> data;

    public List<Topic> getData() {
        return data;
    }

    public void setData(List<Topic> data) {
        this.data = data;
    }

    public static class Topic {
        /**
         * Defaults to 0 when unset, so a real id of 0 cannot be told from a missing one.
         */
        private int id;
        private String topic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }
}
