// Stand-in for the ShanYan one-tap login SDK (OneKeyLoginListener): receives a result code
// and a message.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
