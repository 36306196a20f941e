package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.Gift;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

/**
 * The backpack: gifts and items the user owns (bag_type 0 = gift, 1 = item; num = count).
 */
public class BackpackGetResponse extends HttpBaseResponse {
    private List<BackpackGet> data;

    public List<BackpackGet> getData() {
        return data;
    }

    public void setData(List<BackpackGet> data) {
        this.data = data;
    }

    public static class BackpackGet extends Gift {
    }
}
