/*
 * An HTTP response whose data is a list of Bulletin entries, returned by the getter as stored and
 * null until set.
 */
package com.beltetix.quyouchat.bean;

import com.beltetix.quyouchat.room.bean.Bulletin;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class BulletinListResponse extends HttpBaseResponse {
    private List<Bulletin> data;

    public List<Bulletin> getData() {
        return data;
    }

    public void setData(List<Bulletin> data) {
        this.data = data;
    }
}
