package com.beltetix.quyouchat.room.ui;

import android.view.View;
import android.view.ViewStub;

/**
 *
 * 描述： ViewStub相关的面板
 */
public interface ViewStubPanel<T> {

    /**
     * set the view stub and the root view
     *
     * @param viewStub
     * @param rootView
     */
    public void setViews(ViewStub viewStub, View rootView);

    /**
     * hide and destroy the views
     */
    public void destroy();

    /**
     * Shows the panel for bean; an implementation may call listener when the panel closes on its
     * own, and listener may be null.
     */
    public void bind(T bean, DismissListener listener);

}
