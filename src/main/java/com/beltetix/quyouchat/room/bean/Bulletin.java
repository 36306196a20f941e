package com.beltetix.quyouchat.room.bean;

/**
 * A room notice template: its background and the text the anchor writes.
 */
public class Bulletin {
    private String bg;
    private String word;
    private boolean selected;

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
