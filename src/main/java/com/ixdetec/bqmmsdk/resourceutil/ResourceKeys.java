package com.ixdetec.bqmmsdk.resourceutil;

/**
 * Texts of the store list and its download buttons.
 */
public class ResourceKeys {
    public static final class Strings {
        public static final String download = "下载";
        public static final String downloading = "下载中";
        public static final String downloadFinished = "下载完成";
        public static final String downloaded = "已下载";
        public static final String shopTitle = "表情商店";
    }
}
