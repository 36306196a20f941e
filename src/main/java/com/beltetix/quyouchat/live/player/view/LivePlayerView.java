/*
 * Declares what a live-stream player view offers: lifecycle callbacks, stream setup by URL, title
 * or stream parameters, start, pause, stop and reset, surface and scale handling, cover image and
 * loading display, mute and volume control, and access to the stream's beauty-effect info.
 */
package com.beltetix.quyouchat.live.player.view;

import android.view.SurfaceView;

import com.beltetix.quyouchat.effect.engine.BeautyEffects;

public interface LivePlayerView {
  public void release();

  public SurfaceView getSurfaceView();

  public void pause();

  public void setUrlAndTitle(String url, String title);

  public void setStreamParams(String uid, String title, String clazz, String modules, int start, int end);

  public void start();

  public void stop();

  public void setCoverImage(String imageUrl, int defaultImageRes);

  public void showLoading();

  public void setSurfaceView(int width, SurfaceView sv);

  public void setScaleMode(int scaleMode);

  public void reset();

  public void setStreamUrl(String streamUrl);

  public void hideLoading();

  public SurfaceView getLocalSurfaceView();

  public void onCreate();

  public void onDestroy();

  public void onStop();

  public BeautyEffects getStreamInfo();

  public void setMuted(boolean mute);

  public void setVolume(int volume);

}
