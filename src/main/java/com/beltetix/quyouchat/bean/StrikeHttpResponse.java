/*
 * Wraps a list of Strike entries as response data; getData returns the stored list itself, or null
 * if unset.
 */
package com.beltetix.quyouchat.bean;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class StrikeHttpResponse extends HttpBaseResponse {
    private List<Strike> data;

    public List<Strike> getData() {
        return data;
    }

    public void setData(List<Strike> data) {
        this.data = data;
    }
}
