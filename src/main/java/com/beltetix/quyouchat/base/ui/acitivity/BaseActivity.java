/*
 * Base activity that shows a shared loading dialog, can register with EventBus for its lifetime,
 * pins resources to the default configuration, and shows a topic float view. Through
 * ActivityViewHost it adds and removes views in the window's content frame. When
 * AgoraAVChatManager holds no floating view, the topic view is placed in this activity's own
 * content frame. Otherwise it goes into an application-wide overlay window that the manager stores
 * and shares across activities.
 */
package com.beltetix.quyouchat.base.ui.acitivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.agora.avchat.view.AVChatHuatiFloatView;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.avchat.call.AgoraAVChatManager;
import com.beltetix.quyouchat.base.ui.view.LoadingDialog;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.start.activity.QycStartActivity;
import com.tendcloud.dot.DotOnclickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * activity的基类<br>
 * <p>
 * 加载框、EventBus注册、话题浮窗<br>
 */

public class BaseActivity extends FragmentActivity implements ActivityViewHost {

    /**
     * The loading methods create this lazily, and dismissProgressDialog clears it, so each later
     * loading call builds a new dialog.
     */
    private LoadingDialog mProgressDialog;
    /**
     * Topic view inside this activity's content frame. It is null when none is shown, and its
     * close button sets it back to null.
     */
    private AVChatHuatiFloatView mAVChatHuatiFloatView;

    /**
     * ***************************** 生命周期 **********************************
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When the system recreates this activity from saved state, it starts QycStartActivity in
        // a new, cleared task. This onCreate still runs to the end afterwards.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, QycStartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        //去除title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Subclasses decide registration by overriding isRegisterEventBus. onDestroy checks the
        // same method to unregister, so the override must return the same value both times.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void addView(View view) {
        // Null views are ignored here, but removeView has no such guard.
        if (view == null) {
            return;
        }
        // The content frame holds the layout given to setContentView, so the added view is placed
        // above it as the last child.
        FrameLayout content = getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        content.addView(view);
    }

    @Override
    public void removeView(View view) {
        FrameLayout content = getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        content.removeView(view);
    }

    @Override
    public boolean isAddView() {
        // Always true, so callers may always use addView on this host.
        return true;
    }


    protected void onClickQuit() {
        LoginManager.getInstance().logout(this);
    }

    public void loading() {
        // The instance is reused. This version always sets it non-cancelable, so a dialog made
        // cancelable by loading(true) is locked again.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this);
        }
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // If show throws, the exception is logged instead of reaching the caller, and the dialog
        // is left unshown.
        try {
            if (!mProgressDialog.isShowing()) mProgressDialog.show();
        } catch (Exception e) {
            Logger.getInstance().logException(e);
        }
    }

    public void loading(boolean touch) {
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this);
        }
        // With touch true, both the back key and taps outside dismiss the dialog; false behaves
        // like loading().
        mProgressDialog.setCancelable(touch);
        mProgressDialog.setCanceledOnTouchOutside(touch);
        try {
            mProgressDialog.show();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    public void addLoadingDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // Only attaches to a dialog that already exists, so call it after loading. Because
        // dismissProgressDialog drops the dialog, the listener must be set again for each new one.
        if (mProgressDialog == null) return;
        mProgressDialog.setOnDismissListener(onDismissListener);
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            try {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Dropping the reference means the next loading call creates a fresh LoadingDialog
            // without old listeners.
            mProgressDialog = null;
        }
    }

    /**
     * 初始化沉浸式
     */
    public void initImmersionBar(View titleView) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Sets up the given title view for the status bar. Dark status bar icons suit light
        // backgrounds, and init applies all settings.
        immersionBar.titleBar(titleView);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    public void initRouter() {
        // ARouter fills this activity's @Autowired fields from the launching intent; subclasses
        // call this themselves.
        ARouter.getInstance().inject(this);
    }

    /**
     * 是否关注EventBus
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 禁止调整字体和尺寸
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A fresh Configuration after setToDefaults has fontScale 1.0. Applying it on every call
        // keeps sp-sized text independent of the system font-size setting.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public void showHuatiView(String msg) {
        // Null or empty messages are ignored.
        if (TextUtils.isEmpty(msg)) return;
        // The in-activity view is used only when the call manager holds neither a floating view
        // nor an overlay topic view.
        if (AgoraAVChatManager.getInstance().getFloatingView() == null && AgoraAVChatManager.getInstance().getHuatiFloatView() == null) {
            // The first call creates and attaches the view; later calls only replace its text
            // through setMsg.
            if (mAVChatHuatiFloatView == null) {
                mAVChatHuatiFloatView = new AVChatHuatiFloatView(AppContext.getContext());
                ViewGroup rootViewGroup = (ViewGroup) getWindow().getDecorView();
                FrameLayout container = rootViewGroup.findViewById(Window.ID_ANDROID_CONTENT);
                container.addView(mAVChatHuatiFloatView);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                mAVChatHuatiFloatView.setLayoutParams(layoutParams);
                TextView tvContent = mAVChatHuatiFloatView.findViewById(ViewIds.chatting_huati_content);
                View tvClose = mAVChatHuatiFloatView.findViewById(ViewIds.chatting_huati_close);
                // The first message is set directly on the content TextView; later ones go through
                // setMsg.
                tvContent.setText(msg);
                tvClose.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures container. Clearing the field lets the next
                        // showHuatiView build a new view.
                        container.removeView(mAVChatHuatiFloatView);
                        mAVChatHuatiFloatView = null;
                    }
                }));
            } else {
                mAVChatHuatiFloatView.setMsg(msg);
            }
        } else {
            // The overlay is created once and stored in the manager, so later calls from any
            // activity reuse it.
            if (AgoraAVChatManager.getInstance().getHuatiFloatView() == null) {
                AVChatHuatiFloatView avChatHuatiFloatView = new AVChatHuatiFloatView(AppContext.getContext());
                android.view.WindowManager wm = (android.view.WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
                if (wm != null) {
                    // The default display's width becomes the window's x offset, and y stays 0.
                    int width = wm.getDefaultDisplay().getWidth();
                    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    // API 26 and above require TYPE_APPLICATION_OVERLAY for app overlays; API 25
                    // uses TYPE_PHONE, and older versions TYPE_SYSTEM_ALERT.
                    if (Build.VERSION.SDK_INT >= 26) {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else if (Build.VERSION.SDK_INT == 25) {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    } else {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }
                    layoutParams.format = PixelFormat.RGBA_8888;
                    // The window takes no focus and is not touch-modal, so keys and touches
                    // outside the view go to the windows beneath.
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.x = width;
                    layoutParams.y = 0;
                    avChatHuatiFloatView.setLayoutParams(layoutParams);
                    // The view is stored in the manager only after addView succeeds. On failure
                    // the exception is logged and nothing is kept, so the next call tries again.
                    try {
                        wm.addView(avChatHuatiFloatView, layoutParams);
                        AgoraAVChatManager.getInstance().setHuatiFloatView(avChatHuatiFloatView);
                    } catch (Exception e) {
                        Logger.getInstance().logException(e);
                    }
                }
            }

            // 悬浮窗可能添加失败（如无悬浮窗权限）
            AVChatHuatiFloatView huatiFloatView = AgoraAVChatManager.getInstance().getHuatiFloatView();
            // This also updates an overlay that an earlier call created.
            if (huatiFloatView != null) {
                huatiFloatView.setMsg(msg);
            }
        }
    }
}
