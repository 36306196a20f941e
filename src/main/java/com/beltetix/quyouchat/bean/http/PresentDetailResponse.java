/*
 * Response wrapper whose data is a list of PresentDetail rows. Each row has a datetime string, an
 * int money amount, a mode string and an int state code.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class PresentDetailResponse extends HttpBaseResponse {
    private List<PresentDetail> data;

    public List<PresentDetail> getData() {
        return data;
    }

    public void setData(List<PresentDetail> data) {
        this.data = data;
    }

    public static class PresentDetail {
        /**
         * datetime and mode are strings stored unparsed; money is an int with no unit fixed here.
         */
        private String datetime;
        private int money;
        private String mode;
        /** 0 pending, 1 done, 2 failed, -1 refused. */
        private int state;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public int getState() {
            return state;
        }

        /**
         * Accepts any int, including codes outside the four listed on the field.
         */
        public void setState(int state) {
            this.state = state;
        }
    }
}
