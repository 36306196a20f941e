/*
 * Carries out the public SDK calls against the SdkManager singleton. It runs one-time setup,
 * stores app credentials and configuration providers on the manager, and attaches a GIF panel to
 * an activity's view. The configuration setters replace null with the default implementation, so
 * passing null restores the default rather than clearing the setting.
 */
package com.valnezo.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.valnezo.core.AppConfig;
import com.valnezo.net.auth.AppIdentityProvider;
import com.valnezo.sdk.callback.EventCallback;
import com.valnezo.sdk.constant.DTGender;
import com.valnezo.sdk.ui.ActivityListener;
import com.valnezo.sdk.ui.GifImageLoader;
import com.valnezo.sdk.ui.page.GifPanel;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.sdk.visible.config.DTDefaultGifKeyboardConfigProvider;
import com.valnezo.sdk.visible.config.DTGifKeyboardConfigProvider;
import com.valnezo.sdk.visible.config.DefaultUiConfig;
import com.valnezo.sdk.visible.config.UiConfig;
import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.sdk.widget.ViewListener;

import org.json.JSONObject;

abstract class SdkDelegate {

    /**
     * Native, database and storage setup run only on the first call, using the application
     * context. Every call, including later ones, replaces the static app id and key, the AppConfig
     * and the identity provider.
     */
    static void init(Context context, String appId, String appKey) {
        SdkManager sdk = SdkManager.INSTANCE;
        if (!sdk.initialized) {
            sdk.initInternal(context.getApplicationContext());
        }
        SdkManager.appId = appId;
        SdkManager.appKey = appKey;

        sdk.sdkConfig = new AppConfig(appId, appKey);
        // Because the provider is built here from the new config, useResourceLoader finds it
        // non-null and does not build one of its own.
        sdk.resourceLoader = new AppIdentityProvider(sdk.sdkConfig);
    }

    static void setUiConfig(UiConfig uiConfig) {
        if (uiConfig != null) {
            SdkManager.INSTANCE.uiConfig = uiConfig;
        } else {
            SdkManager.INSTANCE.uiConfig = new DefaultUiConfig();
        }
    }

    static void setGifKeyboardConfigProvider(DTGifKeyboardConfigProvider provider) {
        if (provider != null) {
            SdkManager.INSTANCE.gifKeyboardConfigProvider = provider;
        } else {
            SdkManager.INSTANCE.gifKeyboardConfigProvider = new DTDefaultGifKeyboardConfigProvider();
        }
    }

    static void setUser(String userId, String userName, DTGender gender, String province, String city, String userTag, JSONObject extra) {
        SdkManager.INSTANCE.setUserInternal(userId, userName, gender, province, city, userTag, extra);
    }

    static void reset() {
        // Drops the cached ad slot configuration, so the next ad call rebuilds it from stored text
        // and schedules a new fetch.
        SdkManager.resetAdConfig();
    }

    static void attachToView(View view, ViewListener callback) {
        // The view's context must be an Activity, or this cast throws.
        Activity activity = (Activity) view.getContext();

        ActivityListener listener = SdkManager.getActivityListener(activity);
        GifPanel panel = null;
        // Each activity has one registered listener. If none exists, a new GifPanel is created and
        // registered. If a GifPanel is registered, it is reused. If another listener type is
        // registered, nothing is attached and the callback is not used.
        if (listener != null) {
            if (listener instanceof GifPanel) {
                panel = (GifPanel) listener;
            }
        } else {
            panel = new GifPanel(activity);
            SdkManager.addActivityListener(panel);
        }

        if (panel != null) {
            panel.attach(view, callback);
        }
    }

    static void loadGifIntoView(String keyword, String gifUrl, DTImageView imageView, int width, int height, DTOutcomeListener loadListener) {
        GifImageLoader.load(keyword, gifUrl, imageView, width, height, loadListener);
    }

    static void setEventListener(EventCallback listener) {
        SdkManager.setEventListener(listener);
    }
}
