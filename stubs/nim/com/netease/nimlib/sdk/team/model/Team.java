// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();

    String getExtension();
}
