/*
 * Describes one span of a text by its bounds, two colour strings and a uri_type and uri_value
 * pair; it is serializable and has no logic of its own.
 */
package com.beltetix.quyouchat.bean;

import java.io.Serializable;

/**
 * A clickable part of a text: the text k at [start, end], its colours and the link it opens.
 */
public class TextLinkRule implements Serializable {
    private String k;
    /**
     * Start and end are stored as given: nothing here checks that start is at most end or that
     * both fall inside the text, so code applying the rule has to keep them in range itself.
     */
    private int start;
    private int end;
    /**
     * Colours are kept as strings, not parsed values, so a malformed colour only fails where the
     * string is turned into a colour.
     */
    private String color;
    private String from_color;
    private String uri_type;
    private String uri_value;

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFrom_color() {
        return from_color;
    }

    public void setFrom_color(String from_color) {
        this.from_color = from_color;
    }

    public String getUri_type() {
        return uri_type;
    }

    public void setUri_type(String uri_type) {
        this.uri_type = uri_type;
    }

    public String getUri_value() {
        return uri_value;
    }

    public void setUri_value(String uri_value) {
        this.uri_value = uri_value;
    }
}
