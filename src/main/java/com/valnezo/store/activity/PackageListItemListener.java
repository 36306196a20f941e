/*
 * Logs clicks from the store's package list as analytics events under the shop-page event names. A
 * download click and an item click each send the package id, category id, list index and promotion
 * value.
 */
package com.valnezo.store.activity;

import com.valnezo.json.wrap.JsonWriter;
import com.valnezo.store.PackageFetcher;
import com.ixdetec.bqmmsdk.adapter.PackageListAdapter;
import com.ixdetec.bqmmsdk.event.EventConstants;

class PackageListItemListener implements PackageListAdapter.PackageItemListener {
    final DTStorePackageListActivity activity;

    PackageListItemListener(final DTStorePackageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadClick(String packageId, String emoCategory, int index, int promotion) {
        JsonWriter writer = new JsonWriter();
        writer.putValue("packageId", packageId);
        writer.putValue("categoryId", emoCategory);
        // The index and promotion are written as integers, unlike the two string ids.
        writer.putInt("index", index);
        writer.putInt("promotion", promotion);
        PackageFetcher.trackEvent(EventConstants.EventName.downloadPackageOnShopPage.toString(), writer);
    }

    @Override
    public void onItemClick(String packageId, String emoCategory, int index, int promotion) {
        JsonWriter writer = new JsonWriter();
        writer.putValue("packageId", packageId);
        writer.putValue("categoryId", emoCategory);
        writer.putInt("index", index);
        writer.putInt("promotion", promotion);
        PackageFetcher.trackEvent(EventConstants.EventName.clickPackageItemOnShopPage.toString(), writer);
    }
}
