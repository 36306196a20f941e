/*
 * Wraps a TaskLightData under data whose only field is a list of Integer positions.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class TaskGetAllResponse extends HttpBaseResponse {
    private TaskLightData data;

    public TaskLightData getData() {
        return data;
    }

    public void setData(TaskLightData data) {
        this.data = data;
    }

    /**
     * The elements are boxed Integers that can be null, and unboxing a null into int throws
     * NullPointerException, so check each before use.
     */
    public static class TaskLightData {
        /** Positions of the "my" page icons that get a red point. */
        private List<Integer> icon;

        public List<Integer> getIcon() {
            return icon;
        }

        public void setIcon(List<Integer> icon) {
            this.icon = icon;
        }
    }
}
