/*
 * Screen where a user checks and requests permission to host live streams. onCreate binds the
 * RoomApplyData passed in the "data" extra. bindApplyData shows up to four requirement rows
 * (realname, realperson, charm level, QQ/WeChat), styles each row's button by its status, and sets
 * the apply button from the overall state. Row buttons open the matching screen and set
 * needRefreshOnResume, so onResume fetches fresh data through checkLiveApply. In state -2 the
 * apply button asks for confirmation; startLiveApply then posts the request and, on success, calls
 * checkLiveApply to redraw with the server's new state.
 */
package com.beltetix.quyouchat.room.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.appfaceauth.activity.QycAppfaceAuthActivity;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.bean.Banner;
import com.beltetix.quyouchat.bean.http.RoomApplyResponse;
import com.beltetix.quyouchat.my.activity.QycFillinWechatQqActivity;
import com.beltetix.quyouchat.my.activity.QycRealnameActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;
import app.imageloader.ImageLoaderClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class QycLiveApplyActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private RelativeLayout backButton;
    /**
     * Set when a row button leaves for another screen and cleared by onResume, which then reloads
     * once so the requirement statuses reflect what the user did there.
     */
    private boolean needRefreshOnResume = false;

    private ImageView bannerView;
    private Banner banner;

    private View realNameLayout;
    private TextView realNameTitleView;
    private TextView realNameContentView;
    private TextView realNameButton;

    private View appfaceAuthLayout;
    private TextView appfaceTitleView;
    private TextView appfaceContentView;
    private TextView appfaceButton;

    private View charmLevelLayout;
    private TextView charmLevelTitleView;
    private TextView charmLevelContentView;
    private TextView charmLevelButton;

    private View wechatQqLayout;
    private TextView wechatQqTitleView;
    private TextView wechatQqContentView;
    private TextView wechatQqButton;

    private TextView applyButton;

    /**
     * Copied from the realname config and forwarded as the "realpersoncomplete" extra to the face
     * auth screen; it keeps its last value, or 0, when the realname config is null.
     */
    private int realPersonComplete;

    /**
     * Shows a progress dialog via loading and dismisses it in both callbacks; only result 1 counts
     * as success, and any other result shows the server message.
     */
    private void startLiveApply() {
        loading();
        HashMap<String,String> params = ChatUtils.getAuthParams();
        // The request body is only the common auth parameters from ChatUtils.
        SignedApi.post(ServerUrls.getApiUrl("/live/anchor/startLiveAddCheck"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse t) {
                dismissProgressDialog();
                if (t.getResult() == 1) {
                    ChatUtils.showToast("提交开播申请成功");
                    // Re-queries the status instead of assuming one, so the apply button shows
                    // whatever state the server now reports.
                    checkLiveApply();
                } else {
                    ChatUtils.showToast(t.getMsg());
                }
            }
        });
    }

    private void checkLiveApply() {
        HashMap<String,String> params = ChatUtils.getAuthParams();
        // Unlike startLiveApply this shows no progress dialog; the handler is built with
        // RoomApplyResponse.class, which the cast in onSuccess relies on.
        SignedApi.post(ServerUrls.getApiUrl("/live/anchor/check"), params, new JsonHttpResponseHandler(RoomApplyResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse t) {
                RoomApplyResponse resp = (RoomApplyResponse) t;
                // On success the data goes through the same bindApplyData used in onCreate, so a
                // refresh re-applies every row and button.
                if (t.getResult() == 1) {
                    bindApplyData(resp.getData());
                } else {
                    ChatUtils.showToast(t.getMsg());
                }
            }
        });
    }

    /**
     * Keeps the banner so onClick can route taps on it; a null argument hides the banner view.
     */
    private void showBanner(Banner b) {
        if(b != null) {
            banner = b;
            bannerView.setVisibility(View.VISIBLE);
            new ImageLoaderClient().loadWebp(bannerView, banner.getImgUrl());
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    private void bindApplyData(RoomApplyResponse.RoomApplyData data) {
        // With no data or no cfg, all four rows are hidden and the method returns early, leaving
        // the banner and apply button as they were.
        if (data == null || data.getCfg() == null) {
            realNameLayout.setVisibility(View.GONE);
            appfaceAuthLayout.setVisibility(View.GONE);
            charmLevelLayout.setVisibility(View.GONE);
            wechatQqLayout.setVisibility(View.GONE);
            return;
        }

        // A null banner leaves both the banner view and the stored banner unchanged.
        if(data.getBanner() != null) {
            showBanner(data.getBanner());
        }

        RoomApplyResponse.RoomApplyCfg cfg = data.getCfg();

        // Each row follows the same rule: a non-null config fills title, intro and button, and a
        // null one hides the row.
        if (cfg.getRealname() != null) {
            realNameLayout.setVisibility(View.VISIBLE);
            realNameTitleView.setText(cfg.getRealname().getTitle_word());
            realNameContentView.setText(cfg.getRealname().getIntro_word());
            styleActionButton(realNameButton, cfg.getRealname().getStatus());
            realPersonComplete = cfg.getRealname().getRealpersoncomplete();
        } else {
            realNameLayout.setVisibility(View.GONE);
        }

        if (cfg.getRealperson() != null) {
            appfaceAuthLayout.setVisibility(View.VISIBLE);
            appfaceTitleView.setText(cfg.getRealperson().getTitle_word());
            appfaceContentView.setText(cfg.getRealperson().getIntro_word());
            styleActionButton(appfaceButton, cfg.getRealperson().getStatus());
        } else {
            appfaceAuthLayout.setVisibility(View.GONE);
        }

        if (cfg.getCharm_level() != null) {
            charmLevelLayout.setVisibility(View.VISIBLE);
            charmLevelTitleView.setText(cfg.getCharm_level().getTitle_word());
            charmLevelContentView.setText(cfg.getCharm_level().getIntro_word());
            styleActionButton(charmLevelButton, cfg.getCharm_level().getStatus());
        } else {
            charmLevelLayout.setVisibility(View.GONE);
        }

        if (cfg.getQq() != null) {
            wechatQqLayout.setVisibility(View.VISIBLE);
            wechatQqTitleView.setText(cfg.getQq().getTitle_word());
            wechatQqContentView.setText(cfg.getQq().getIntro_word());
            styleActionButton(wechatQqButton, cfg.getQq().getStatus());
        } else {
            wechatQqLayout.setVisibility(View.GONE);
        }

        // State drives the apply button: 0 and -1 get the gray style, -2 the main style with a
        // confirm dialog, and 1 the main style labeled for going live; any other value leaves the
        // button unchanged.
        int status = data.getState();
        if (status == 0) {
            applyButton.setBackgroundResource(DrawableResources.shape_rect_corners_50_eeeeee);
            applyButton.setText("立即申请开播");
            applyButton.setTextColor(getResources().getColor(ColorRes.black_light_333333));
            // States 0 and -1 hand a null listener to DotOnclickListener, replacing the listener
            // initView set.
            applyButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        } else if (status == -1) {
            applyButton.setBackgroundResource(DrawableResources.shape_rect_corners_50_eeeeee);
            applyButton.setText("审核中");
            applyButton.setTextColor(getResources().getColor(ColorRes.black_light_333333));
            applyButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        } else if (status == -2) {
            applyButton.setBackgroundResource(DrawableResources.btn_circle_bg_selector);
            applyButton.setText("立即申请开播");
            applyButton.setTextColor(getResources().getColor(ColorRes.main_btn_text_color));
            // Only this state opens the confirmation dialog; choosing to apply dismisses it and
            // calls startLiveApply, while cancelling only dismisses.
            applyButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog is final so the button callbacks below can dismiss it.
                    final CommonDialog dialog = new CommonDialog(QycLiveApplyActivity.this);
                    dialog.setMessage("申请开播将会提交平台审核，是否申请？");
                    dialog.setPositiveButton("申请", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            startLiveApply();
                        }
                    });
                    dialog.setNegativeButton("取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }));
        } else if (status == 1) {
            applyButton.setBackgroundResource(DrawableResources.btn_circle_bg_selector);
            applyButton.setText("立即开播");
            applyButton.setTextColor(getResources().getColor(ColorRes.main_btn_text_color));
            applyButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        }

    }

    /**
     * Status 2 and 1 give gray, labeled buttons; status 0 gives the main style with a label chosen
     * by button id and routes clicks to this activity's onClick. Example: the charm-level row with
     * status 0 shows "去提升", while the realname and realperson rows both fall to "去认证". Other
     * status values leave the button untouched.
     */
    private void styleActionButton(TextView button, int status) {
        if (status == 2) {
            button.setBackgroundResource(DrawableResources.shape_rect_corners_5_eaeaea);
            button.setText("已完成");
            button.setTextColor(getResources().getColor(ColorRes.black_light_333333));
            button.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        } else if (status == 1) {
            button.setBackgroundResource(DrawableResources.shape_rect_corners_5_eaeaea);
            button.setText("审核中");
            button.setTextColor(getResources().getColor(ColorRes.black_light_333333));
            button.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        } else if (status == 0) {
            button.setBackgroundResource(DrawableResources.btn_bg_selector);
            if (button.getId() == ViewIds.live_apply_charm_level_btn) {
                button.setText("去提升");
            } else if (button.getId() == ViewIds.live_apply_wechat_qq_btn) {
                button.setText("去填写");
            } else {
                button.setText("去认证");
            }
            button.setTextColor(getResources().getColor(ColorRes.main_btn_text_color));
            button.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        }
    }

    /**
     * Must run after setContentView and before bindApplyData, since binding writes to the views
     * collected here.
     */
    public void initView() {
        titleView = findViewById(ViewIds.top_title);
        titleView.setText("直播申请");
        backButton = findViewById(ViewIds.top_back);
        // Back, banner and row button clicks all go through this activity's onClick, wrapped by
        // DotOnclickListener.
        backButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        bannerView = findViewById(ViewIds.live_apply_banner);
        bannerView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        applyButton = findViewById(ViewIds.live_apply_btn);
        applyButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        realNameLayout = findViewById(ViewIds.live_apply_real_name_layout);
        realNameTitleView = findViewById(ViewIds.live_apply_real_name_title);
        realNameContentView = findViewById(ViewIds.live_apply_real_name_content);
        realNameButton = findViewById(ViewIds.live_apply_real_name_btn);

        appfaceAuthLayout = findViewById(ViewIds.live_apply_appface_auth_layout);
        appfaceTitleView = findViewById(ViewIds.live_apply_appface_auth_title);
        appfaceContentView = findViewById(ViewIds.live_apply_appface_auth_content);
        appfaceButton = findViewById(ViewIds.live_apply_appface_auth_btn);

        charmLevelLayout = findViewById(ViewIds.live_apply_charm_level_layout);
        charmLevelTitleView = findViewById(ViewIds.live_apply_charm_level_title);
        charmLevelContentView = findViewById(ViewIds.live_apply_charm_level_content);
        charmLevelButton = findViewById(ViewIds.live_apply_charm_level_btn);

        wechatQqLayout = findViewById(ViewIds.live_apply_wechat_qq_layout);
        wechatQqTitleView = findViewById(ViewIds.live_apply_wechat_qq_title);
        wechatQqContentView = findViewById(ViewIds.live_apply_wechat_qq_content);
        wechatQqButton = findViewById(ViewIds.live_apply_wechat_qq_btn);

        realNameButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        appfaceButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        charmLevelButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        wechatQqButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    @Override
    public void onClick(View view) {
        // Every row button sets needRefreshOnResume before leaving, so returning to this screen
        // triggers one status refresh.
        int resid = view.getId();
        if (resid == ViewIds.top_back) {
            finish();
        } else if (resid == ViewIds.live_apply_real_name_btn) {
            needRefreshOnResume = true;
            QycRealnameActivity.start(this);
        } else if (resid == ViewIds.live_apply_appface_auth_btn) {
            needRefreshOnResume = true;
            Intent intent = new Intent(this, QycAppfaceAuthActivity.class);
            // Passes the real-person completion value taken from the realname config, not from the
            // realperson config.
            intent.putExtra("realpersoncomplete", realPersonComplete);
            startActivity(intent);
        } else if (resid == ViewIds.live_apply_charm_level_btn) {
            needRefreshOnResume = true;
            // The charm-level row opens a web page built from the API base URL instead of a native
            // screen.
            String url = ServerUrls.getApiUrl("/event/jump/mylevel");
            LinkRouter.openWebPage(this, "我的等级", url);
        } else if (resid == ViewIds.live_apply_wechat_qq_btn) {
            needRefreshOnResume = true;
            startActivity(new Intent(QycLiveApplyActivity.this, QycFillinWechatQqActivity.class));
        } else if(resid == ViewIds.live_apply_banner) {
            if(banner != null ) {
                LinkRouter.handleBannerClick(new WeakReference<Context>(this), banner, banner.getType());
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_live_apply);
        initView();
        // With no "data" extra this is null, and bindApplyData then hides every row.
        RoomApplyResponse.RoomApplyData data = (RoomApplyResponse.RoomApplyData)getIntent().getSerializableExtra("data");
        bindApplyData(data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so a later resume with no new row click does not
        // reload again.
        if (needRefreshOnResume) {
            needRefreshOnResume = false;
            checkLiveApply();
        }
    }

}
