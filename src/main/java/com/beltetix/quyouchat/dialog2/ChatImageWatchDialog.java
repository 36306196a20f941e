/*
 * Shows a message's image full screen only while the user holds a finger on it, under a countdown
 * that closes the dialog when it runs out. The constructor builds the views, starts a
 * CountDownTimer of durationSeconds plus one second and registers a message-status observer.
 * Touches then switch between the covered prompt and the revealed image. Revealing either decodes
 * the local file, or shows the thumbnail and asks for a download whose result the observer
 * handles. dismiss tears down the timer, the posted tasks and the observer, and the timer, a quick
 * tap and a zero maxDuration can each trigger it.
 */
package com.beltetix.quyouchat.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.attachment.FileMsgAttachment;
import com.beltetix.quyouchat.live.view.RoundProgressBar;
import com.netease.nim.uikit.common.ui.imageview.BaseZoomableImageView;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatImageWatchDialog extends Dialog {

    private TextView longClickTimeText;

    private LinearLayout longClickLayout;

    private BaseZoomableImageView imageView;

    private RelativeLayout progressLayout;

    private RoundProgressBar progressBar;

    private TextView progressTimeText;

    private CountDownTimer countDownTimer;

    private Handler handler;

    /**
     * Runs 400 ms after a finger goes down unless the finger lifts first; it reveals the image and
     * starts loading it.
     */
    private Runnable longClickTask = new Runnable() {
        @Override
        public void run() {
            showLongClickMode(true);
        }
    };

    /**
     * Posted rather than called, so dismiss runs in a later message after the constructor has
     * finished, as in the zero-duration case.
     */
    private Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    /**
     * Wall-clock time of the last ACTION_DOWN, compared on release to tell a tap of 300 ms or less
     * from a hold.
     */
    private long touchDownTime;

    private IMMessage message;

    /**
     * Seconds left to view, given by the caller; sets both the countdown length and the starting
     * progress.
     */
    private int durationSeconds;

    /**
     * Total viewing time read from the attachment; it scales the progress bar, and zero closes the
     * dialog at once.
     */
    private int maxDuration;

    public ChatImageWatchDialog(Context context, IMMessage message, int durationSeconds) {
        super(context, StyleRes.msDialogTheme);
        this.message = message;
        this.durationSeconds = durationSeconds;
        this.maxDuration = ((FileMsgAttachment)message.getAttachment()).getTime();
        handler = new Handler();
        initView();
    }

    private int getLongClickBgRes() {
        return DrawableResources.bar_watch_long_click_bg;
    }

    private int getDownloadFailedRes() {
        return DrawableResources.nim_image_download_failed;
    }

    private int getDefaultImageRes() {
        return DrawableResources.nim_image_default;
    }

    private void initView() {
        Window window = getWindow();
        window.setContentView(LayoutRes.dialog_bar_watch);//设置布局
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        imageView = findViewById(ViewIds.bar_watch_image);
        longClickLayout = findViewById(ViewIds.bar_watch_long_click_layout);
        longClickTimeText = findViewById(ViewIds.bar_watch_long_click_time);
        progressLayout = findViewById(ViewIds.bar_watch_progress_layout);
        progressBar = findViewById(ViewIds.bar_watch_progress);
        progressTimeText = findViewById(ViewIds.bar_watch_progress_time);
        // Starts covered: the prompt background is drawn into imageView, so the picture stays
        // hidden until a hold.
        showLongClickMode(false);
        startCountDown();
        observeMsgStatus2(true);
        // With no viewing time the progress max becomes 0, and dismiss is posted so it runs after
        // the constructor returns.
        if(maxDuration == 0) {
            handler.post(dismissTask);
        }
        // Progress is kept in milliseconds: maxDuration 10 and durationSeconds 6 give max 10000
        // and a starting progress of 6000, so the bar shows the share of time left.
        progressBar.setMax(maxDuration * 1000);
        updateProgress(durationSeconds * 1000);
    }

    private void startCountDown() {
        // The countdown runs from construction whether or not the image is held open. The extra
        // second keeps the label from starting one low: with durationSeconds 5 the timer runs 6000
        // ms, the first tick near 5999 ms shows 5s, and 0s shows during the last second before
        // onFinish closes the dialog. The 30 ms tick moves the bar in small steps.
        countDownTimer = new CountDownTimer((durationSeconds + 1) * 1000, 30) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                longClickTimeText.setText(seconds + "s");
                progressTimeText.setText(seconds + "s");
                updateProgress(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        countDownTimer.start();
    }

    /**
     * True only when the attachment has finished transferring and has a non-empty local path;
     * decodeAndShow needs both before it can read the file.
     */
    private boolean isImageReady(IMMessage message) {
        return (message.getAttachStatus() == AttachStatusEnum.transferred ||
                message.getAttachStatus() == AttachStatusEnum.transferred ) &&
                !TextUtils.isEmpty(((FileMsgAttachment) message.getAttachment()).getPath());
    }

    private void showDownloadFailed() {
        imageView.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getDownloadFailedRes()));
    }

    /**
     * Shows the thumbnail, or the default image, while the full image is still being fetched.
     */
    private void showPlaceholder(final IMMessage message) {
        showThumbnail();
        TextUtils.isEmpty(((FileMsgAttachment) message.getAttachment()).getPath());
    }

    /**
     * Posts the decode to handler, so it runs in a later message on the thread that built the
     * dialog rather than inside the caller; dismiss clears any such pending post.
     */
    private void loadImageAsync(final IMMessage message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                decodeAndShow(message);
            }
        });
    }

    /**
     * Pass true to start and false to stop receiving status updates; initView registers and
     * dismiss unregisters.
     */
    private void observeMsgStatus2(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, register);
    }

    /**
     * Receives status changes for every message but acts only on this dialog's message while it is
     * showing. It decodes once the transfer succeeds with a path, and shows the failure image if
     * the transfer fails; other statuses leave the current picture as it is.
     */
    private Observer<IMMessage> msgStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage msg) {
            if (!msg.isTheSame(message)) {
                return;
            }
            if (!isShowing()) {
                return;
            }
            if (msg.getAttachStatus() == AttachStatusEnum.transferred && isImageReady(msg)) {
                loadImageAsync(msg);
            } else if (msg.getAttachStatus() == AttachStatusEnum.fail) {
                showDownloadFailed();
            }
        }
    };


    /**
     * When the file is not ready, the placeholder is shown and a download is started;
     * msgStatusObserver then swaps in the image or the failure picture.
     */
    private void loadImage() {
        if (isImageReady(message)) {
            loadImageAsync(message);
        } else {
            // show placeholder
            showPlaceholder(message);
            NIMClient.getService(MsgService.class).downloadAttachment(message, false);
        }
    }

    /**
     * An empty path falls back to the default image, and a path that decodes to null shows the
     * failure image. The decoded bitmap is rotated when ImageUtil finds that it needs it.
     */
    private void decodeAndShow(IMMessage message) {
        String path = ((FileMsgAttachment) message.getAttachment()).getPath();
        if (TextUtils.isEmpty(path)) {
            imageView.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getDefaultImageRes()));
            return;
        }
        Bitmap bitmap = BitmapDecoder.decodeSampledForDisplay(path, false);
        bitmap = ImageUtil.rotateBitmapInNeeded(path, bitmap);
        if (bitmap == null) {
            imageView.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getDownloadFailedRes()));
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Takes milliseconds left. A max of 0 means there is no viewing time, so instead of setting
     * progress the dialog is closed through a posted dismiss.
     */
    private void updateProgress(long millisUntilFinished) {
        if(progressBar.getMax() != 0) {
            progressBar.setProgress((int)millisUntilFinished);
        } else {
            handler.post(dismissTask);
        }
    }

    /**
     * Tries the local thumbnail first, and falls back to the default image when there is no
     * thumbnail path or it fails to decode.
     */
    private void showThumbnail() {
        FileMsgAttachment attachment = (FileMsgAttachment) message.getAttachment();
        String path = attachment.getThumbPath();
        if (!TextUtils.isEmpty(path)) {
            Bitmap bitmap = BitmapDecoder.decodeSampledForDisplay(path);
            bitmap = ImageUtil.rotateBitmapInNeeded(path, bitmap);
            if(bitmap != null) {
                imageView.setImageBitmap(bitmap);
                return;
            }
        }
        imageView.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getDefaultImageRes()));
    }

    /**
     * true reveals: it hides the prompt, shows the progress bar and loads the image. false covers
     * again by drawing the prompt background over the picture, so each release hides the image
     * until the next hold.
     */
    private void showLongClickMode(boolean isLongClick) {
        if(isLongClick) {
            longClickLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            //显示图片
            loadImage();
        } else {
            imageView.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getLongClickBgRes()));
            longClickLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // Cancelling the timer and clearing every pending post stops onTick, longClickTask and
        // dismissTask from running on a closed dialog. handler then becomes null, which the
        // release branch checks.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        // Unregistering stops msgStatusObserver from decoding into imageView after it has been
        // cleared.
        observeMsgStatus2(false);
        imageView.clear();
        super.dismiss();
    }

    // Holding the finger down shows the image; a quick tap closes the dialog.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                // The reveal waits 400 ms, so a quick tap, which lifts first, never shows the
                // image.
                handler.postDelayed(longClickTask, 400);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(handler != null) {
                    handler.removeCallbacks(longClickTask);
                }
                // A release at 350 ms falls between the two thresholds: the pending reveal was
                // already removed, and since 350 > 300 the dialog stays open and covered.
                if(System.currentTimeMillis() - touchDownTime <= 300) {
                    dismiss();
                } else {
                    showLongClickMode(false);
                }
                break;
        }
        // Returning true consumes every event, so views inside the dialog never get touches.
        return true;
    }
}
