/*
 * Holds a user's photo set: data carries an int maxCount and a list of UserPhoto entries, each
 * with a key and an img_url.
 */
package com.beltetix.quyouchat.bean.http.my;

import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;
import java.util.List;

public class UserPhotoResponse extends HttpBaseResponse {
    private UserPhotoData data;

    public UserPhotoData getData() {
        return data;
    }

    public void setData(UserPhotoData data) {
        this.data = data;
    }

    public static class UserPhotoData {
        /**
         * maxCount and the photo list are set independently; nothing here stops the list from
         * holding more entries than maxCount, which reads 0 if never set.
         */
        private int maxCount;
        private List<UserPhoto> photo;

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public List<UserPhoto> getPhoto() {
            return photo;
        }

        public void setPhoto(List<UserPhoto> photo) {
            this.photo = photo;
        }
    }

    /**
     * Serializable, unlike the enclosing UserPhotoData, so a single photo can be written with Java
     * serialization but the wrapper cannot.
     */
    public static class UserPhoto implements Serializable {
        private String key;
        private String img_url;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
