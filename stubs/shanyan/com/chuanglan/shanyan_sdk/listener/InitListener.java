// Stand-in for the ShanYan one-tap login SDK (InitListener): receives a result code
// and a message.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
