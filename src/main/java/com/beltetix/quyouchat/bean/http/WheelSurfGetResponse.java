/*
 * Groups six scalar values (bao_val, full_bao_val, coin, price, total and tips) with a list of
 * WheelSurfGift items in a nested WheelSurfGet object held as data of an HttpBaseResponse. Every
 * accessor is a plain get or set with no checks, so the numbers keep whatever relation they were
 * given.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.WheelSurfGift;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class WheelSurfGetResponse extends HttpBaseResponse {
    private WheelSurfGet data;

    public WheelSurfGet getData() {
        return data;
    }

    public void setData(WheelSurfGet data) {
        this.data = data;
    }

    public static class WheelSurfGet {
        /**
         * Nothing here keeps bao_val at or below full_bao_val; code that shows one against the
         * other must guard a zero full_bao_val before dividing.
         */
        private int bao_val;
        private int full_bao_val;
        private int coin;
        private int price;
        private int total;
        private String tips;
        /**
         * Null until setList runs; getList returns this same list object.
         */
        private List<WheelSurfGift> list;

        public int getBao_val() {
            return bao_val;
        }

        public void setBao_val(int bao_val) {
            this.bao_val = bao_val;
        }

        public int getFull_bao_val() {
            return full_bao_val;
        }

        public void setFull_bao_val(int full_bao_val) {
            this.full_bao_val = full_bao_val;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public List<WheelSurfGift> getList() {
            return list;
        }

        public void setList(List<WheelSurfGift> list) {
            this.list = list;
        }
    }
}
