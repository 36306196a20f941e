package com.valnezo.sdk.model.query;

/**
 * Where a paged list stands: whether it is finished, the cursor of the next page, and that page's
 * index. id is unique per query, so a result of an older query can be told apart.
 */
public class PageQuery {
    public final boolean finished;
    public final String cursor;
    public final int pageIndex;
    public final String id;

    public PageQuery(boolean finished, String cursor, int pageIndex) {
        this.finished = finished;
        this.cursor = cursor;
        this.pageIndex = pageIndex;
        this.id = java.util.UUID.randomUUID().toString();
    }
}
