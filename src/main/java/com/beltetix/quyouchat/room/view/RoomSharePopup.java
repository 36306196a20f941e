/*
 * Bottom share popup with four targets; tapping one dismisses the popup and requests share data
 * from /live/share/get with a type from 0 to 3. The sharing flag blocks a second request until the
 * current one succeeds or fails. With a ShareCallback, the request carries the callback's uid as
 * roomid plus type video and the result goes to the callback; a RoomHost, if given, also receives
 * it, and without one the title switches to video-invite text.
 */
package com.beltetix.quyouchat.room.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.http.RoomShareResponse;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.ui.RoomHost;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

public class RoomSharePopup extends PopupWindow {

    private Context context;
    private View contentView;
    private LinearLayout wxButton;
    private LinearLayout wxFriendsButton;
    private LinearLayout qqButton;
    private LinearLayout qzoneButton;

    private RoomHost listener;
    /**
     * True while a share request is in flight; reset in both onSuccess and onFailure so a later
     * tap can share again.
     */
    private boolean sharing;
    private ShareCallback callback;


    public RoomSharePopup(Context context, RoomHost listener, ShareCallback callback) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.callback = callback;
        contentView = LayoutInflater.from(context).inflate(LayoutRes.pw_room_share_layout, null);
        initViews();
        setContentView(contentView);

        // Passing 0 for both specs measures the layout unconstrained; the popup itself is then
        // sized to full width and content height below.
        contentView.measure(0, 0);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(StyleRes.FlowerAnimBottom);
    }

    /**
     * Returns at once while a request is pending: if the popup is shown again and a target tapped
     * before the first reply, that second call sends nothing.
     */
    private void shareTo(final int type) {
        if (sharing) {
            return;
        }
        sharing = true;
        HashMap<String, String> param = ChatUtils.getAuthParams();
        // A callback switches the request to video sharing keyed by callback.getUid(); without
        // one, the current room id from RoomManager is used and no type is sent.
        if (callback != null) {
            param.put("roomid", callback.getUid());
            param.put("type", "video");
        } else {
            param.put("roomid", RoomManager.getInstance().getRoomId());
        }
        SignedApi.post(ServerUrls.getApiUrl("/live/share/get"), param, new JsonHttpResponseHandler(RoomShareResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                sharing = false;
                // When both listener and callback are set, both receive the same type and data; a
                // result other than 1 shows the server's msg as a toast instead.
                if (response.getResult() == 1) {
                    RoomShareResponse shareResponse = (RoomShareResponse) response;
                    if (listener != null) {
                        listener.showShareResult(type, shareResponse.getData());
                    }
                    if (callback != null) {
                        callback.onShareResult(type, shareResponse.getData());
                    }
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                sharing = false;
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }
        });
    }

    private void initViews() {
        TextView title = contentView.findViewById(ViewIds.room_share_title);
        // Without a RoomHost the title is replaced with video-invite text; otherwise the layout's
        // own title stays.
        if (listener == null) {
            title.setText("邀请好友看视频");
        }
        wxButton = contentView.findViewById(ViewIds.room_share_wx);
        wxFriendsButton = contentView.findViewById(ViewIds.room_share_wx_friends);
        qqButton = contentView.findViewById(ViewIds.room_share_qq);
        qzoneButton = contentView.findViewById(ViewIds.room_share_qzone);

        // Each button dismisses first, then calls shareTo with a fixed type: wxButton 0,
        // wxFriendsButton 1, qqButton 2, qzoneButton 3. These are the numbers that listener and
        // callback receive.
        wxButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                shareTo(0);
            }
        }));
        wxFriendsButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                shareTo(1);
            }
        }));
        qqButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                shareTo(2);
            }
        }));
        qzoneButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                shareTo(3);
            }
        }));

    }

    /**
     * Shows the popup at the bottom of parent's window with no offset.
     */
    public void showBelow(View parent) {
        int[] a = new int[2];
        parent.getLocationOnScreen(a);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Lets a caller outside RoomHost receive share data; getUid is sent as roomid in place of the
     * current room id.
     */
    public interface ShareCallback {
        void onShareResult(int type, RoomShareResponse.RoomShare roomShare);

        String getUid();
    }

}
