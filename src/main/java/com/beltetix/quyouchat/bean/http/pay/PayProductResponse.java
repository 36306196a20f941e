/*
 * Holds the recharge products the server offers, grouped under data into a full and a mini
 * ProductGroup. Each group keeps one PayProduct list per pay channel plus one tips string.
 */
package com.beltetix.quyouchat.bean.http.pay;

import com.beltetix.quyouchat.bean.pay.PayProduct;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

/**
 * The recharge products per channel, for the full pay page and the mini (dialog) one.
 */
public class PayProductResponse extends HttpBaseResponse {
    private ProductData data;

    public ProductData getData() {
        return data;
    }

    public void setData(ProductData data) {
        this.data = data;
    }

    public static class ProductData {
        /**
         * Either group may be null if the answer omits it.
         */
        private ProductGroup full;
        private ProductGroup mini;

        public ProductGroup getFull() {
            return full;
        }

        public void setFull(ProductGroup full) {
            this.full = full;
        }

        public ProductGroup getMini() {
            return mini;
        }

        public void setMini(ProductGroup mini) {
            this.mini = mini;
        }
    }

    public static class ProductGroup {
        /**
         * The two channel lists are separate and may differ in length; either may be null.
         */
        private List<PayProduct> alipay;
        private List<PayProduct> wx;
        /**
         * One text for the whole group, apart from the per-product tips in PayProduct.
         */
        private String tips;

        public List<PayProduct> getAlipay() {
            return alipay;
        }

        public void setAlipay(List<PayProduct> alipay) {
            this.alipay = alipay;
        }

        public List<PayProduct> getWx() {
            return wx;
        }

        public void setWx(List<PayProduct> wx) {
            this.wx = wx;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
