package com.ixdetec.bqmmsdk.resourceutil;

/**
 * Default labels of the download button.
 */
public class ResourceDefaults {
    public static final class Labels {
        public static final String NORMAL_LABEL = "下载";
        public static final String DOWNLOADED_LABEL = "已下载";
    }
}
