/*
 * Fills a moment row's body stub with the image-list layout and keeps the MultiImageView found in
 * it.
 */
package com.beltetix.quyouchat.sweetcircle.adapter.holder;

import android.view.View;
import android.view.ViewStub;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.sweetcircle.view.MultiImageView;

/**
 * A moment row whose pictures are laid out by one MultiImageView.
 */
public class ImageListHolder extends SweetCircleItemHolder {

    public MultiImageView multiImageView;

    public ImageListHolder(View view, int layoutType) {
        super(view, layoutType);
    }

    @Override
    public void inflateBody(int layoutType, ViewStub stub) {
        // A null stub fails with a clear message; the layout must be set before inflate, which
        // replaces the stub and returns the new root.
        if (stub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        stub.setLayoutResource(R.layout.sweet_circle_list_item_image_list);
        View realView = stub.inflate();
        multiImageView = realView.findViewById(R.id.sweet_circle_list_item_multi_image);
    }
}
