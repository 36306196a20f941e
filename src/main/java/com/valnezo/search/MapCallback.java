/*
 * BaseCallback that also receives a map from word to Promotion.
 */
package com.valnezo.search;

import com.valnezo.core.callback.BaseCallback;
import com.valnezo.promotion.Promotion;

import java.util.Map;

public interface MapCallback extends BaseCallback {
    void onWordMap(Map<String, Promotion> words);
}
