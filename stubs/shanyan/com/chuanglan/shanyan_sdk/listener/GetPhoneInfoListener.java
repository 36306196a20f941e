// Stand-in for the ShanYan one-tap login SDK (GetPhoneInfoListener): receives a result code
// and a message.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
