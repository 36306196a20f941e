/*
 * Pairs a nickname with an int noble value; both are stored and returned unchanged, and noble
 * reads as 0 when unset.
 */
package com.beltetix.quyouchat.bean;

public class NobleInRoomBean {
    private String nickName;
    private int noble;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getNoble() {
        return noble;
    }

    public void setNoble(int noble) {
        this.noble = noble;
    }
}
