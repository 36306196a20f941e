/*
 * Prompts the user to send one fixed gift to another user. show() subscribes giftListener to the
 * GiftSource service and requests the special gift until its details have arrived; the listener
 * fills in the gift text and image. The action button posts the gift send, then closes both the
 * loading dialog and this one. dismiss() unsubscribes the listener, so each show and dismiss pair
 * keeps the registration balanced. The activity is held through a WeakReference and read each time
 * it is needed.
 */
package com.beltetix.quyouchat.my.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.base.ui.view.LoadingDialog;
import com.beltetix.quyouchat.bean.Gift;
import com.beltetix.quyouchat.event.EventCallback;
import com.beltetix.quyouchat.event.ServiceLocator;
import com.beltetix.quyouchat.gift.GiftSource;
import com.beltetix.quyouchat.live.activity.QycH5WebViewActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.analytics2.PageEvents;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.bean.IMSendGiftNewResponse;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public class SweetTipsDialog extends Dialog implements View.OnClickListener {
    /**
     * Values 1 and 2 select the title text; any other value keeps the layout's title.
     */
    private int type;
    private TextView sweetPageText;
    private WeakReference<Activity> activityRef;
    private String userId;

    private ImageView giftImage;
    private TextView giftText;
    private TextView actionButton;
    private ImageView closeButton;
    private TextView titleText;

    private LoadingDialog loadingDialog;
    /**
     * Set true when special gift details arrive through giftListener; once true, later show()
     * calls skip the request.
     */
    private boolean giftSent = false;
    private OnSendSuccessListener listener;

    public interface OnSendSuccessListener {
        void sendSuccess();
    }

    /**
     * The activity must still be reachable here because it goes straight to Dialog; giftListener
     * is already assigned by its field initializer before initViews runs.
     */
    public SweetTipsDialog(WeakReference<Activity> weakActivity, String userId, int type, OnSendSuccessListener listener) {
        super(weakActivity.get(), StyleRes.msDialogTheme);
        this.type = type;
        this.activityRef = weakActivity;
        this.userId = userId;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_sweet_tips);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

            giftImage = findViewById(ViewIds.left_giftimg);
            titleText = findViewById(ViewIds.top_title);
            actionButton = findViewById(ViewIds.btn_text);
            sweetPageText = findViewById(ViewIds.to_sweet_page);
            closeButton = findViewById(ViewIds.dialog_close_btn);
            giftText = findViewById(ViewIds.left_giftext);

            // All three clicks route to onClick, which switches on the view id.
            actionButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
            sweetPageText.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
            closeButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

            if (type == 1) {
                titleText.setText("成为Ta的密友即可查看");
            } else if (type == 2) {
                titleText.setText("成为Ta的密友，才可发送数字或图片");
            }

            // Back and outside touches are ignored, so the close button or a send result is the
            // only way out.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Shows a blocking loading dialog, created once and reused on later sends, then posts a single
     * gift of the fixed id 50014 to userId.
     */
    private void sendGift() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activityRef.get());
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();

        Map<String, String> paramsMap = ChatUtils.getAuthParams();
        paramsMap.put("touid", userId);
        paramsMap.put("giftId", 50014+"");
        paramsMap.put("giftNum", 1 + "");
        PageEvents.reportPrivatePageVisit("用户页-动态-密友", userId);

        SignedApi.post(ServerUrls.getApiUrl("/social/gift/send"), paramsMap, new JsonHttpResponseHandler(IMSendGiftNewResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // On failure both dialogs close and a network-error toast is shown; the listener
                // is not notified.
                dismiss();
                loadingDialog.dismiss();
                ChatUtils.showToast(activityRef.get().getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only result 1 notifies the listener; -5 opens the pay dialog with argument "5",
                // and any other code shows the server message. Every outcome then closes both
                // dialogs.
                if (response.getResult() == 1) {
                    if(null!=listener){
                        listener.sendSuccess();
                    }
                } else if (response.getResult() == -5) {
                    LinkRouter.openPayDialog("5");
                } else {
                    ChatUtils.showToast(response.getMsg());
                }

                loadingDialog.dismiss();
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Unsubscribing here covers every close path, including the close button and both send
        // outcomes.
        super.dismiss();
        ServiceLocator.getService(GiftSource.class).setSpecialGiftListener(giftListener, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_text) {
            sendGift();
        } else if (v.getId() == ViewIds.dialog_close_btn) {
            dismiss();
        } else if (v.getId() == ViewIds.to_sweet_page) {
            // Opens the intimacy help page in the web view activity, passing the URL under
            // hall_master_data; this dialog stays open.
            Intent intent = new Intent(activityRef.get(), QycH5WebViewActivity.class);
            intent.putExtra("hall_master_data", ServerUrls.getApiUrl("/h5b/help/level_intimacy"));
            activityRef.get().startActivity(intent);
        }
    }

    @Override
    public void show() {
        super.show();
        // The listener is registered on each show, while the request runs only until gift details
        // have arrived once; after that the filled views are reused.
        ServiceLocator.getService(GiftSource.class).setSpecialGiftListener(giftListener, true);
        if (!giftSent) {
            ServiceLocator.getService(GiftSource.class).requestSpecialGift();
        }
    }

    private EventCallback<Gift> giftListener = new EventCallback<Gift>() {
        @Override
        public void onEvent(Gift gift) {
            giftSent = true;

            // Builds the prompt from the gift's name; the count of 1 and the coin total are fixed
            // text, not read from the gift.
            giftText.setText("送" + 1 + "个" + "\"" + gift.getName() + "\"" + "礼物(共3000金币)，立即成为密友吧！");
            // Loads the gift image with the application context, caching the decoded resource on
            // disk and cross-fading it in.
            Glide.with(AppContext.getContext()).load(gift.getGiftUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).transition(DrawableTransitionOptions.withCrossFade()).into(giftImage);
        }
    };
}
