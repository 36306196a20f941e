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

    /** Hook after data loaded off the main thread; nothing by default. */
    public void threadDataInited() {
    }

    /** Opens another page. */
    public void showActivity(Activity from, Class<?> target) {
        from.startActivity(new android.content.Intent(from, target));
    }

    public void showActivity(Activity from, android.content.Intent intent) {
        from.startActivity(intent);
    }
}
