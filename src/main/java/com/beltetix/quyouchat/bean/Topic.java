/*
 * Holds one topic's numeric id, name, title, bg string and attend value, with getters and setters
 * and no logic.
 */
package com.beltetix.quyouchat.bean;

public class Topic {
    private int id;
    private String name;
    private String title;
    private String bg;
    /**
     * Attend is a String, not a number, so any counting or comparing has to parse it first; it
     * reads null until set.
     */
    private String attend;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getAttend() {
        return attend;
    }

    public void setAttend(String attend) {
        this.attend = attend;
    }
}
