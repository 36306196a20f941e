/*
 * Response wrapper for a gift list named gift_arr plus an int open_type, held in a nested object
 * read through getData().
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.Gift;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class NobleGiftListResponse extends HttpBaseResponse {
    private NobleGiftList data;

    public NobleGiftList getData() {
        return data;
    }

    public void setData(NobleGiftList data) {
        this.data = data;
    }

    public static class NobleGiftList {
        private List<Gift> gift_arr;
        /**
         * open_type is a plain int whose codes are not defined here; it reads 0 when unset.
         */
        private int open_type;

        public List<Gift> getGift_arr() {
            return gift_arr;
        }

        public void setGift_arr(List<Gift> gift_arr) {
            this.gift_arr = gift_arr;
        }

        public int getOpen_type() {
            return open_type;
        }

        public void setOpen_type(int open_type) {
            this.open_type = open_type;
        }
    }
}
