package com.beltetix.quyouchat.bean;

import com.cts.ihttp.bean.RedBagRain;
import com.mt.http.net.HttpBaseResponse;

/**
 * Answer to the red-bag rain request: the rain to show.
 */
public class RedBagRainHttpResponse extends HttpBaseResponse {
    private RedBagRain data;

    public RedBagRain getData() {
        return data;
    }

    public void setData(RedBagRain data) {
        this.data = data;
    }
}
