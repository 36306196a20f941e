/*
 * Fixed Chinese titles and notices of the store pages, held as static constants in the nested Text
 * class; two repeat texts also held in ResourceStrings.Messages.
 */
package com.ixdetec.bqmmsdk.resourceutil;

/**
 * Titles and notices of the store pages.
 */
public class StringRes {
    public static final class Text {
        public static final String MY_EMOJIS_TITLE = "我的表情";
        public static final String NETWORK_UNAVAILABLE = "网络不可用";
        public static final String NO_DISK_SPACE = "存储空间不足";
        public static final String PACKAGE_DETAIL_TITLE = "表情详情";
        public static final String SORT_TEXT = "排序";
    }
}
