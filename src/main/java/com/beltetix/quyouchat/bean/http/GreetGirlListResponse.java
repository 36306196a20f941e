/*
 * Response wrapper whose data is a list of GreetBean entries, stored and returned by reference
 * without copying.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.GreetBean;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class GreetGirlListResponse extends HttpBaseResponse {
    private List<GreetBean> data;

    public List<GreetBean> getData() {
        return data;
    }

    public void setData(List<GreetBean> data) {
        this.data = data;
    }
}
