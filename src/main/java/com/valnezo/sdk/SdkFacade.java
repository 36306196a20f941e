/*
 * Public entry point of the SDK: each static method passes its arguments unchanged to the matching
 * SdkDelegate method, which works on the SdkManager singleton. initialize should be called first,
 * because it sets the context, credentials and session state that the user and event calls depend
 * on.
 */
package com.valnezo.sdk;

import android.content.Context;
import android.view.View;

import com.valnezo.sdk.callback.EventCallback;
import com.valnezo.sdk.constant.DTGender;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.sdk.visible.config.DTGifKeyboardConfigProvider;
import com.valnezo.sdk.visible.config.UiConfig;
import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.sdk.widget.ViewListener;

import org.json.JSONObject;

public class SdkFacade {

    public static void initialize(Context context, String appId, String appKey) {
        SdkDelegate.init(context, appId, appKey);
    }

    public static void setUiConfig(UiConfig uiConfig) {
        SdkDelegate.setUiConfig(uiConfig);
    }

    public static void setGifKeyboardConfigProvider(DTGifKeyboardConfigProvider provider) {
        SdkDelegate.setGifKeyboardConfigProvider(provider);
    }

    public static void setUser(String userId, String dept, DTGender gender, String userJson, String regionJson,
                               String userTag, JSONObject extra) {
        // The fourth and fifth arguments arrive in the province and city parameters of
        // SdkManager.setUserInternal, whatever they are called here.
        SdkDelegate.setUser(userId, dept, gender, userJson, regionJson, userTag, extra);
    }

    public static void resetAdConfig() {
        SdkDelegate.reset();
    }


    public static void attachToView(View targetView, ViewListener viewListener) {
        SdkDelegate.attachToView(targetView, viewListener);
    }

    public static void loadGifIntoView(String gifId, String source, DTImageView imageView, int width, int height, DTOutcomeListener loadListener) {
        // gifId and source reach GifImageLoader.load as its keyword and gif URL.
        SdkDelegate.loadGifIntoView(gifId, source, imageView, width, height, loadListener);
    }

    public static void setEventListener(EventCallback listener) {
        SdkDelegate.setEventListener(listener);
    }
}
