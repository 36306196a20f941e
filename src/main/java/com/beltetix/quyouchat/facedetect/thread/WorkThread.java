package com.beltetix.quyouchat.facedetect.thread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A started background thread with a Handler on its looper, for the face detection work that must
 * not run on the UI thread.
 */
public class WorkThread extends HandlerThread {

    private final Handler handler;

    public WorkThread(String name) {
        super(name);
        start();
        handler = new Handler(getLooper());
    }

    public Handler getHandler() {
        return handler;
    }
}
