/*
 * Serializable value holder for one media entry of a post; values go in and out only through the
 * plain getters and setters, with no checks or derived values.
 */
package com.beltetix.quyouchat.bean.sweetcircle;

import java.io.Serializable;

/**
 * An image of a post (url = thumbnail, url2 = original) or its video (url = video, post = cover).
 */
public class SweetCircleImg implements Serializable {
    private String url;
    private String url2;
    private String post;
    /**
     * Both sizes are plain ints, so they read 0 until a setter is called.
     */
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
