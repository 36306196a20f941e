package com.beltetix.quyouchat.util2;

/**
 * Set-up of the third-party SDKs that AppInitHelper.initSdks starts once the protocol is accepted
 * besides iFlytek, the SVGA cache, Qiniu short video and Getui push. The code names none of them,
 * and no SDK of that kind is part of this build, so there is nothing to set up.
 */
public final class SdkSetup {

    private SdkSetup() {
    }

    public static void init() {
    }
}
