// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.uinfo.model;

/** A user of the IM service with the app's own data in its extension (JSON). */
public interface NimUserInfo extends UserInfo {
    String getExtension();
}
