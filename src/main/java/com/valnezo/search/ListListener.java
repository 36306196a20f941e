/*
 * Receives image items, or a status code and message on error.
 */
package com.valnezo.search;

import com.valnezo.ads.image.ImageItem;

import java.util.List;

public interface ListListener {
    void onItems(List<ImageItem> items);

    void onError(int statusCode, String errorMessage);
}
