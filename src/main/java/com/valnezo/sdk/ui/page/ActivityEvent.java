/*
 * A one-shot ActivityListener. Registering it with ActivityListenerRegistry calls onAttached,
 * which starts DTWebViewActivity with the url and title as extras. onDetached does nothing, so
 * replacing or pruning the event leaves the opened page alone.
 */
package com.valnezo.sdk.ui.page;

import android.app.Activity;
import android.content.Intent;

import com.valnezo.sdk.activity.DTWebViewActivity;
import com.valnezo.sdk.ui.ActivityListener;

/**
 * Opens a landing page (DTWebViewActivity) from an activity once registered.
 */
public class ActivityEvent implements ActivityListener {
    private final Activity activity;
    final String title;
    final String description;
    final String url;

    public ActivityEvent(Activity activity, String title, String description, String url) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.url = url;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * Runs on every add, so adding the same event again removes it, then reattaches it and opens
     * the page a second time.
     */
    @Override
    public void onAttached() {
        Intent intent = new Intent(activity, DTWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public void onDetached() {
    }
}
