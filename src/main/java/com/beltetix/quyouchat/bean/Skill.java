/*
 * Describes one skill by a numeric id, a key, a name and a separate girl_name text, as a
 * serializable bean.
 */
package com.beltetix.quyouchat.bean;

import java.io.Serializable;

public class Skill implements Serializable {
    /**
     * No serialVersionUID is declared, so changing these fields changes the derived one;
     * VideoShowInfo serializes lists of Skill, so the same limit reaches there.
     */
    private int id;
    private String key;
    private String name;
    private String girl_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGirl_name() {
        return girl_name;
    }

    public void setGirl_name(String girl_name) {
        this.girl_name = girl_name;
    }
}
