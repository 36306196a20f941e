/*
 * Bottom-anchored popup for the room PK entry. Each time it is shown it fetches the user's latest
 * PK record and writes it under a fixed prefix, and on the very first showing it also opens the PK
 * intro dialog. Its intro button opens that dialog again on demand. Its invite button closes the
 * popup and tells the room view to hide its loading state. The room view passed in may be null,
 * and then only the dismissal happens.
 */
package com.beltetix.quyouchat.room.view.pk;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.bean.http.StringResponse;
import com.beltetix.quyouchat.room.ui.RoomView;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

public class PkInvitePopup extends PopupWindow implements View.OnClickListener{
    private Context context;
    private View contentView;

    private View inviteButton;
    private View introButton;
    private TextView countText;

    /**
     * Room view notified when the invite button is pressed; may be null, which onClick checks.
     */
    private RoomView pkListener;

    public PkInvitePopup(Context context, RoomView pkListener) {
        super(context);
        this.context = context;
        this.pkListener = pkListener;
        contentView = LayoutInflater.from(context).inflate(LayoutRes.pw_room_pk, null);
        initViews(contentView);
        this.setContentView(contentView);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        // A fully transparent background, so only what the inflated layout draws is visible.
        this.setBackgroundDrawable(new ColorDrawable(0));
        // 设置弹出窗体动画效果
        this.setAnimationStyle(StyleRes.FlowerAnimBottom);
    }

    /**
     * Runs on every showing, so the text reflects the server's latest value each time; the text
     * changes only when the result is 1 and the data is not null.
     */
    private void loadRecord() {
        HashMap<String, String> requestMap = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/live/pk/getPkRecord"), requestMap, new JsonHttpResponseHandler(
                StringResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse data) {
                if (data.getResult() == 1) {
                    StringResponse response = (StringResponse) data;
                    if (response.getData() != null) {
                        countText.setText(String.valueOf("最新战绩：" + response.getData()));
                    }
                }
            }
        });
    }

    /**
     * Both buttons share this popup as their listener, and onClick tells them apart by view id.
     */
    private void initViews(View view) {
        inviteButton = view.findViewById(ViewIds.pw_room_pk_invite_btn);
        introButton = view.findViewById(ViewIds.pw_room_pk_intro_btn);
        countText = view.findViewById(ViewIds.pw_room_pk_count);
        inviteButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        introButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    private void showIntroDialog(){
        new PkIntroDialog(context).show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.pw_room_pk_invite_btn) {
            dismiss();
            if (pkListener != null) {
                pkListener.hideLoading();
            }
        } else if (id == ViewIds.pw_room_pk_intro_btn) {
            showIntroDialog();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        loadRecord();
        // The flag defaults to true and is written as false before the dialog opens, so the intro
        // appears automatically only on the first showing made with these preferences; later
        // showings rely on the intro button.
        Boolean first = (Boolean) AppConfig.getInstance().getPrefs().get("room_pk_click_first", true);
        if (first) {
            AppConfig.getInstance().getPrefs().put("room_pk_click_first", false);
            showIntroDialog();
        }
    }
}
