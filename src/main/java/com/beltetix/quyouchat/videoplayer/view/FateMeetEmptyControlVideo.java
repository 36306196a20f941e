/*
 * Wraps the GSY player base class with the layout empty_control_video2 and exposes its surface
 * container. It has the same I0 override and constructors as EmptyControlVideo but no status
 * listener.
 */
package com.beltetix.quyouchat.videoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class FateMeetEmptyControlVideo extends StandardGSYVideoPlayer {

  private FrameLayout surfaceContainer;

  public FateMeetEmptyControlVideo(Context context) {
    super(context);
  }

  @Override
  protected void I0(float x, float y) {
    // The inherited handling runs before A0, z0 and C0 are forced to false, so the resets take
    // effect.
    super.I0(x, y);
    A0 = false;
    z0 = false;
    C0 = false;
  }

  public FateMeetEmptyControlVideo(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Set only here; the one-argument constructor leaves getSurfaceLayout returning null.
    surfaceContainer = (FrameLayout)
        this.findViewById(ViewIds.surface_container);
  }

  @Override
  public int getLayoutId() {
    return LayoutRes.empty_control_video2;
  }

  public FrameLayout getSurfaceLayout() {
    return surfaceContainer;
  }


}
