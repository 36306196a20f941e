/*
 * Ties the camera to this view's surface lifecycle: creating the surface opens the camera at 30
 * fps through CameraHelper, each size or format change starts the preview on this surface, and
 * destroying the surface releases the camera. Every constructor registers the view as its own
 * holder callback.
 */
package com.beltetix.quyouchat.livedetection.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;
    public CameraSurfaceView(Context context) {
        super(context);
        initHolder();
    }

    private void initHolder() {
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CameraHelper.open(30);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        CameraHelper.startPreviewWithHolder(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraHelper.release();
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolder();
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHolder();
    }
}
