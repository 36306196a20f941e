/*
 * Fixed Chinese texts of the store pages: sorting, declaration and download-notice texts are
 * instance fields read through the shared current instance, while the nested Messages holds two
 * static constants.
 */
package com.ixdetec.bqmmsdk.resourceutil;

/**
 * Texts of the store pages (sorting, declaration, download notices).
 */
public class ResourceStrings {
    public static final ResourceStrings current = new ResourceStrings();

    public final String declarationTitle = "服务声明";
    public final String downloadDisabled = "暂不能下载";
    public final String networkUnavailable = "网络不可用";
    public final String noPackages = "还没有表情包";
    public final String sortFinish = "完成";
    public final String sortHint = "按住右侧拖动排序";
    public final String sortTitle = "排序";

    /**
     * NO_NETWORK repeats networkUnavailable's text, so changing one leaves the other unchanged.
     */
    public static final class Messages {
        public static final String NO_DISK_SPACE = "存储空间不足";
        public static final String NO_NETWORK = "网络不可用";
    }
}
