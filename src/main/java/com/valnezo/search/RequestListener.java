/*
 * Receives a PromotionRecord on success, or a status code and message on failure.
 */
package com.valnezo.search;

import com.valnezo.promotion.PromotionRecord;

public interface RequestListener {
    void success(PromotionRecord response);

    void fail(int statusCode, String errorMessage);
}
