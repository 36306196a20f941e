/*
 * Turns package-list clicks on an author's homepage into analytics events, one for download clicks
 * and one for item clicks, each carrying the package id and the author given at construction.
 * Emoji category, index and promotion are received but are not written into either event.
 */
package com.valnezo.store.activity;

import com.valnezo.json.wrap.JsonWriter;
import com.valnezo.store.PackageFetcher;
import com.ixdetec.bqmmsdk.adapter.PackageListAdapter;

class AuthorPackageClickListener implements PackageListAdapter.PackageItemListener {
    final DTStoreAuthorHomepageActivity activity;
    /**
     * Author name attached to every event this listener sends.
     */
    final String author;

    AuthorPackageClickListener(final DTStoreAuthorHomepageActivity activity, final String author) {
        this.activity = activity;
        this.author = author;
    }

    @Override
    public void onDownloadClick(String packageId, String emoCategory, int index, int promotion) {
        JsonWriter writer = new JsonWriter();
        writer.putValue("packageId", packageId);
        writer.putValue("author", author);
        PackageFetcher.trackEvent("downloadPackageOnAuthorPage", writer);
    }

    @Override
    public void onItemClick(String packageId, String emoCategory, int index, int promotion) {
        JsonWriter writer = new JsonWriter();
        writer.putValue("packageId", packageId);
        writer.putValue("author", author);
        PackageFetcher.trackEvent("clickPackageOnAuthorPage", writer);
    }
}
