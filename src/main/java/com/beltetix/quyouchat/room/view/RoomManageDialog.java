/*
 * Bottom dialog that lets the current user moderate one room member: make or remove them as admin,
 * gag them briefly or permanently, or lift a gag. The constructor stores the target user, the
 * flags and the mystery value, then builds the views and decides which buttons appear. Each click
 * posts one signed request through SignedApi, built from ChatUtils auth parameters plus the target
 * and RoomManager's room id, and then dismisses the dialog. The server's reply only surfaces as a
 * toast. The flags are never refreshed, so labels and actions reflect the state passed at
 * construction.
 */
package com.beltetix.quyouchat.room.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

public class RoomManageDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private Window window;

    /**
     * canGag widens who sees the gag buttons in updateButtons; isAdmin and isGagged choose both
     * the button labels and which request a click sends.
     */
    private boolean canGag;
    private boolean isAdmin;
    private boolean isGagged;
    private String chatRoomId;
    /**
     * targetUid is sent as tuid to the chat endpoints and as target_uid to the admin endpoints;
     * mystery goes into every request as a decimal string.
     */
    private String targetUid;
    private int mystery;

    private TextView setBtn;
    private TextView gag15Btn;
    private TextView gagBtn;
    private TextView cancelBtn;
    private View setLine;
    private View gag15Line;
    private View gagLine;

    /**
     * initViews runs here, so every view field is set and the labels are decided before the caller
     * can show the dialog.
     */
    public RoomManageDialog(Context context, String chatRoomId, boolean canGag,
                            boolean isAdmin, boolean isGagged, String targetUid, int mystery) {
        super(context, StyleRes.DialogStyleBottom);
        this.context = context;
        this.chatRoomId=chatRoomId;
        this.canGag=canGag;
        this.isAdmin=isAdmin;
        this.isGagged=isGagged;
        this.targetUid=targetUid;
        this.mystery=mystery;
        initViews(context);
    }

    /**
     * onClick passes 1 from the short-gag button and 2 from the permanent one. The room id comes
     * from RoomManager, not from chatRoomId. A result of 1 counts as success; any other non-null
     * reply shows the server's msg, and a null reply shows nothing.
     */
    private void banChat(int type){
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("tuid", targetUid);
        map.put("roomid", RoomManager.getInstance().getRoomId());
        map.put("type", type + "");//1: 15分钟, 2: 永久
        map.put("mystery", mystery + "");
        SignedApi.post(ServerUrls.getApiUrl("/live/chat/banChat"), map, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable t) {
                // onClick dismisses the dialog right after posting, so the toast uses the stored
                // context rather than any view of the dialog.
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (httpBaseResponse != null && httpBaseResponse.getResult() == 1) {
                    ChatUtils.showToast("禁言操作成功");
                } else if (httpBaseResponse != null) {
                    ChatUtils.showToast(httpBaseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Same reply handling as setAdmin but against /live/admin/remove, and without the chatRoomid
     * field.
     */
    private void removeAdmin(){
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("target_uid", targetUid);
        map.put("mystery", mystery + "");
        map.put("roomid", RoomManager.getInstance().getRoomId());
        SignedApi.post(ServerUrls.getApiUrl("/live/admin/remove"), map, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable t) {
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (httpBaseResponse != null && httpBaseResponse.getResult() == 1) {
                    ChatUtils.showToast("操作成功");
                } else if (httpBaseResponse != null) {
                    ChatUtils.showToast(httpBaseResponse.getMsg());
                }
            }
        });
    }

    /**
     * The content view has to be set before the findViewById calls below. The window is stretched
     * to ScreenMetrics.screenWidth, cast to int pixels, and wraps its content in height.
     */
    private void initViews(Context context){
        window = getWindow();
        window.setContentView(LayoutRes.dialog_manage_list);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width= (int) ScreenMetrics.screenWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setBtn = findViewById(ViewIds.live_manage_set);
        gag15Btn = findViewById(ViewIds.live_manage_gag_15);
        gagBtn = findViewById(ViewIds.live_manage_gag);
        cancelBtn = findViewById(ViewIds.live_manage_cancel);

        setLine = findViewById(ViewIds.live_manage_set_line);
        gag15Line = findViewById(ViewIds.live_manage_gag_15_line);
        gagLine = findViewById(ViewIds.live_manage_gag_line);

        // All four buttons share this dialog as the click handler, each wrapped by
        // DotOnclickListener; onClick tells them apart by view id.
        setBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        gag15Btn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        gagBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        cancelBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        updateButtons();
    }

    private void setAdmin(){
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("target_uid", targetUid);
        map.put("roomid", RoomManager.getInstance().getRoomId());
        // Only this request sends the chatRoomId given to the constructor, under the key
        // chatRoomid, alongside RoomManager's room id.
        map.put("chatRoomid", chatRoomId);
        map.put("mystery", mystery + "");
        SignedApi.post(ServerUrls.getApiUrl("/live/admin/set"), map, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable t) {
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (httpBaseResponse != null && httpBaseResponse.getResult() == 1) {
                    ChatUtils.showToast("操作成功");
                } else if (httpBaseResponse != null) {
                    ChatUtils.showToast(httpBaseResponse.getMsg());
                }
            }
        });
    }

    // Admin setting is only shown when the user's id matches the room id; gagging also when canGag is set
    private void updateButtons() {
        if (((AppConfig.getInstance().getGender() + "").equals(RoomManager.getInstance().getRoomId()))) {
            setBtn.setVisibility(View.VISIBLE);
            setLine.setVisibility(View.VISIBLE);
            // The label has to match the branch onClick takes: isAdmin true sends removeAdmin,
            // false sends setAdmin.
            if (isAdmin){
                setBtn.setText("解除管理员");
            } else {
                setBtn.setText("设为管理员");
            }
        } else {
            setBtn.setVisibility(View.GONE);
            setLine.setVisibility(View.GONE);
        }

        if (((AppConfig.getInstance().getGender() + "").equals(RoomManager.getInstance().getRoomId())) || (canGag)) {
            // When the member is already gagged, the permanent button is hidden and the short-gag
            // button is relabelled to lift the gag, because onClick sends unbanChat from that
            // button whenever isGagged is true.
            if (isGagged) {
                gagBtn.setVisibility(View.GONE);
                gagLine.setVisibility(View.GONE);
                gag15Btn.setVisibility(View.VISIBLE);
                gag15Line.setVisibility(View.VISIBLE);
                gag15Btn.setText("解除禁言");
            } else {
                gagBtn.setVisibility(View.VISIBLE);
                gagLine.setVisibility(View.VISIBLE);
                gag15Btn.setVisibility(View.VISIBLE);
                gag15Line.setVisibility(View.VISIBLE);
                gag15Btn.setText("禁言15分钟");
                gagBtn.setText("永久禁言");
            }
        }
    }

    /**
     * Lifts a gag on targetUid in RoomManager's room; unlike banChat, no type field is sent.
     */
    private void unbanChat(){
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("tuid", targetUid);
        map.put("roomid", RoomManager.getInstance().getRoomId());
        map.put("mystery", mystery + "");
        SignedApi.post(ServerUrls.getApiUrl("/live/chat/unbanChat"), map, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable t) {
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (httpBaseResponse != null && httpBaseResponse.getResult() == 1) {
                    ChatUtils.showToast("解除禁言成功");
                } else if (httpBaseResponse != null) {
                    ChatUtils.showToast(httpBaseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Each action dismisses right after posting its request, without waiting for the reply; cancel
     * only dismisses. Example: with isGagged true, tapping the short-gag button calls unbanChat,
     * not banChat(1).
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.live_manage_set) {
            if(isAdmin){
                removeAdmin();
            } else {
                setAdmin();
            }
            dismiss();
        } else if (id == ViewIds.live_manage_gag_15) {
            if(isGagged){
                unbanChat();
            } else {
                banChat(1);
            }
            dismiss();
        } else if (id == ViewIds.live_manage_gag) {
            banChat(2);
            dismiss();
        } else if (id == ViewIds.live_manage_cancel) {
            dismiss();
        }
    }
}
