// Stand-in for EventBus 3 (org.greenrobot.eventbus.ThreadMode).
package org.greenrobot.eventbus;

public enum ThreadMode {
    POSTING,
    MAIN,
    MAIN_ORDERED,
    BACKGROUND,
    ASYNC
}
