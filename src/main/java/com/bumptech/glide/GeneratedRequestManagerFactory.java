/*
 * Glide calls build whenever it needs a request manager for a lifecycle, and each manager it gets
 * back is a GlideRequests built from the same four arguments.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.mt.imageloader.strategy.glide.GlideRequests;

/** What Glide's annotation processor writes: request managers are the app's GlideRequests. */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle,
            RequestManagerTreeNode treeNode, Context context) {
        // The arguments are passed through unchanged.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
