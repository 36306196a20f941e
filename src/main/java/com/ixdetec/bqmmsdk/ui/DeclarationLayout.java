/*
 * Builds the service declaration page in code and returns its root, whose tag maps each part's
 * name to its view id so callers can find parts by those names. The web view, the failed state and
 * the loading state share one frame and stack in the order they are added. None of them is hidden
 * here, so the loading layout, added last, draws over the other two.
 */
package com.ixdetec.bqmmsdk.ui;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixdetec.bqmmsdk.ui.error.FailedLoadLayout;
import com.ixdetec.bqmmsdk.view.status.EmptyLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The service declaration page: title bar ("declarationTitleView"), and over each other the web
 * page ("declarationWebView"), the failed state ("declarationFailedlLoadLayout") and the loading
 * state ("declarationEmptyLayout"). The root's tag maps these names to ids.
 */
public class DeclarationLayout {

    public static View create(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        Map<String, Integer> ids = new HashMap<>();
        View titleBar = TitleBarBuilder.build(activity);
        ids.put("declarationTitleView", TitleBarBuilder.idOf(titleBar));
        root.addView(titleBar);
        FrameLayout body = new FrameLayout(activity);
        // A height of 0 with weight 1 makes the body take all the height left below the title bar.
        root.addView(body, new LinearLayout.LayoutParams(-1, 0, 1f));
        WebView web = new WebView(activity);
        ids.put("declarationWebView", TitleBarBuilder.idOf(web));
        body.addView(web, new FrameLayout.LayoutParams(-1, -1));
        FailedLoadLayout failed = new FailedLoadLayout(activity);
        ids.put("declarationFailedlLoadLayout", TitleBarBuilder.idOf(failed));
        body.addView(failed, new FrameLayout.LayoutParams(-1, -1));
        EmptyLayout empty = new EmptyLayout(activity);
        ids.put("declarationEmptyLayout", TitleBarBuilder.idOf(empty));
        body.addView(empty, new FrameLayout.LayoutParams(-1, -1));
        // Any lookup by name must use these exact key strings, including the spelling of the
        // failed-layout key.
        root.setTag(ids);
        return root;
    }
}
