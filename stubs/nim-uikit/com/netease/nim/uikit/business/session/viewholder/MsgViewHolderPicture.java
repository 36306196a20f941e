// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

/** An image message: its picture (the file on this device, else its thumbnail, fetched when neither is here). */
public class MsgViewHolderPicture extends MsgViewHolderBase {
    private ImageView thumbnail;

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = ScreenUtil.dip2px(120);
        contentContainer.addView(thumbnail, new FrameLayout.LayoutParams(size, size));
    }

    @Override
    protected void bindContentView() {
        ImageAttachment image = (ImageAttachment) message.getAttachment();
        String path = image.getPath() != null ? image.getPath() : image.getThumbPath();
        thumbnail.setImageBitmap(BitmapDecoder.decodeSampledForDisplay(path));
        if (image.getPath() == null) {
            downloadAttachment();
        }
    }
}
