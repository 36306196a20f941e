// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen of a one-to-one chat. The app's chat screen extends it; {@link #start} opens that
 * subclass when the manifest declares one, else this class.
 */
public class P2PMessageActivity extends AppCompatActivity {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_CUSTOMIZATION = "customization";
    public static final String EXTRA_ANCHOR = "anchor";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SOURCE_FROM = "sourceFrom";
    public static final String EXTRA_CALL_TYPE = "callType";

    private static Class<? extends Activity> chatActivity;

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, chatActivityClass(context));
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Class<? extends Activity> chatActivityClass(Context context) {
        if (chatActivity != null) {
            return chatActivity;
        }
        chatActivity = P2PMessageActivity.class;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo a : info.activities) {
                    try {
                        Class<?> c = Class.forName(a.name, false, context.getClassLoader());
                        if (c != P2PMessageActivity.class && P2PMessageActivity.class.isAssignableFrom(c)) {
                            chatActivity = (Class<? extends Activity>) c;
                            break;
                        }
                    } catch (ClassNotFoundException | LinkageError ignored) {
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
        }
        return chatActivity;
    }

    public String getAccount() {
        return getIntent().getStringExtra(EXTRA_ACCOUNT);
    }
}
