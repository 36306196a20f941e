// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.io.File;

/**
 * A round avatar. Avatars that are local files are shown; remote ones would need a download,
 * which this host does not do, so the view keeps its current picture.
 */
public class HeadImageView extends CircleImageView {
    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadBuddyAvatar(String account) {
        UserInfo info = NimUIKitImpl.getUserInfoProvider().getUserInfo(account);
        loadAvatar(info != null ? info.getAvatar() : null);
    }

    public void loadAvatar(String url) {
        setTag(url);
        if (url == null || url.isEmpty()) {
            return;
        }
        if (url.startsWith("file://") || url.startsWith("content://")) {
            setImageURI(Uri.parse(url));
        } else if (url.startsWith("/") && new File(url).exists()) {
            setImageURI(Uri.fromFile(new File(url)));
        }
    }
}
