/*
 * Fixed Chinese texts for the loading, empty and network-error states, read as instance fields
 * through the single shared instance current.
 */
package com.ixdetec.bqmmsdk.resourceutil;

/**
 * Texts of the loading / empty / network-error states.
 */
public class LocalizedStrings {
    public static final LocalizedStrings current = new LocalizedStrings();

    public final String emptyMessage = "暂无内容";
    public final String loadingMessage = "加载中…";
    public final String networkErrorMessage = "网络异常，请检查网络";
    public final String reloadButtonText = "重新加载";
}
