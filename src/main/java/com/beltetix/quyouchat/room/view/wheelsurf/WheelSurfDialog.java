/*
 * Bottom-anchored popup for the room's wheel draw: it shows a meter, the bean price, the coin
 * balance and a twelve-cell prize panel, and sends spin requests to the server. Calling
 * showAtLocation triggers loadInfo, which fills the meter, tips, price and coins, and binds gifts
 * to the panel once per showing. Tapping the panel button may pass through a confirm dialog first,
 * then requestSpin posts the selected amount and, on success, starts the panel spinning and hands
 * it the result list. dismiss resets listLoaded and stops the panel, so the next showing binds
 * gifts again.
 */
package com.beltetix.quyouchat.room.view.wheelsurf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.base.ui.view.ClickImageView;
import com.beltetix.quyouchat.base.ui.view.NumberSeekBar;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.base.ui.view.LoadingDialog;
import com.beltetix.quyouchat.base.ui.view.loading.LoadingDialogs;
import com.beltetix.quyouchat.bean.http.WheelSurfGetResponse;
import com.beltetix.quyouchat.live.activity.QycH5WebViewActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.pay.activity.QycPayActivity;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.view.gift.GiftTips;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

public class WheelSurfDialog extends PopupWindow implements View.OnClickListener{

    private Context context;
    private View contentView;
    private TextView tipsText;
    private NumberSeekBar seekBar;
    private TextView maxText;
    private View helpView;
    private TextView priceText;
    private WheelSurfPanelView panelView;
    private ClickImageView panelButton;
    /**
     * Draw count sent as "num"; only selectType sets it, to 1, 10 or 100 for types 1, 2 and 3.
     */
    private int amount;
    /**
     * Indexed by type minus one, so type 1 is element 0.
     */
    private TextView[] typeViews = new TextView[3];
    private ImageView typeTipsView;
    private TextView coinText;
    private View rechargeView;
    private View ruleView;
    /**
     * One-based type; it is 0 only before the first selectType call in initViews, which lets
     * selectType skip restyling a previous button.
     */
    private int selectedType;
    /**
     * Blocks a second spin request while one is in flight; both response callbacks clear it.
     */
    private boolean requesting;
    /**
     * Bean price from loadInfo, passed to the confirm dialog; it stays 0 until a load succeeds.
     */
    private int price;

    /**
     * Makes loadInfo bind the panel's gifts at most once per showing; dismiss clears it.
     */
    private boolean listLoaded = false;

    public WheelSurfDialog(Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(LayoutRes.dialog_wheel_surf, null);
        initViews(context,contentView);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(StyleRes.FlowerAnimBottom);
    }

    private void initViews(Context context, View view){
        tipsText = view.findViewById(ViewIds.dialog_wheel_surf_tips);
        helpView = view.findViewById(ViewIds.dialog_wheel_surf_bao_help);
        helpView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        maxText = view.findViewById(ViewIds.dialog_wheel_surf_bao_max);
        seekBar = view.findViewById(ViewIds.dialog_wheel_surf_bao_seekbar);
        seekBar.setTextSize(ScreenUtil.dip2px(9));
        seekBar.setTextColor(Color.WHITE);
        // The meter is display-only here; this class sets its progress only from server responses
        // or in refresh.
        seekBar.setCanTouch(false);
        priceText = view.findViewById(ViewIds.dialog_wheel_surf_price);
        typeViews[0] = (TextView)view.findViewById(ViewIds.dialog_wheel_surf_type1);
        typeViews[1] = (TextView)view.findViewById(ViewIds.dialog_wheel_surf_type2);
        typeViews[2] = (TextView)view.findViewById(ViewIds.dialog_wheel_surf_type3);
        typeTipsView = view.findViewById(ViewIds.dialog_wheel_surf_type_tips);
        coinText = view.findViewById(ViewIds.dialog_wheel_surf_coin_num);
        rechargeView = view.findViewById(ViewIds.dialog_wheel_surf_recharge);
        ruleView = view.findViewById(ViewIds.dialog_wheel_surf_rule);
        panelView = view.findViewById(ViewIds.dialog_wheel_surf_panel);
        panelButton = view.findViewById(ViewIds.dialog_wheel_surf_panel_btn);
        panelButton.setClickListener(new ClickImageView.ClickListener() {
            @Override
            public void onClick() {
                // The confirm dialog appears only when GiftTips reports the tip as not enabled;
                // its listener ignores the enableDialog flag and always goes on to requestSpin.
                if (!GiftTips.isWheelTipEnabled(AppContext.getContext())) {
                    WheelSurfConfirmDialog dialog = new WheelSurfConfirmDialog(context, amount, price, new WheelSurfConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(boolean enableDialog) {
                            requestSpin();
                        }
                    });
                    dialog.show();
                } else {
                    requestSpin();
                }
            }
        });
        typeViews[0].setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        typeViews[1].setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        typeViews[2].setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        rechargeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        ruleView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        // Starts on type 1, so amount begins at 1 and the first button is highlighted.
        selectType(1);
    }

    /**
     * Restyles the type buttons and sets amount and the tip image; the tip is shown again even
     * when the same type is tapped twice.
     */
    private void selectType(int type){
        // Cancels any pending hide first, so an earlier tap's timer cannot cut the new two-second
        // tip short.
        typeTipsView.removeCallbacks(hideTipRunnable);
        typeTipsView.setVisibility(View.VISIBLE);
        typeTipsView.postDelayed(hideTipRunnable,2000);
        // Only the tip refresh happens on a repeated tap; styling and amount are already correct.
        if(selectedType==type)return;
        if(selectedType>0){
            typeViews[selectedType-1].setBackgroundResource(DrawableResources.shape_rect_corners_50_d01186);
            typeViews[selectedType-1].setTextColor(context.getResources().getColor(ColorRes.gray_cc));
        }
        selectedType = type;
        typeViews[selectedType-1].setBackgroundResource(DrawableResources.shape_rect_corners_50_gradient_fb32a6_ff71cb);
        typeViews[selectedType-1].setTextColor(context.getResources().getColor(ColorRes.white));
        // Each type sets its amount and aligns the tip image to the start, centre or end,
        // following the button's position in the row.
        if(selectedType==1){
            amount = 1;
            typeTipsView.setImageResource(DrawableResources.dialog_wheel_surf_type1_tips);
            typeTipsView.setScaleType(ImageView.ScaleType.FIT_START);
        }else if(selectedType==2){
            amount = 10;
            typeTipsView.setImageResource(DrawableResources.dialog_wheel_surf_type2_tips);
            typeTipsView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }else if(selectedType==3){
            amount = 100;
            typeTipsView.setImageResource(DrawableResources.dialog_wheel_surf_type3_tips);
            typeTipsView.setScaleType(ImageView.ScaleType.FIT_END);
        }
    }

    private Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            typeTipsView.setVisibility(View.GONE);
        }
    };

    /**
     * Asks the server for one draw of amount beans, then drives the panel with the result.
     */
    private void requestSpin(){
        // Returns silently while a request is pending or the panel is busy; isSpinning also stays
        // true through the final blink until the award dialog opens.
        if(requesting || panelView.isSpinning())return;
        requesting = true;
        // The loading dialog goes to postWithDialog, and both callbacks dismiss it themselves.
        final LoadingDialog loading = LoadingDialogs.create(context, "", false);
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("roomid", RoomManager.getInstance().getRoomId());
        map.put("num", String.valueOf(amount));
        SignedApi.postWithDialog(loading, ServerUrls.getApiUrl("/live/wheelsurf/run"), map, new JsonHttpResponseHandler(WheelSurfGetResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                requesting = false;
                if(loading!=null){
                    LoadingDialogs.dismiss(loading);
                }
                ChatUtils.showToast(context.getResources().getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                requesting = false;
                if(loading!=null){
                    LoadingDialogs.dismiss(loading);
                }
                // On result 1 the meter and coin balance update, the spin starts, and the gift
                // list goes to the panel; a missing or empty list is sent as null with total 0,
                // which makes the panel stop without an award.
                if (response.getResult() == 1) {
                    WheelSurfGetResponse res = (WheelSurfGetResponse) response;
                    if(res.getData()!=null){
                        seekBar.setProgress(res.getData().getBao_val());
                    }
                    // Because requestSpin refuses to run while the panel spins, this normally
                    // starts a fresh spin.
                    if(!panelView.isSpinning()){
                        panelView.startSpin();
                    }
                    if(res.getData()!=null){
                        coinText.setText(String.valueOf(res.getData().getCoin()));
                        if(res.getData().getList()==null || res.getData().getList().size()<=0){
                            panelView.onSpinResult(null,0);
                        }else{
                            panelView.onSpinResult(res.getData().getList(),res.getData().getTotal());
                        }
                    }else{
                        panelView.onSpinResult(null,0);
                    }
                }
                else if (response.getResult() == -5) {
                    final CommonDialog dialog = new CommonDialog(context);
                    dialog.setMessage("你当前幸运豆不足，无法抽奖，请先去充值。");
                    dialog.setNegativeButton("", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton("", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            QycPayActivity.launchFromSource(context,"");
                        }
                    });
                    dialog.show();
                } else {
                    // Any other result shows the server's message as a toast.
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listLoaded = false;
        if(panelView!=null){
            panelView.stop();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.dialog_wheel_surf_type1) {
            selectType(1);
        } else if (id == ViewIds.dialog_wheel_surf_type2) {
            selectType(2);
        } else if (id == ViewIds.dialog_wheel_surf_type3) {
            selectType(3);
        } else if (id == ViewIds.dialog_wheel_surf_recharge) {
            QycPayActivity.launchFromSource(context,"");
        } else if (id == ViewIds.dialog_wheel_surf_rule) {
            Intent intent = new Intent(context, QycH5WebViewActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("hall_master_data",ServerUrls.articleUrl);
            context.startActivity(intent);
        } else if (id == ViewIds.dialog_wheel_surf_bao_help) {
            Intent intent = new Intent(context, QycH5WebViewActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("hall_master_data",ServerUrls.privacyUrl);
            context.startActivity(intent);
        }
    }

    /**
     * Fetches the wheel's current state without a loading dialog; no onFailure is overridden, so a
     * failed load leaves the views as they were.
     */
    public void loadInfo(){
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("roomid", RoomManager.getInstance().getRoomId());
        SignedApi.post(ServerUrls.getApiUrl("/live/wheelsurf/get"), map, new JsonHttpResponseHandler(WheelSurfGetResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    WheelSurfGetResponse res = (WheelSurfGetResponse) response;
                    if(res.getData()!=null){
                        // The maximum is set before the progress, so the progress is read against
                        // the new full value.
                        seekBar.setMax(res.getData().getFull_bao_val());
                        maxText.setText(String.valueOf(res.getData().getFull_bao_val()));
                        seekBar.setProgress(res.getData().getBao_val());
                        if(!TextUtils.isEmpty(res.getData().getTips())) {
                            tipsText.setText(Html.fromHtml(res.getData().getTips()));
                        }else{
                            tipsText.setText("");
                        }
                        // Stored for the confirm dialog, then shown followed by a fixed text.
                        price = res.getData().getPrice();
                        priceText.setText(String.valueOf(res.getData().getPrice()+"金币可购买一个幸运豆"));
                        coinText.setText(String.valueOf(res.getData().getCoin()));
                        // Gifts bind only when the list has exactly 12 entries, one for each panel
                        // cell; any other size leaves the panel unchanged.
                        if(!listLoaded && res.getData().getList()!=null && res.getData().getList().size()==12){
                            listLoaded = true;
                            panelView.bindGifts(res.getData().getList());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        loadInfo();
    }

    /**
     * Fills the meter to its maximum right away, then reloads; when the load succeeds, the
     * server's value replaces the full meter.
     */
    public void refresh(){
        if(seekBar!=null){
            seekBar.setProgress(seekBar.getMax());
        }
        loadInfo();
    }
}
