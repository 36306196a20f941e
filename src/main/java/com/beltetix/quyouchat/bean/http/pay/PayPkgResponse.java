/*
 * Holds the gift-pack list the server returns. The response carries a PayPkgList, whose list holds
 * PayPkg entries, and each entry has its own list of PayPkgDetail lines. All three nested types
 * are plain holders with getters and setters and no checks. A field the answer lacks keeps the
 * Java default: null for objects and 0 for numbers.
 */
package com.beltetix.quyouchat.bean.http.pay;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

/**
 * The gift packs on sale; countdown is in seconds from countdownGetTime (when the list was fetched, ms).
 */
public class PayPkgResponse extends HttpBaseResponse {
    /**
     * Null when the answer has no data, so readers check it before calling getList.
     */
    private PayPkgList data;

    public PayPkgList getData() {
        return data;
    }

    public void setData(PayPkgList data) {
        this.data = data;
    }

    public static class PayPkgList {
        private List<PayPkg> list;

        public List<PayPkg> getList() {
            return list;
        }

        public void setList(List<PayPkg> list) {
            this.list = list;
        }
    }

    public static class PayPkg {
        private int id;
        private String title;
        private String subtitle;
        private String bgcolor;
        private int paycoin;
        /**
         * Seconds left at the moment countdownGetTime marks; nothing here ticks it down. The
         * seconds left at a later time come out as countdown − (now − countdownGetTime) / 1000.
         * For example, 3600 − (90000 ms / 1000) = 3510.
         */
        private long countdown;
        /**
         * Stays 0 unless set. With 0, the sum above subtracts the whole clock time, so the pack
         * then reads as long ended.
         */
        private long countdownGetTime;
        /**
         * May be null or empty; each entry holds the pic and info strings.
         */
        private List<PayPkgDetail> detail;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public int getPaycoin() {
            return paycoin;
        }

        public void setPaycoin(int paycoin) {
            this.paycoin = paycoin;
        }

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        public long getCountdownGetTime() {
            return countdownGetTime;
        }

        public void setCountdownGetTime(long countdownGetTime) {
            this.countdownGetTime = countdownGetTime;
        }

        public List<PayPkgDetail> getDetail() {
            return detail;
        }

        public void setDetail(List<PayPkgDetail> detail) {
            this.detail = detail;
        }
    }

    public static class PayPkgDetail {
        private String pic;
        private String info;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
