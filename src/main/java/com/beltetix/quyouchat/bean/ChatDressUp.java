/*
 * One chat dress-up item with id, url and name, plus a select flag that starts false and changes
 * only through setSelect. The class is a plain holder with no logic.
 */
package com.beltetix.quyouchat.bean;

public class ChatDressUp {
    private int id;
    private String url;
    private String name;
    private boolean select;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
