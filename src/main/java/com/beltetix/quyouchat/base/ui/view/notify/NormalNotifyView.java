/*
 * A 60 dp banner with an optional image, an HTML message, an optional HTML subtitle and an
 * optional button. setNormalInfo fills the views and stores a click action and its extra. A tap
 * first runs the base dismissal and then, if an action was stored, hands the action and extra to
 * LinkRouter with the current activity.
 */
package com.beltetix.quyouchat.base.ui.view.notify;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.lang.ref.WeakReference;

/**
 * Desc:常用格式通知界面
 */

public class NormalNotifyView extends BaseNotifyView {

    private ImageView appFaceView;
    private TextView messageView;
    private TextView smallTitleView;
    private TextView buttonView;

    private String clickAction;
    private String clickExtra;

    public NormalNotifyView(Context context) {
        this(context, null);
    }

    public NormalNotifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        appFaceView = findViewById(ViewIds.view_normal_notify_appface);
        messageView = findViewById(ViewIds.view_normal_notify_msg);
        smallTitleView = findViewById(ViewIds.view_normal_notify_small_title);
        buttonView = findViewById(ViewIds.view_normal_notify_button);
    }

    @Override
    public int getViewHeight() {
        // Used as the negative start offset of the slide-in, so it needs to match the layout's
        // real height.
        return DensityUtil.dp2px(60.0F);
    }

    @Override
    public OnClickListener getNotifyClickListener() {
        // A new lambda on each call; it reads clickAction at tap time, so the latest setNormalInfo
        // values apply.
        return view -> handleClick2(view);
    }

    @Override
    public View getContentView() {
        // Runs inside the base constructor, before this class's fields are assigned.
        return inflate(getContext(), LayoutRes.view_live_notify_layout, null);
    }

    public void setNormalInfo(String newAppFace, String newMessage, String newSmallTitle,String newButtonText,String newClickAction,String newClickExtra) {
        // A null or empty image URL hides the image instead of loading it.
        if (!TextUtils.isEmpty(newAppFace)){
            appFaceView.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithoutPlaceholder(appFaceView,newAppFace);
        }else {
            appFaceView.setVisibility(View.GONE);
        }

        // The message always goes through Html.fromHtml, so tags in it become styled text.
        messageView.setText(Html.fromHtml(newMessage));

        if (TextUtils.isEmpty(newSmallTitle)){
            smallTitleView.setVisibility(View.GONE);
        }else {
            smallTitleView.setVisibility(View.VISIBLE);
            smallTitleView.setText(Html.fromHtml(newSmallTitle));
        }

        if (TextUtils.isEmpty(newButtonText)){
            buttonView.setVisibility(View.GONE);
        }else {
            buttonView.setVisibility(View.VISIBLE);
            // Button text is set as plain text, unlike the message and subtitle.
            buttonView.setText(newButtonText);
        }

        clickAction = newClickAction;
        clickExtra = newClickExtra;
    }

    /**
     * 处理命令
     */
    private void handleClick2(View view) {
        // A null or empty action makes the tap do nothing beyond the base dismissal. The activity
        // is passed inside a WeakReference.
        if (!TextUtils.isEmpty(clickAction)) {
            LinkRouter.handleLink(new WeakReference<>(ActivityStack.getCurrentActivity()), clickAction, clickExtra);
        }
    }

}
