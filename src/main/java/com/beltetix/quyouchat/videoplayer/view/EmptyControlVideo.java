/*
 * Plays video through the GSY player base class using the layout empty_control_video, exposes its
 * surface container, and forwards status changes to an optional ControlListener.
 */
package com.beltetix.quyouchat.videoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class EmptyControlVideo extends StandardGSYVideoPlayer {

  private FrameLayout surfaceContainer;

  private ControlListener controlListener;

  public interface ControlListener {
    void onStatusChanged(int status);
  }

  public EmptyControlVideo(Context context) {
    super(context);
  }

  /**
   * Runs the inherited handling first, then forces A0, z0 and C0 to false, undoing whatever the
   * superclass set them to in that call.
   */
  @Override
  protected void I0(float x, float y) {
    super.I0(x, y);
    A0 = false;
    z0 = false;
    C0 = false;
  }

  public EmptyControlVideo(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Only this constructor looks up the container; when built with the one-argument constructor,
    // getSurfaceLayout returns null.
    surfaceContainer = (FrameLayout)
        this.findViewById(ViewIds.surface_container);
  }

  @Override
  protected void p1() {
    // Replaces the inherited method without calling super, passing field B to the listener when
    // one is set.
    if (controlListener != null) {
      controlListener.onStatusChanged(this.B);
    }
  }

  @Override
  public int getLayoutId() {
    return LayoutRes.empty_control_video;
  }

  public FrameLayout getSurfaceLayout() {
    return surfaceContainer;
  }


}
