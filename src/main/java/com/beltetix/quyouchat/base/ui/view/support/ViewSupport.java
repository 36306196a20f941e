package com.beltetix.quyouchat.base.ui.view.support;

import android.app.Application;
import android.content.Context;

/**
 * Gives views and view helpers that have no context of their own the application context; set
 * once by QycApplication.
 */
public class ViewSupport {
    private static final ViewSupport INSTANCE = new ViewSupport();

    private Application application;

    private ViewSupport() {
    }

    public static ViewSupport getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }
}
