/*
 * Shows the end-of-live dialog for one user, with a round avatar and nickname and buttons to go
 * back, follow the user or open their profile. The constructor builds the views first and then
 * asks the server about this viewer's relation to the user, hiding the follow button if they
 * already follow. A successful follow request also hides the button. Going back or opening the
 * profile dismisses the dialog and tells the host, set through setCallback, to start its
 * countdown.
 */
package com.beltetix.quyouchat.room.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.UserTipsResponse;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.ui.RoomHost;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

/**
 * 直播结束弹窗：显示头像、昵称，可关注或进入用户页
 */
public class LiveEndDialog extends Dialog implements View.OnClickListener {


    private RoomHost callback;
    private Context context;
    private String nickname;

    /**
     * Converted to a string once so both requests and the profile link can pass it directly.
     */
    private String uid;
    private View followButton;

    public LiveEndDialog(Context context, int uid, String avatar, String nickname) {
        super(context, StyleRes.FlowerDialogStyleBottom);
        this.context = context;
        this.uid=String.valueOf(uid);
        this.nickname=nickname;
        // initViews must run before loadUserTips, since the tips response writes to followButton,
        // which initViews assigns.
        initViews(avatar);
        loadUserTips();
    }


    private void followUser() {
        // Starts from the shared auth parameters and adds the target user; result 1 counts as
        // success, and any other result shows the server's message instead.
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("follow_uid", uid);
        SignedApi.post(ServerUrls.getApiUrl("/live/fans/follow"),
                params, new JsonHttpResponseHandler(HttpBaseResponse.class) {

                    @Override
                    public void onSuccess(HttpBaseResponse response) {

                        if (response.getResult() == 1) {
                            ChatUtils.showToast(context.getString(StringResourceIds.follow_success));
                            // followButton stays null when initViews found no window, so this
                            // check skips the hide in that case.
                            if (followButton!=null){
                                followButton.setVisibility(View.GONE);
                            }
                        } else {
                            ChatUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    private void loadUserTips() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        // The room id comes from the RoomManager singleton at the moment the dialog is created.
        params.put("roomid", RoomManager.getInstance().getRoomId());
        params.put("tuid", uid);
        SignedApi.post(ServerUrls.getApiUrl("/live/room/user_tips/v2"),
                params, new JsonHttpResponseHandler(UserTipsResponse.class) {

                    @Override
                    public void onSuccess(HttpBaseResponse response) {

                        if (response.getResult() == 1) {
                            UserTipsResponse res=(UserTipsResponse) response;

                            if(res.getData()!=null && res.getData().getUserinfo()!=null){
                                // A follow value of 1 means already followed; any other value, a
                                // failed result or missing data leaves the button visible.
                                if (res.getData().getUserinfo().getFollow()==1) {
                                    followButton.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                });
    }


    private void initViews(String avatar) {

        Window window = getWindow();
        // Without a window nothing is inflated, no listeners are set and followButton stays null.
        if (window != null) {
            window.setContentView(LayoutRes.dialog_live_end);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) ScreenMetrics.width;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            View backView = findViewById(ViewIds.dialog_live_end_back);

            followButton = findViewById(ViewIds.dialog_live_end_follow);
            View p2pView = findViewById(ViewIds.dialog_live_end_to_p2p);

            ImageView userPhoto = findViewById(ViewIds.dialog_live_end_photo);
            GlideImageLoader.loadCircleImage(userPhoto, avatar);

            TextView user = findViewById(ViewIds.dialog_live_end_nickname);
            // An empty or null nickname yields an empty label instead of any text the layout
            // defines.
            if (!TextUtils.isEmpty(nickname)) {
                user.setText(nickname);
            }else
            {
                user.setText("");
            }

            backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
            followButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
            p2pView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));


        }
    }

    public void setCallback(RoomHost cb) {
        callback = cb;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back and profile both dismiss before calling the host; follow leaves the dialog open and
        // only hides its button on success.
        if (id == ViewIds.dialog_live_end_back) {
            dismiss();
            callback.startCountdown();
        } else if (id == ViewIds.dialog_live_end_follow) {
            followUser();
        } else if (id == ViewIds.dialog_live_end_to_p2p) {
            dismiss();
            // Opens the profile with the RoomManager room notice and a fixed source label, then
            // starts the countdown; callback must already be set.
            LinkRouter.openUserInfo(context, uid, RoomManager.getInstance().getRoomNotice(),"观众直播结束页");
            callback.startCountdown();
        }
    }
}
