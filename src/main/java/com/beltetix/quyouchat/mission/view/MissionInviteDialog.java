/*
 * Shows an incoming mission invite as a non-cancelable dialog with the sender's photo and text.
 * For sex value 2, when both a screenshot and a verfy_video URL exist, it also plays a muted
 * looping preview under that screenshot. Both buttons go through handleApply, which posts to the
 * apply or deny endpoint. Only an accept that returns result 1 continues: the permission check for
 * the invite type runs, then startAvChat runs the server call check and launches the audio or
 * video call. A countdown of the invite's timeout closes the dialog, and dismiss stops that timer
 * and releases the player. The confirmDialog field is shared with the accept listeners and with
 * one of startAvChat's result prompts.
 */
package com.beltetix.quyouchat.mission.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.dialog2.ChatRestrictDialog;
import com.beltetix.quyouchat.avchat.call.AvChatLauncher;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.base.ui.view.RoundedOutlineProvider;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.base.ui.view.dialog.RealnameAuthDialog;
import com.beltetix.quyouchat.base.ui.view.LoadingDialog;
import com.beltetix.quyouchat.base.ui.view.loading.LoadingDialogs;
import com.beltetix.quyouchat.bean.http.ImCheckResponse;
import com.beltetix.quyouchat.bean.http.MissionGetResponse;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.l0.live.LiveStreamManager;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.business.session.helper.RechargeHelper;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.tendcloud.dot.DotOnclickListener;

import app.imageloader.ImageLoaderClient;
import app.async.ThreadUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class MissionInviteDialog extends Dialog{
    /**
     * The caller's Context, held weakly. Nested dialogs, permission requests and the call check
     * all read it through get().
     */
    WeakReference<Context> contextRef;

    private ImageView incomingPhoto;
    private TextView incomingContent;
    private View hangupButton;
    private View acceptButton;

    private View videoLayout;
    /**
     * Bound only in the video branch of setupViews, so it is null for every other invite. dismiss
     * releases it and sets it back to null, which the prepared listener checks.
     */
    private KSYTextureView textureView;
    /**
     * Cover image shown until the video starts rendering. Like textureView, it is only bound in
     * the video branch.
     */
    private ImageView screenshotView;
    /**
     * Closes the dialog when the invite expires. Cancelled and cleared in dismiss so it cannot
     * fire afterwards.
     */
    private CountDownTimer countDownTimer;
    /**
     * Tag passed in by the caller and added to every apply or deny request.
     */
    private String inviteTag;
    /**
     * Package-visible so AcceptClickListener and its button listeners can create, reuse and
     * dismiss it. startAvChat reuses the same instance for its own prompt, replacing message and
     * buttons.
     */
    CommonDialog confirmDialog;

    /**
     * setupViews runs here, so the countdown starts when the dialog is constructed, not when it is
     * shown.
     */
    public MissionInviteDialog(WeakReference<Context> context, MissionGetResponse.MissionUserInfo info,String tag) {
        super(context.get(), StyleRes.msDialogTheme);
        contextRef = context;
        inviteTag = tag;
        setupViews(info);
    }

    /**
     * Sends the user's answer to the invite, starting from ChatUtils' auth params plus the invite
     * tag. Accept posts to apply. Deny posts to deny and also sends isTimeout as a string under
     * self; the hang-up button passes 1, giving "1". Deny responses are not acted on. For an
     * accept, result 1 goes on to the permission check, any other result toasts the server
     * message, and a network failure toasts the generic network error.
     */
    final void handleApply(boolean isAccept, MissionGetResponse.MissionUserInfo info,int isTimeout) {
        HashMap params = ChatUtils.getAuthParams();
        params.put("",inviteTag);
        String completeUrl;
        if (isAccept) {
            completeUrl = ServerUrls.getApiUrl("/social/mission/apply");
        } else {
            completeUrl = ServerUrls.getApiUrl("/social/mission/deny");
            params.put("self",""+isTimeout);
        }
        SignedApi.post(completeUrl,params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                if (isAccept) {
                    ChatUtils.showToast(AppContext.getContext().getString(StringResourceIds.fail_to_net));
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (isAccept) {
                    if (response.getResult() == 1) {
                        checkPermissionAndStart(info);
                    } else {
                        ChatUtils.showToast(response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * If the dialog has no window this returns before anything is bound, leaving every view field
     * null and no timer running.
     */
    private void setupViews(MissionGetResponse.MissionUserInfo info) {
        Window mWindow = getWindow();
        if (mWindow == null) {
            return;
        }
        mWindow.setContentView(LayoutRes.dialog_mission_invite);
        // Wrap-content in both directions, so the layout's own size decides the dialog size.
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(layoutParams);
        // Back presses and outside taps cannot close it; here it closes through the hang-up
        // button, the timer or a started call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        incomingPhoto = findViewById(ViewIds.mission_incoming_photo);
        incomingContent = findViewById(ViewIds.mission_incoming_content);
        hangupButton = findViewById(ViewIds.mission_incoming_hangup);
        acceptButton = findViewById(ViewIds.mission_incoming_accept);
        videoLayout = findViewById(ViewIds.mission_incoming_video_layout);

        new ImageLoaderClient().loadUrlWithPlaceholder(incomingPhoto,info.getAppface(), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F));
        incomingContent.setText(info.getContent());

        // Hang-up sends a deny with isTimeout 1 and closes right away, without waiting for the
        // deny response.
        hangupButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 拒绝
                handleApply(false,info,1);
                dismiss();
            }
        }));
        acceptButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new AcceptClickListener(this,info)));

        // The area is first made visible, then hidden again unless both the screenshot and
        // verfy_video URLs are non-empty.
        if (info.getSex() == 2) {
            videoLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(info.getScreenshot()) || TextUtils.isEmpty(info.getVerfy_video())) {
                videoLayout.setVisibility(View.GONE);
            } else {
                textureView = findViewById(ViewIds.mission_incoming_texture_view);
                screenshotView = findViewById(ViewIds.mission_incoming_screenshot);
                // Outline clipping needs API 21, so older devices skip the 10dp rounded corners on
                // the video.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    textureView.setOutlineProvider(new RoundedOutlineProvider(ScreenUtil.dip2px(10)));
                    textureView.setClipToOutline(true);
                }
                // placeholder(0) means no placeholder drawable is shown; RESOURCE caches the
                // decoded image on disk.
                RequestOptions options = new RequestOptions().placeholder(0)
                        .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(AppContext.getContext())
                        .load(info.getScreenshot())
                        .apply(options).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A null screenshotView leaves the scale type unchanged. Returning false
                        // in both callbacks lets Glide go on to update the target itself.
                        if (screenshotView == null) return false;
                        // Wide images are fitted and narrow ones cropped. A 720x1280 screenshot
                        // gives 0.5625, below the threshold, so it is center-cropped. A 1280x720
                        // one gives about 1.78 and is fitted.
                        float ratio = (float) resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
                        if (ratio > 0.74766356F) { // FIT CENTER
                            screenshotView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else { // CROP
                            screenshotView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        return false;
                    }
                }).into(screenshotView);

                // Playback is muted, looping, hardware-decoded and keeps the screen on. The
                // prepared, error and info listeners below drive the rest.
                textureView.setLooping(true);
                textureView.setOnPreparedListener(onPreparedListener);
                textureView.setOnErrorListener(onErrorListener);
                textureView.setOnInfoListener(onInfoListener);
                textureView.setScreenOnWhilePlaying(true);
                textureView.setTimeout(5, 30);
                textureView.setBufferTimeMax(6);
                textureView.setBufferSize(15);
                textureView.setVolume(0.0f, 0.0f);
                textureView.setDecodeMode(KSYMediaPlayer.KSYDecodeMode.KSY_DECODE_MODE_HARDWARE);
                // If the source cannot be set, the exception is only printed and prepareAsync is
                // still called.
                try {
                    textureView.setDataSource(info.getVerfy_video());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Preparation is asynchronous; playback begins in onPreparedListener.
                textureView.prepareAsync();

            }
        } else {
            videoLayout.setVisibility(View.GONE);
        }

        // Any earlier timer is cancelled before a new one replaces it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timeout is in seconds, so 30 gives a 30000 ms countdown. Ticks do nothing; only
        // onFinish acts, and it sends no deny request.
        countDownTimer = new CountDownTimer(info.getTimeout()*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // On expiry any open confirm dialog is closed first. The invite itself is
                // dismissed only while its activity is still running.
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                if (isActivityAlive()) {
                    dismiss();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Dialog.getContext() is the theme wrapper built by Dialog's constructor, so the wrapped base
     * context is checked. Returns false when that base is not an Activity, or when it is finishing
     * or destroyed.
     */
    private boolean isActivityAlive() {
        ContextWrapper contextWrapper = (ContextWrapper) getContext();
        boolean isAlive = false;
        if (contextWrapper.getBaseContext() instanceof Activity) {
            Activity activity = ((Activity) contextWrapper.getBaseContext());
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                isAlive = true;
            }
        }
        return isAlive;
    }

    // 权限检查
    private void checkPermissionAndStart(MissionGetResponse.MissionUserInfo info) {
        if (info == null) {
            return;
        }
        if (info.getType() == 4) { // video
            AndPermissionCheck check = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onFailed(int requestCode, List<String> grantPermissions) {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(contextRef.get()).show();
                }

                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    startAvChat(CallType.VIDEO,info);
                }
            });
            check.checkPermission(contextRef.get(),200, Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO);
        } else if (info.getType() == 3) { // audio
            AndPermissionCheck check = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onFailed(int requestCode, List<String> grantPermissions) {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(contextRef.get()).show();
                }

                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    startAvChat(CallType.AUDIO,info);
                }
            });
            check.checkPermission(contextRef.get(),200, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * Created on the first call start and reused. Each startAvChat replaces its result listener.
     */
    private RechargeHelper rechargeHelper;

    /**
     * Runs the server call check for the invite's uid and the chosen call type. The listener then
     * acts on the result code: 1 with data launches the call, -5 opens the pay dialog, 12 shows
     * the chat restriction dialog, -10008 prompts with the server message, and -10009 opens
     * real-name verification. Any other code toasts the message.
     */
    private void startAvChat(CallType callType, MissionGetResponse.MissionUserInfo info) {
        if (rechargeHelper == null) {
            rechargeHelper = new RechargeHelper();
        }
        rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
            @Override
            public void result(HttpBaseResponse response) {
                // A null response is treated as a network failure.
                if (response == null) {
                    ChatUtils.showToast(AppContext.getContext().getString(StringResourceIds.fail_to_net));
                } else {
                    if (response.getResult() == 1) {
                        // For result 1 the response is cast to ImCheckResponse. Without data
                        // nothing happens and the invite stays open.
                        ImCheckResponse data = (ImCheckResponse) response;
                        if (data.getData() != null) {
                            // Live matching is closed before the call is launched. The invite
                            // closes only after the launch call.
                            LiveStreamManager.getInstance().closeMatch(true);
                            AvChatLauncher.startAvChat(String.valueOf(info.getUid()),
                                    callType.getCode(), 1, data.getData(),"");
                            dismiss();
                        }
                    } else if (response.getResult() == -5) {
                        LinkRouter.openPayDialog("3");
                    } else if (response.getResult() == 12) {
                        Dialog dialog = new ChatRestrictDialog(contextRef.get(),callType);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    } else if (response.getResult() == -10008) {
                        // The same lazily built dialog as the accept confirmation, so its message
                        // and button listeners are overwritten here.
                        if (confirmDialog == null) {
                            confirmDialog = new CommonDialog(contextRef.get());
                            confirmDialog.setCanceledOnTouchOutside(false);
                        }
                        confirmDialog.setMessage(response.getMsg());
                        confirmDialog.setPositiveButton("", view -> onRechargeClick(view));
                        confirmDialog.setNegativeButton("", view -> onCancelClick(view));
                        confirmDialog.show();
                    } else if (response.getResult() == -10009) {
                        new RealnameAuthDialog(contextRef.get()).show();
                    } else {
                        ChatUtils.showToast(response.getMsg());
                    }
                }
            }

            private void onCancelClick(View view) {
                confirmDialog.dismiss();
            }

            // Recharge closes the prompt and opens the pay dialog with the same argument as result
            // -5.
            private void onRechargeClick(View view) {
                confirmDialog.dismiss();
                LinkRouter.openPayDialog("3");
            }
        });

        // The loading dialog is handed to aVChatCheck along with the peer uid and call type.
        final LoadingDialog dialog = LoadingDialogs.create(contextRef.get(),"",false);
        rechargeHelper.aVChatCheck(contextRef.get(), dialog, String.valueOf(info.getUid()), callType,"");

    }

    /**
     * Once prepared, picks fit or crop by the same width/height threshold as the screenshot, then
     * starts playback. A 1080x1920 video gives 0.5625 and is cropped. A zero or negative size also
     * falls back to crop.
     */
    private IMediaPlayer.OnPreparedListener onPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            // textureView is null after dismiss, so a callback arriving later does nothing.
            if (textureView != null) {
                int videoWidth = textureView.getVideoWidth();
                int videoHeight = textureView.getVideoHeight();
                Logger.getInstance().d("videoWidth:" + videoWidth + ",videoHeight:" + videoHeight);
                if(videoWidth > 0 && videoHeight > 0) {
                    float ratio = (float)videoWidth / videoHeight;
                    if(ratio > 0.74766356F) {
                        textureView.setVideoScalingMode(1); // fit
                    }
                    else {
                        textureView.setVideoScalingMode(2); // crop
                    }
                }
                else{
                    textureView.setVideoScalingMode(2);
                }
                textureView.start();
            }
        }
    };

    /**
     * On a playback error both the video and its cover are hidden, leaving the video area empty.
     * Returning false reports the error as not handled.
     */
    private IMediaPlayer.OnErrorListener onErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
            Logger.getInstance().d("OnErrorListener, Error:" + what + ",extra:" + extra);
            textureView.setVisibility(View.GONE);
            screenshotView.setVisibility(View.GONE);
            return false;
        }
    };

    /**
     * Hides the cover 200 ms after rendering starts, so the video is already drawing when the
     * still disappears. Other info codes are ignored.
     */
    public IMediaPlayer.OnInfoListener onInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            if (what == 3) { // 播放器开始渲染
                ThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        screenshotView.setVisibility(View.GONE);
                    }
                }, 200);
            }
            return false;
        }
    };

    /**
     * The parent dismiss runs first. Then the timer is stopped so onFinish cannot fire later, and
     * the player is released and cleared.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (textureView != null) {
            textureView.release();
            textureView = null;
        }
    }
}
