/*
 * Response wrapper for a RecommendUser list nested one level down, read as getData().getList().
 * Both getData() and getList() return null when unset.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.recommend.RecommendUser;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class RecommendUserResponse extends HttpBaseResponse {
    private RecommendUserData data;

    public RecommendUserData getData() {
        return data;
    }

    public void setData(RecommendUserData data) {
        this.data = data;
    }

    public static class RecommendUserData {
        private List<RecommendUser> list;

        public List<RecommendUser> getList() {
            return list;
        }

        public void setList(List<RecommendUser> list) {
            this.list = list;
        }
    }
}
