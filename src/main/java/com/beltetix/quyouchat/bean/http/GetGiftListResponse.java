/*
 * Response wrapper whose data holds the gift list one level deeper, under real_gift. Callers read
 * getData().getReal_gift(), and either step returns null when nothing was set.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.Gift;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class GetGiftListResponse extends HttpBaseResponse {
    private GiftListData data;

    public GiftListData getData() {
        return data;
    }

    public void setData(GiftListData data) {
        this.data = data;
    }

    public static class GiftListData {
        private List<Gift> real_gift;

        public List<Gift> getReal_gift() {
            return real_gift;
        }

        public void setReal_gift(List<Gift> real_gift) {
            this.real_gift = real_gift;
        }
    }
}
