/*
 * Groups a user's honours in one serializable value: lists of medals and badges, a name colour, an
 * avatar frame and tag ids. Each getter returns the stored object itself, so a list is null if it
 * was never set.
 */
package com.cts.ihttp.bean.honor;

import java.io.Serializable;
import java.util.List;

/**
 * The honours of a user: medals, badges (u), name colour, avatar frame (head) and tag ids.
 */
public class RoomHonor implements Serializable {
    private List<HonorTag> medal;
    private List<HonorRoom> u;
    private String color;
    private Head head;
    private List<Integer> tags;

    public List<HonorTag> getMedal() {
        return medal;
    }

    public void setMedal(List<HonorTag> medal) {
        this.medal = medal;
    }

    public List<HonorRoom> getU() {
        return u;
    }

    public void setU(List<HonorRoom> u) {
        this.u = u;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Head getHead() {
        return head;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }

    /**
     * The avatar frame, carried only as an image string; it is Serializable like its outer class,
     * so a RoomHonor can be serialized as a whole.
     */
    public static class Head implements Serializable {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
