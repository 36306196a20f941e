// Stand-in for the CMCC one-tap login SDK (com.cmic.sso.sdk.auth.AuthnHelper). No carrier network is
// reachable here, so there is no one-tap sign-in; the helper only serves its theme.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import com.cmic.sso.sdk.AuthThemeConfig;

public class AuthnHelper {
    private static AuthnHelper instance;

    private final AuthThemeConfig authThemeConfig = new AuthThemeConfig();

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public AuthThemeConfig getAuthThemeConfig() {
        return authThemeConfig;
    }
}
