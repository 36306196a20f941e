package com.valnezo.sdk.model.query;

import com.valnezo.sdk.model.request.ModelRequest;

/**
 * A page request of a paged GIF list, as PagedLoader keeps it: trending ("finished" in the
 * loader), the search text ("cursor") and the page index. id is unique per query, so a result of
 * an older query can be told apart.
 */
public class PageQuery extends ModelRequest {
    public final boolean finished;
    public final String cursor;
    public final int pageIndex;
    public final String id;

    public PageQuery(boolean finished, String cursor, int pageIndex) {
        super(finished, cursor, pageIndex);
        this.finished = finished;
        this.cursor = cursor;
        this.pageIndex = pageIndex;
        this.id = java.util.UUID.randomUUID().toString();
    }
}
