// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk;

/** Options handed to {@link NIMClient#init}; the local host only keeps them. */
public class SDKOptions {
    public static final SDKOptions DEFAULT = new SDKOptions();

    public String sdkStorageRootPath;
    public boolean preloadAttach = true;
    public boolean sessionReadAck;
    public boolean checkManifestConfig;
}
