/*
 * Response wrapper for a nested Intimacy object. It holds the current level and score, the next
 * level and its score, and two Rate objects, each with a live value and a voice value.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;

public class IntimacyResponse extends HttpBaseResponse {
    private Intimacy data;

    public Intimacy getData() {
        return data;
    }

    public void setData(Intimacy data) {
        this.data = data;
    }

    /**
     * The four ints default to 0 and the two Rate references default to null when unset, so check
     * getBean() and getPrice() for null before reading live or voice.
     */
    public static class Intimacy implements Serializable {
        private int level;
        private int nextlevel;
        private int score;
        private int nextscore;
        /**
         * Rate is a separate nested class outside Intimacy. It must stay Serializable for a
         * non-null Intimacy to serialize without an exception.
         */
        private Rate bean;
        private Rate price;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getNextlevel() {
            return nextlevel;
        }

        public void setNextlevel(int nextlevel) {
            this.nextlevel = nextlevel;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getNextscore() {
            return nextscore;
        }

        public void setNextscore(int nextscore) {
            this.nextscore = nextscore;
        }

        public Rate getBean() {
            return bean;
        }

        public void setBean(Rate bean) {
            this.bean = bean;
        }

        public Rate getPrice() {
            return price;
        }

        public void setPrice(Rate price) {
            this.price = price;
        }
    }

    public static class Rate implements Serializable {
        /** Per minute, for video (live) and voice calls. */
        private int live;
        private int voice;

        public int getLive() {
            return live;
        }

        public void setLive(int live) {
            this.live = live;
        }

        public int getVoice() {
            return voice;
        }

        public void setVoice(int voice) {
            this.voice = voice;
        }
    }
}
