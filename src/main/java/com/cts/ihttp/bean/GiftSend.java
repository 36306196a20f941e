package com.cts.ihttp.bean;

/**
 * Answer to a voice-room gift: the backpack item sent (id, remaining _num) and the new balances.
 */
public class GiftSend {
    private Integer id;
    private Integer _num;
    private Integer _mycoin;
    private Integer _mygold;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer get_num() {
        return _num;
    }

    public void set_num(Integer _num) {
        this._num = _num;
    }

    public Integer get_mycoin() {
        return _mycoin;
    }

    public void set_mycoin(Integer _mycoin) {
        this._mycoin = _mycoin;
    }

    public Integer get_mygold() {
        return _mygold;
    }

    public void set_mygold(Integer _mygold) {
        this._mygold = _mygold;
    }
}
