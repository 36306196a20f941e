/*
 * Carries a Coin with three int balances, coin, bean and gold, each with a getter and setter and
 * no logic.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

/**
 * The wallet: gold coins, beans (income) and silver coins (gold).
 */
public class CoinResponse extends HttpBaseResponse {
    private Coin data;

    public Coin getData() {
        return data;
    }

    public void setData(Coin data) {
        this.data = data;
    }

    public static class Coin {
        /**
         * Each balance is an int, capped at 2147483647, and nothing here guards against negative
         * values or overflow when a caller adds to one; unset balances read 0.
         */
        private int coin;
        private int bean;
        private int gold;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getBean() {
            return bean;
        }

        public void setBean(int bean) {
            this.bean = bean;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }
    }
}
