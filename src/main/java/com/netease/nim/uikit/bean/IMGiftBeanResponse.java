/*
 * The answer carrying chat gifts: result and msg come from HttpBaseResponse, and data wraps the
 * list of Gift items.
 */
package com.netease.nim.uikit.bean;

import com.beltetix.quyouchat.bean.Gift;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class IMGiftBeanResponse extends HttpBaseResponse {
    private IMGiftBean data;

    public IMGiftBean getData() {
        return data;
    }

    public void setData(IMGiftBean data) {
        this.data = data;
    }

    /**
     * Unlike EnergyQMDBean this is not Serializable. im_giftlist is null, not empty, when the key
     * is missing.
     */
    public static class IMGiftBean {
        private List<Gift> im_giftlist;

        public List<Gift> getIm_giftlist() {
            return im_giftlist;
        }

        public void setIm_giftlist(List<Gift> im_giftlist) {
            this.im_giftlist = im_giftlist;
        }
    }
}
