// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.nim.uikit.common.ui.imageview.BaseZoomableImageView;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Shows the picture of an image message full screen; a tap closes it. */
public class WatchMessagePictureActivity extends Activity {
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    private IMMessage message;
    private BaseZoomableImageView imageView;

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, WatchMessagePictureActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new BaseZoomableImageView(this);
        root.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(root);
        message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        show();
    }

    private void show() {
        if (message == null || !(message.getAttachment() instanceof FileAttachment)) {
            return;
        }
        FileAttachment a = (FileAttachment) message.getAttachment();
        String path = a.getPath();
        if (path == null) {
            // Starts the download but never refreshes when it completes, so the thumbnail stays
            // until the viewer is opened again. The UIKit viewer instead watches the message
            // status and swaps in the full picture once the download finishes.
            NIMClient.getService(MsgService.class).downloadAttachment(message, false);
            path = a.getThumbPath();
        }
        if (path != null) {
            Bitmap bitmap = BitmapDecoder.decodeSampledForDisplay(path);
            imageView.setImageBitmap(bitmap);
        }
    }
}
