// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private final String account;
    private final String token;
    private String appKey;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public LoginInfo(String account, String token, String appKey) {
        this(account, token);
        this.appKey = appKey;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean valid() {
        return account != null && account.length() > 0 && token != null && token.length() > 0;
    }
}
