package com.mt.http.net;

import java.io.Serializable;

/**
 * Base of the server's JSON answers: every answer carries a result code (1 = success) and a
 * message; JsonHttpResponseHandler stores the MD5 of the raw body in baseMd5 after parsing.
 */
public class HttpBaseResponse implements Serializable {

    private int result;
    private String msg;
    /** Not part of the answer: set by the handler, so Gson leaves it out. */
    private transient String baseMd5;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBaseMd5() {
        return baseMd5;
    }

    public void setBaseMd5(String baseMd5) {
        this.baseMd5 = baseMd5;
    }
}
