package com.ixdetec.baseframe.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base activity of the store pages: onCreate sets the content (setRootView), then loads data
 * (initData) and binds the views (initWidget).
 */
public abstract class KJActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView();
        initData();
        initWidget();
    }

    public abstract void setRootView();

    public void initData() {
    }

    public void initWidget() {
    }
}
