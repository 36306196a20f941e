/*
 * Holds the SDK's app credentials per instance, and process-wide app facts in static fields:
 * package name, display label and a per-install id. init must run before the static getters, which
 * otherwise return null. The id is read from a preferences file named after the package and is
 * created once from a random UUID, so later calls to init reuse it.
 */
package com.valnezo.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.valnezo.a.codec.TypedPreferences;

import java.util.UUID;

public class AppConfig {
    private final String appId;
    private final String appSecret;

    private static String installId;
    private static String packageName;
    private static String appLabel;

    public AppConfig(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;

        // This check runs after assignment. TextUtils.isEmpty treats null as empty, so a null or
        // blank id or secret throws.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            throw new IllegalArgumentException("could not find appId or appSecret for valnezo sdk");
        }
    }

    public static void init(Context context) {
        packageName = context.getPackageName();
        try {
            final int appName = context.getPackageManager().
                    getPackageInfo(packageName, 0).
                    applicationInfo.labelRes;
            // Either caught failure leaves appLabel unset, for example when labelRes is 0 because
            // the label is not a string resource. init still goes on to load the install id.
            appLabel = context.getResources().getString(appName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        TypedPreferences preferences = new TypedPreferences(packageName + "_preferences", context);
        String id = preferences.getString(IdentityKey.IDENTITY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.putString(IdentityKey.IDENTITY, id);
        }
        installId = id;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public static String getInstallId() {
        return installId;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getAppLabel() {
        return appLabel;
    }

    /**
     * Supplies the preference key string for the install id.
     */
    private static enum IdentityKey implements TypedPreferences.PrefKey {
        IDENTITY("identity");

        private IdentityKey(String value) {
            this.value = value;
        }

        @Override
        public String getKey() {
            return value;
        }

        private final String value;
    }
}
