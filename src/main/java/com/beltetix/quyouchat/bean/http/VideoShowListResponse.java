/*
 * Wraps a list of VideoShowInfo items in a nested VideoShowListData held as data of an
 * HttpBaseResponse; unlike UserVideoShowListResponse it carries no more_flg or pnum.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.VideoShowInfo;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class VideoShowListResponse extends HttpBaseResponse {
    private VideoShowListData data;

    public VideoShowListData getData() {
        return data;
    }

    public void setData(VideoShowListData data) {
        this.data = data;
    }

    public static class VideoShowListData {
        private List<VideoShowInfo> list;

        public List<VideoShowInfo> getList() {
            return list;
        }

        /**
         * The list is kept by reference, not copied, and may be null.
         */
        public void setList(List<VideoShowInfo> list) {
            this.list = list;
        }
    }
}
