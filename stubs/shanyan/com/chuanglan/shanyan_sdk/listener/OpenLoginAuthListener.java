// Stand-in for the ShanYan one-tap login SDK (OpenLoginAuthListener): receives a result code
// and a message.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
