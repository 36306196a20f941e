/*
 * Holds one entry of the "my" page with getters and setters only. A server entry fills title,
 * icon, uri_type and uri_param; a local one fills resId and intent. Nothing here checks that
 * either set is present.
 */
package com.beltetix.quyouchat.bean.recyclerview.my;

import android.content.Intent;

/**
 * An entry of the "my" page: either from the server (icon url + link) or local (resId + intent).
 */
public class MyIcon {
    private String title;
    private String icon;
    /**
     * Stays 0 unless set, as for server entries.
     */
    private int resId;
    /** Local entries only; never part of the answer, so Gson leaves it alone. */
    private transient Intent intent;
    /**
     * Null for local entries unless set by hand.
     */
    private String uri_type;
    private String uri_param;
    /**
     * A text of its own, apart from title; may be null.
     */
    private String tips;
    /**
     * Starts false and changes only through setShowPoint.
     */
    private boolean showPoint;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public String getUri_type() {
        return uri_type;
    }

    public void setUri_type(String uri_type) {
        this.uri_type = uri_type;
    }

    public String getUri_param() {
        return uri_param;
    }

    public void setUri_param(String uri_param) {
        this.uri_param = uri_param;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }
}
