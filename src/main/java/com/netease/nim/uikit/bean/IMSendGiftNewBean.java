package com.netease.nim.uikit.bean;

/**
 * Answer to a sent gift: the gift / backpack item (id, remaining _num), whether it is a video-chat item, the new balances (_mycoin, _mygold) and sweet level.
 */
public class IMSendGiftNewBean {
    private int id;
    private int giftID;
    private int _num;
    private int isim;
    private int _mycoin;
    private int _mygold;
    private int sweetLevel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGiftID() {
        return giftID;
    }

    public void setGiftID(int giftID) {
        this.giftID = giftID;
    }

    public int get_num() {
        return _num;
    }

    public void set_num(int _num) {
        this._num = _num;
    }

    public int getIsim() {
        return isim;
    }

    public void setIsim(int isim) {
        this.isim = isim;
    }

    public int get_mycoin() {
        return _mycoin;
    }

    public void set_mycoin(int _mycoin) {
        this._mycoin = _mycoin;
    }

    public int get_mygold() {
        return _mygold;
    }

    public void set_mygold(int _mygold) {
        this._mygold = _mygold;
    }

    public int getSweetLevel() {
        return sweetLevel;
    }

    public void setSweetLevel(int sweetLevel) {
        this.sweetLevel = sweetLevel;
    }
}
