/*
 * Describes one recharge product as five strings: an id, two display names and two tips texts. It
 * is Serializable, and since every field is a String, the whole object serializes with no extra
 * work.
 */
package com.beltetix.quyouchat.bean.pay;

import java.io.Serializable;

public class PayProduct implements Serializable {
    private String product_id;
    private String reference_name;
    /**
     * Text only; no amount is parsed or checked here.
     */
    private String price_name;
    private String tips;
    /**
     * Separate from tips; each of the two is set and read on its own.
     */
    private String recharge_tips;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getReference_name() {
        return reference_name;
    }

    public void setReference_name(String reference_name) {
        this.reference_name = reference_name;
    }

    public String getPrice_name() {
        return price_name;
    }

    public void setPrice_name(String price_name) {
        this.price_name = price_name;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getRecharge_tips() {
        return recharge_tips;
    }

    public void setRecharge_tips(String recharge_tips) {
        this.recharge_tips = recharge_tips;
    }
}
