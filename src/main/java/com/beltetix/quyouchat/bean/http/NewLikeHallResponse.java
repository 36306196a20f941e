/*
 * Response wrapper whose data is a list of SweetCircleDynamic entries. The getter returns the same
 * reference the setter stored, or null until set.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class NewLikeHallResponse extends HttpBaseResponse {
    private List<SweetCircleDynamic> data;

    public List<SweetCircleDynamic> getData() {
        return data;
    }

    public void setData(List<SweetCircleDynamic> data) {
        this.data = data;
    }
}
