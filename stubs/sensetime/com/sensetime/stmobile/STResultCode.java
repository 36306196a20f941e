// Stand-in for the SenseTime STMobile SDK: the result codes its native calls answer with.
package com.sensetime.stmobile;

public final class STResultCode {
    public static final int ST_OK = 0;
    public static final int ST_E_INVALIDARG = -1;
    public static final int ST_E_HANDLE = -2;
    /** No valid licence was activated, so no native instance can be created. */
    public static final int ST_E_NO_CAPABILITY = -13;

    private STResultCode() {
    }
}
