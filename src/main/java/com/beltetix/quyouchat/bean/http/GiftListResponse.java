/*
 * Response wrapper whose data is a Gift list directly, with no nested holder object; it is null
 * until set.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.Gift;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class GiftListResponse extends HttpBaseResponse {
    private List<Gift> data;

    public List<Gift> getData() {
        return data;
    }

    public void setData(List<Gift> data) {
        this.data = data;
    }
}
