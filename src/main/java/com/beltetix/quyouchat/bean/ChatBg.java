/*
 * A chat background entry with an int id and two separate URL strings, url and download_url. Each
 * is held as given, with no checks in the setters.
 */
package com.beltetix.quyouchat.bean;

public class ChatBg {
    private int id;
    private String url;
    private String download_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
