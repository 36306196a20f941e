/*
 * Extends HttpBaseResponse and adds only the data payload for the find page's top numbers.
 * HomeTopIcon holds minimum and maximum count pairs, a free-video count and a list of banner image
 * strings; none of them is checked or derived here.
 */
package com.beltetix.quyouchat.bean;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

/**
 * The numbers shown on top of the find page's match cards.
 */
public class HomeTopIconHttpResponse extends HttpBaseResponse {
    /**
     * Null until set, so check it for null before using any count.
     */
    private HomeTopIcon data;

    public HomeTopIcon getData() {
        return data;
    }

    public void setData(HomeTopIcon data) {
        this.data = data;
    }

    public static class HomeTopIcon {
        private int free_video_num;
        /**
         * The minimum and maximum are stored separately, and nothing here checks that the minimum
         * does not exceed the maximum.
         */
        private int video_min_num;
        private int video_max_num;
        private int fadeMeet_min_num;
        private int fadeMeet_max_num;
        /** Images of the banner on top of the cards. */
        private List<String> img;

        public int getFree_video_num() {
            return free_video_num;
        }

        public void setFree_video_num(int free_video_num) {
            this.free_video_num = free_video_num;
        }

        public int getVideo_min_num() {
            return video_min_num;
        }

        public void setVideo_min_num(int video_min_num) {
            this.video_min_num = video_min_num;
        }

        public int getVideo_max_num() {
            return video_max_num;
        }

        public void setVideo_max_num(int video_max_num) {
            this.video_max_num = video_max_num;
        }

        public int getFadeMeet_min_num() {
            return fadeMeet_min_num;
        }

        public void setFadeMeet_min_num(int fadeMeet_min_num) {
            this.fadeMeet_min_num = fadeMeet_min_num;
        }

        public int getFadeMeet_max_num() {
            return fadeMeet_max_num;
        }

        public void setFadeMeet_max_num(int fadeMeet_max_num) {
            this.fadeMeet_max_num = fadeMeet_max_num;
        }

        /**
         * Returns the stored list itself, so any change made to it shows in this object.
         */
        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }
}
