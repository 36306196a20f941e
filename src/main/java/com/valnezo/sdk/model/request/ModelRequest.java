package com.valnezo.sdk.model.request;

/**
 * A GIF list request: trending, or a search for keyword; page counts from 1.
 */
public class ModelRequest {
    public final boolean trending;
    public final String keyword;
    public final int page;

    public ModelRequest(boolean trending, String keyword, int page) {
        this.trending = trending;
        this.keyword = keyword;
        this.page = page;
    }
}
