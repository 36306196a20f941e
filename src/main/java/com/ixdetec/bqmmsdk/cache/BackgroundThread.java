/*
 * Keeps one background-priority HandlerThread for the whole process, created and started when the
 * class first loads, and hands out its Looper so callers can build Handlers that run work off the
 * main thread.
 */
package com.ixdetec.bqmmsdk.cache;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

public class BackgroundThread {


  private static BackgroundThread instance;

  static {
    instance = new BackgroundThread();
  }
  private HandlerThread thread;
  private Handler handler;

  private BackgroundThread() {
    thread = new HandlerThread("BQMMBackgroundThread",
            Process.THREAD_PRIORITY_BACKGROUND);
    thread.start();
    handler = new Handler(thread.getLooper());
  }

  /**
   * @return The {@link Looper} for the background thread
   */
  public static Looper getLooper() {
    return instance.thread.getLooper();
  }
}
