/*
 * Wraps one SweetCircleDynamic directly as data, the same element type SweetCircleListResponse
 * holds in its list.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.mt.http.net.HttpBaseResponse;

public class SweetCircleDetailResponse extends HttpBaseResponse {
    private SweetCircleDynamic data;

    public SweetCircleDynamic getData() {
        return data;
    }

    public void setData(SweetCircleDynamic data) {
        this.data = data;
    }
}
