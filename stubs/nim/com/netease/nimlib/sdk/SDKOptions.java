// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk;

/** Options handed to {@link NIMClient#init}; the local host only keeps them. */
public class SDKOptions {
    public static final SDKOptions DEFAULT = new SDKOptions();

    public String appKey;
    public String sdkStorageRootPath;
    public boolean preloadAttach = true;
    public int thumbnailSize = 350;
    public boolean sessionReadAck;
    public boolean improveSDKProcessPriority = true;
    public boolean checkManifestConfig;
    public boolean disableAwake;
    public boolean enableTeamMsgAck;
    public boolean shouldConsiderRevokedMessageUnreadCount;
    public boolean asyncInitSDK;
    public boolean reducedIM;
    public Object statusBarNotificationConfig;
    public Object userInfoProvider;
    public Object messageNotifierCustomization;
}
