package com.beltetix.quyouchat.beauty2;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.beauty.bean.BeautyParamItem;

import java.util.List;

/**
 * The current beauty settings: strengths per beauty type and the chosen filter, makeup and
 * sticker. The strengths are kept in preferences under their type number.
 */
public interface BeautyConfig {
    String PREFS = "beauty_config";

    List<BeautyParamItem> getBeautyItems2();

    String getFilterPath2();

    String getMakeupsPath2();

    float getMakeupsStrength2();

    String getStickerPath2();

    static float getSavedValue(int type, float defaultValue) {
        return prefs().getFloat(String.valueOf(type), defaultValue);
    }

    static void saveValue(int type, float value) {
        prefs().edit().putFloat(String.valueOf(type), value).apply();
    }

    static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
