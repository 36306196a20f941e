// Stand-in for ImmersionBar 3.x (com.gyf.immersionbar.ImmersionBar): lays the window out under a transparent status bar, pads the title bar view by the
// status bar height and sets the dark/light status bar icons.
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class ImmersionBar {

    /** Views already padded / moved by the status bar height (done once per view). */
    private static final java.util.Map<View, Boolean> sAdjusted = new java.util.WeakHashMap<>();

    protected final Activity mActivity;
    protected final Window mWindow;
    private View mTitleBarView;
    private View mTitleBarMarginTopView;
    private View mStatusBarView;
    private boolean mStatusBarDarkFont;
    private float mStatusBarAlpha;

    protected ImmersionBar(Activity activity, Window window) {
        mActivity = activity;
        mWindow = window != null ? window : (activity != null ? activity.getWindow() : null);
    }

    protected ImmersionBar(Activity activity) {
        this(activity, null);
    }

    protected ImmersionBar(Fragment fragment) {
        this(fragment.getActivity(), null);
    }

    protected ImmersionBar(DialogFragment dialogFragment) {
        this(dialogFragment.getActivity(), windowOf(dialogFragment.getDialog()));
    }

    private static Window windowOf(Dialog dialog) {
        return dialog == null ? null : dialog.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        // This stub makes a new object on each call, while the library reuses one instance per
        // activity or fragment.
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment);
    }

    public static ImmersionBar with(DialogFragment dialogFragment) {
        return new ImmersionBar(dialogFragment);
    }

    public ImmersionBar titleBar(View view) {
        mTitleBarView = view;
        return this;
    }

    public ImmersionBar titleBarMarginTop(View view) {
        mTitleBarMarginTopView = view;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        mStatusBarView = view;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mStatusBarDarkFont = isDarkFont;
        mStatusBarAlpha = statusAlpha;
        return this;
    }

    public boolean isStatusBarDarkFont() {
        return mStatusBarDarkFont;
    }

    public void init() {
        if (mWindow != null) {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setStatusBarColor(Color.TRANSPARENT);
            View decor = mWindow.getDecorView();
            int flags = decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // Below API 23 this stub only clears the light-icon flag; the library handles such
            // devices differently.
            if (mStatusBarDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        int statusBarHeight = getStatusBarHeight();
        if (mTitleBarView != null && !sAdjusted.containsKey(mTitleBarView)) {
            // Done once per view: the title bar grows by the status bar height and keeps its content below it.
            sAdjusted.put(mTitleBarView, Boolean.TRUE);
            ViewGroup.LayoutParams lp = mTitleBarView.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                mTitleBarView.setLayoutParams(lp);
            }
            mTitleBarView.setPadding(mTitleBarView.getPaddingLeft(), mTitleBarView.getPaddingTop() + statusBarHeight,
                    mTitleBarView.getPaddingRight(), mTitleBarView.getPaddingBottom());
        }
        if (mTitleBarMarginTopView != null && mTitleBarMarginTopView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                && !sAdjusted.containsKey(mTitleBarMarginTopView)) {
            sAdjusted.put(mTitleBarMarginTopView, Boolean.TRUE);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mTitleBarMarginTopView.getLayoutParams();
            lp.topMargin += statusBarHeight;
            mTitleBarMarginTopView.setLayoutParams(lp);
        }
        if (mStatusBarView != null) {
            ViewGroup.LayoutParams lp = mStatusBarView.getLayoutParams();
            if (lp != null) {
                lp.height = statusBarHeight;
                mStatusBarView.setLayoutParams(lp);
            }
            // In this stub the alpha always darkens the status bar view with black, while the
            // library uses it only where dark status bar icons cannot be shown.
            mStatusBarView.setBackgroundColor(Color.argb((int) (mStatusBarAlpha * 255), 0, 0, 0));
        }
    }

    public int getStatusBarHeight() {
        android.content.res.Resources res = mActivity != null ? mActivity.getResources()
                : android.content.res.Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
