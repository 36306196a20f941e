/*
 * A LazyFragment with an empty initData and opt-in EventBus registration, where setEventBus
 * registers and records that it did, so onDestroy unregisters only fragments that were registered.
 */
package com.beltetix.quyouchat.base.ui.view;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

public abstract class EventBusFragment extends LazyFragment {
    private boolean isEventBus = false;

    @Override
    public void initData() {
    }

    public void initRouter() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBus) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Call it once; the flag only tracks whether registration happened, not how many times.
     */
    public void setEventBus() {
        isEventBus = true;
        EventBus.getDefault().register(this);
    }
}
