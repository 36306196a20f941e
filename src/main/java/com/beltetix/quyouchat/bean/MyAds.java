/*
 * Holds a list of ad entries, each an icon, a link and a title stored as given.
 */
package com.beltetix.quyouchat.bean;

import java.util.List;

public class MyAds {
    /**
     * Null until setList is called; getList returns the stored list itself, so callers must check
     * for null and will share any changes.
     */
    private List<MyAd> list;

    public List<MyAd> getList() {
        return list;
    }

    public void setList(List<MyAd> list) {
        this.list = list;
    }

    public static class MyAd {
        private String icon;
        private String link;
        private String title;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
