/*
 * Holds its tag groups straight in data as a list, with no wrapper object; each Tags group nests a
 * list of ChildTag entries, and ToUserRoomInfoResponse.ToUserRoom reuses Tags for its own tag
 * list.
 */
package com.beltetix.quyouchat.bean.http.my;

import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * The tag groups (id 1, 2, 3 ...) of a user and the tags chosen in each.
 */
public class TagResponse extends HttpBaseResponse {
    private List<Tags> data;

    public List<Tags> getData() {
        return data;
    }

    public void setData(List<Tags> data) {
        this.data = data;
    }

    /**
     * Implements Serializable, as does ChildTag, so a group and its children can be written
     * together with Java serialization.
     */
    public static class Tags implements Serializable {
        private int id;
        private String name;
        /**
         * Null until set; the getter returns the stored list itself, not a copy.
         */
        private List<ChildTag> tags;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildTag> getTags() {
            return tags;
        }

        public void setTags(List<ChildTag> tags) {
            this.tags = tags;
        }
    }

    public static class ChildTag implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
