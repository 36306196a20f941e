/*
 * Runs the in-call video screen: it binds the views, mutes or unmutes the local camera, swaps
 * which video fills the screen and which sits in the corner, and opens the mask sticker popup. The
 * remote stream is drawn into largeTextureView through the engine held by AgoraAVChatManager.
 * SurfaceViews passed to addSmallView go into smallContainer. localInLarge, cameraClosed and
 * remoteCameraClosed are shared state: switchVideoLayout, the click handler and
 * onRemoteCameraChanged change them, and updateSmallCover reads them to pick the corner cover and
 * the toast. While maskChecked is false, onShow asks the server about masks, and the answer may
 * start the bouncing tip, which MaskTipAnimationListener and MaskTipHideListener finish.
 */
package com.beltetix.quyouchat.agora.avchat.view;

import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.dialog.ImageDialog;
import com.beltetix.quyouchat.beauty.view.StickerPopupWindow;
import com.beltetix.quyouchat.bean.http.IntegerResponse;
import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.beltetix.quyouchat.beauty2.BeautyConfigImpl;
import com.beltetix.quyouchat.beauty2.StickerSelectListener;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.avchat.call.AgoraAVChatManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.analytics.AnalyticsReporter;
import com.beltetix.quyouchat.analytics.params.EventParams;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tendcloud.dot.DotOnclickListener;

import io.agora.rtc.mediaio.AgoraTextureView;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.mediaio.SurfaceTextureHelper;

public class AgoraVideoChatView extends VideoPanel {

    private View maskView;
    private ImageView closeCameraImage;
    private View cameraSwitchView;
    private AgoraTextureView largeTextureView;
    private View largeCoverView;
    private FrameLayout smallContainer;
    private View smallCoverView;
    private ImageView maskTipsImage;
    /**
     * Local mute state toggled by the close-camera button and passed straight to
     * muteLocalVideoStream; it starts false, so the first allowed click mutes.
     */
    private boolean cameraClosed = false;
    private boolean remoteCameraClosed = false;
    /**
     * True while largeTextureView fills the screen and smallContainer is the corner window;
     * switchVideoLayout flips it, and updateSmallCover uses it to decide which side's closed
     * camera gets covered.
     */
    private boolean localInLarge = true;
    /**
     * Created lazily in setupLargeView and reused, so repeated setups init the texture view with
     * the same EGL context.
     */
    private SurfaceTextureHelper surfaceTextureHelper;

    /**
     * Per-instance flag so the mask tips dialog appears only on the first sticker selection.
     */
    private boolean firstBeautyUse = true;

    private View closeCameraView, beautyView;

    public AgoraVideoChatView(View view) {
        super(view);
        // These views are assigned in bindViews, so they must already be set when super(view)
        // returns or these calls throw a NullPointerException.
        closeCameraView.setOnClickListener(this);
        beautyView.setOnClickListener(this);
        cameraSwitchView.setOnClickListener(this);
        smallContainer.setOnClickListener(this);
    }

    /**
     * Set when a reply or a failure arrives and never reset, so onShow stops posting after the
     * first answer.
     */
    private boolean maskChecked = false;

    private void checkMask() {
        SignedApi.postDefault(ServerUrls.getApiUrl("/u/mask/checkExistMask"), new JsonHttpResponseHandler(IntegerResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // Marking it checked on failure as well means a failed request is not retried on
                // later shows.
                maskChecked = true;
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                super.onSuccess(response);
                maskChecked = true;
                // Only a result of 1 with non-null data changes anything: status 0 hides the mask
                // entry, any other status shows it and starts the tip; in every other case
                // maskView keeps its current visibility.
                if (response.getResult() == 1) {
                    IntegerResponse r = (IntegerResponse) response;
                    if (r.getData() != null) {
                        if (r.getData().getStatus() == 0) {
                            maskView.setVisibility(View.GONE);
                        } else {
                            maskView.setVisibility(View.VISIBLE);
                            showMaskTip(maskTipsImage);
                        }
                    }
                }
            }

        });
    }

    @Override
    protected void bindViews(View view) {
        videoLayout = (ViewGroup) view.findViewById(ViewIds.agora_avchat_video_layout);
        waitLayout = (ViewGroup) view.findViewById(ViewIds.agora_avchat_video_wait_layout);
        waitNicknameText = (TextView) view.findViewById(ViewIds.agora_avchat_video_wait_nickname);
        waitAvatarImage = (ImageView) view.findViewById(ViewIds.agora_avchat_video_wait_appface);
        waitTipText = (TextView) view.findViewById(ViewIds.agora_avchat_video_wait_tip);
        chattingLayout = (ViewGroup) view.findViewById(ViewIds.agora_avchat_video_chatting);
        smallerButton = view.findViewById(ViewIds.agora_chat_video_smaller);
        closeCameraView = view.findViewById(ViewIds.agora_chat_video_close_camera);
        beautyView = view.findViewById(ViewIds.agora_chat_video_beauty);
        topicButton = view.findViewById(ViewIds.agora_chat_video_huati);
        sendGiftButton = view.findViewById(ViewIds.agora_avchat_video_send_gift);
        maskView = view.findViewById(ViewIds.agora_chat_video_mask);
        hangupButton = view.findViewById(ViewIds.agora_chat_video_hangup);
        closeCameraImage = view.findViewById(ViewIds.agora_chat_video_close_camera_img);
        cameraSwitchView = view.findViewById(ViewIds.agora_avchat_video_camera);
        largeTextureView = view.findViewById(ViewIds.agora_avchat_video_large_view);
        largeCoverView = view.findViewById(ViewIds.agora_avchat_video_large_cover);
        smallContainer = view.findViewById(ViewIds.agora_avchat_video_small_container);
        smallCoverView = view.findViewById(ViewIds.agora_avchat_video_small_cover);
        maskTipsImage = view.findViewById(ViewIds.agora_avchat_mask_tips);

        // The mask button opens the sticker popup directly rather than going through onClick.
        maskView.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> openBeautyPanel(v)));
    }

    @Override
    void onShow() {
        super.onShow();
        if (AgoraAVChatManager.getInstance().shouldShowLargeCover()) {
            largeCoverView.setVisibility(View.VISIBLE);
        }
        if (!maskChecked) {
            checkMask();
        }
    }

    @Override
    void onHide() {
        // Removing the small SurfaceView and cancelling the pending hideLargeCoverTask keeps a
        // delayed hide from running after the panel is gone; addSmallView must run again to
        // restore the corner video.
        smallContainer.removeAllViews();
        largeCoverView.removeCallbacks(hideLargeCoverTask);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int i = v.getId();
        if (i == ViewIds.agora_chat_video_close_camera) {
            // When getAge() returns 2 the toggle is refused, so cameraClosed, the stream and the
            // icon all stay as they were.
            if (AppConfig.getInstance().getAge() == 2) {
                ChatUtils.showToast("女生不能关闭摄像头");
                return;
            }

            // The flag flips first, so the first click calls muteLocalVideoStream(true) and the
            // next calls it with false.
            cameraClosed = !cameraClosed;
            if (AgoraAVChatManager.getInstance().getRtcEngine() != null) {
                AgoraAVChatManager.getInstance().getRtcEngine().muteLocalVideoStream(cameraClosed);
            }
            if (cameraClosed) {
                closeCameraImage.setImageResource(DrawableResources.chating_video_close_camera);
            } else {
                closeCameraImage.setImageResource(DrawableResources.chating_video_open_camera);
            }
            updateSmallCover();
        } else if (i == ViewIds.agora_chat_video_beauty) {
            // Swaps first when localInLarge is true, so the beauty panel always opens with
            // smallContainer full screen.
            if (localInLarge) {
                switchVideoLayout();
            }
            AgoraAVChatManager.getInstance().showBeautyPanel();
        } else if (i == ViewIds.agora_avchat_video_camera) {
            AgoraAVChatManager.getInstance().switchCamera();
        } else if (i == ViewIds.agora_avchat_video_small_container || i == ViewIds.agora_avchat_video_large_view) {
            // Debounces rapid taps so a double tap does not swap the layout and immediately swap
            // it back.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            switchVideoLayout();
        }
    }


    /**
     * Held in a field so onHide can cancel the same instance that setupLargeView posted.
     */
    private Runnable hideLargeCoverTask = new Runnable() {
        @Override
        public void run() {
            hideLargeCover();
        }
    };

    private void updateSmallCover() {
        // && binds tighter than ||, so the cover shows for a closed local camera while
        // localInLarge is true, or for a closed remote camera while it is false; e.g. cameraClosed
        // true with localInLarge true gives VISIBLE, and after a swap with remoteCameraClosed
        // false it becomes GONE.
        if (cameraClosed && localInLarge || remoteCameraClosed && !localInLarge) {
            smallCoverView.setVisibility(View.VISIBLE);
        } else {
            smallCoverView.setVisibility(View.GONE);
        }
        // Checked on every call, so the toast appears again whenever the cover is refreshed while
        // the remote camera is closed and localInLarge is true.
        if (remoteCameraClosed && localInLarge) {
            ChatUtils.showToast("对方关闭了摄像头");
        }
    }

    void hideLargeCover() {
        largeCoverView.setVisibility(View.GONE);
    }

    void onRemoteCameraChanged(int account, boolean closed) {
        // 对方关摄像头（或开摄像头）
        if (account != AppConfig.getInstance().getGender()) {
            // Stored before updateSmallCover reads it, so the cover and toast reflect the new
            // remote state.
            remoteCameraClosed = closed;
            updateSmallCover();
        }
    }

    private void openBeautyPanel(View v) {
        AnalyticsReporter.sendEvent("面具按钮点击", EventParams.sourceTarget(null, null));
        // Picking a sticker sets it on the manager's mask renderer and clearing passes null; the
        // first pick in this view's lifetime also shows the mask tips dialog.
        StickerPopupWindow popupWindow = new StickerPopupWindow(context, new StickerSelectListener() {
            @Override
            public void onStickerSelected(String item) {
                if (firstBeautyUse) {
                    new ImageDialog(context, DrawableResources.icon_dialog_mask_tips).show();
                    firstBeautyUse = false;
                }

                AgoraAVChatManager.getInstance().getMaskRenderer().setMask(item);
            }

            @Override
            public void onStickerCleared() {
                AgoraAVChatManager.getInstance().getMaskRenderer().setMask(null);
            }
        }, new BeautyConfigImpl() {
            @Override
            public String getSelectedSticker() {
                return null;
            }
        }, true);
        // Anchored to the bottom of videoLayout with no offset.
        popupWindow.showAtLocation(videoLayout, Gravity.BOTTOM, 0, 0);
    }

    void addSmallView(SurfaceView surfaceView) {
        // Keeps at most one child, because switchVideoLayout casts child 0 to SurfaceView; a
        // second call replaces the first view.
        if (smallContainer.getChildCount() >= 1) {
            smallContainer.removeAllViews();
        }
        smallContainer.addView(surfaceView);
        smallContainer.setVisibility(View.VISIBLE);
        // Raised so the corner video draws above the full-screen texture view.
        smallContainer.bringToFront();
    }

    void setupLargeView(int account) {
        // Shown even when largeTextureView is null and the rest of the setup is skipped.
        cameraSwitchView.setVisibility(View.VISIBLE);
        if (largeTextureView == null) {
            return;
        }
        largeTextureView.setVisibility(View.VISIBLE);
        // The helper is created once and reused on later calls. If it is null, init is skipped.
        if (surfaceTextureHelper == null) {
            surfaceTextureHelper = SurfaceTextureHelper.create("TexCamThread", null);
        }
        if (surfaceTextureHelper != null) {
            largeTextureView.init(surfaceTextureHelper.getEglContext());
        }
        // Frames reach the view as I420 byte arrays; both formats are set before the view is
        // registered as the renderer for account.
        largeTextureView.setBufferType(MediaIO.BufferType.BYTE_ARRAY);
        largeTextureView.setPixelFormat(MediaIO.PixelFormat.I420);
        if (AgoraAVChatManager.getInstance().getRtcEngine() != null) {
            AgoraAVChatManager.getInstance().getRtcEngine().setRemoteVideoRenderer(account, largeTextureView);
        }
        // A chat state of 3 hides the cover at once; otherwise, if shouldShowLargeCover allows it,
        // the cover shows and hideLargeCoverTask hides it 3000 ms later.
        if (AgoraAVChatManager.getInstance().getChatState() == 3) {
            largeCoverView.setVisibility(View.GONE);
        } else if (AgoraAVChatManager.getInstance().shouldShowLargeCover()) {
            largeCoverView.postDelayed(hideLargeCoverTask, 3000);
            largeCoverView.setVisibility(View.VISIBLE);
        }
    }

    void captureSnapshot() {
        // Reads the current large-view frame as a 480 by 640 bitmap and hands it to the manager;
        // largeTextureView must be non-null here.
        AgoraAVChatManager.getInstance().saveSnapshot(largeTextureView.getBitmap(480, 640));
    }

    private void showMaskTip(View tip) {
        // The same getAge() value of 2 that blocks closing the camera also suppresses the tip.
        if (AppConfig.getInstance().getAge() == 2) {
            return;
        }
        PrefsStore prefs = PrefsStore.of(context, "file_settings");

        // The flag defaults to TRUE and only MaskTipHideListener writes FALSE, so the tip keeps
        // appearing until one full show-and-hide cycle has finished.
        if ((Boolean) prefs.get("agora_mask_tips", Boolean.TRUE)) {
            tip.setVisibility(View.VISIBLE);
            // Keyframes go -20, 12, -20, each passed through DensityUtil.dp2px.
            ObjectAnimator animator = ObjectAnimator.ofFloat(tip, "translationY",
                    DensityUtil.dp2px(-20.0F), DensityUtil.dp2px(12.0F), DensityUtil.dp2px(-20.0F));
            animator.addListener(new MaskTipAnimationListener(this, tip, prefs));
            // A repeat count of 5 plays the bounce 6 times; at 1600 ms each, that is 9600 ms
            // before MaskTipAnimationListener slides it back.
            animator.setRepeatCount(5);
            animator.setDuration(1600);
            animator.start();
        }
    }

    // Swaps which video fills the screen and which sits in the small corner window.
    private void switchVideoLayout() {
        // Both branches cast the layout params to RelativeLayout.LayoutParams, so both views must
        // sit in a RelativeLayout.
        if (localInLarge) {
            if (largeTextureView == null) {
                return;
            }

            // The surface leaves media-overlay layering before it goes full screen, so the
            // shrunken texture view can draw above it.
            if (smallContainer.getChildCount() > 0) {
                SurfaceView smallSurfaceView = (SurfaceView) smallContainer.getChildAt(0);
                smallSurfaceView.setZOrderMediaOverlay(false);
            }

            RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams) smallContainer.getLayoutParams();
            frameParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            frameParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            frameParams.rightMargin = 0;
            frameParams.topMargin = 0;
            smallContainer.setLayoutParams(frameParams);
            // The full-screen view gets a listener wrapping null and the corner one gets this, so
            // only taps on the corner window reach onClick.
            smallContainer.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));

            RelativeLayout.LayoutParams textureParams = (RelativeLayout.LayoutParams) largeTextureView.getLayoutParams();
            textureParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            textureParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // Corner window size and margins in dp: 82 by 146, 16 from the right and 70 from the
            // top; the else branch gives smallContainer the same values.
            textureParams.width = ScreenUtil.dip2px(82);
            textureParams.height = ScreenUtil.dip2px(146);
            textureParams.rightMargin = ScreenUtil.dip2px(16);
            textureParams.topMargin = ScreenUtil.dip2px(70);
            largeTextureView.setLayoutParams(textureParams);
            largeTextureView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
            largeTextureView.bringToFront();

            localInLarge = false;
            updateSmallCover();
        } else {
            if (largeTextureView == null) {
                return;
            }

            RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams) smallContainer.getLayoutParams();
            frameParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            frameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            frameParams.width = ScreenUtil.dip2px(82);
            frameParams.height = ScreenUtil.dip2px(146);
            frameParams.rightMargin = ScreenUtil.dip2px(16);
            frameParams.topMargin = ScreenUtil.dip2px(70);
            smallContainer.setLayoutParams(frameParams);
            smallContainer.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

            RelativeLayout.LayoutParams textureParams = (RelativeLayout.LayoutParams) largeTextureView.getLayoutParams();
            textureParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            textureParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            textureParams.rightMargin = 0;
            textureParams.topMargin = 0;
            largeTextureView.setLayoutParams(textureParams);
            // Asks the parent to lay out again after the texture view grows back to full size.
            largeTextureView.getParent().requestLayout();
            largeTextureView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));

            if (smallContainer.getChildCount() > 0) {
                SurfaceView smallSurfaceView = (SurfaceView) smallContainer.getChildAt(0);
                // Back in the corner, the surface returns to media-overlay layering so it shows
                // above the full-screen texture view.
                smallSurfaceView.setZOrderMediaOverlay(true);
            }
            smallContainer.bringToFront();

            localInLarge = true;
        }
    }
}
