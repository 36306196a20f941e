// Stand-in for SmartRefreshLayout 1.1.x: constant.RefreshState (the states this stand-in goes through).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    Refreshing,
    Loading;

    public boolean isOpening() {
        return this != None;
    }
}
