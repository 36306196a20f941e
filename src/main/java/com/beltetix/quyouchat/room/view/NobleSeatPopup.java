/*
 * Bottom popup that lists the users in the current room's noble seats, plus a footer about the
 * viewer's own nobility. Each showAtLocation posts the room id with auth params to
 * /live/room/nobilitySeat, and a successful reply goes to renderSeatData, which refills the
 * adapter and sets the footer. NobleSeatAdapter binds each row and shows a masked row for mystery
 * users. The go button dismisses the popup and opens the nobility page, the title shows a toast,
 * and row taps go to whatever listener setOnItemClickListener installed.
 */
package com.beltetix.quyouchat.room.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.toast.ToastHelper;
import com.beltetix.quyouchat.bean.http.RoomRoyalSeatResponse;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.noble.NobleHelper;
import com.beltetix.quyouchat.room.bean.RoomUserInfo;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import app.imageloader.ImageLoaderClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NobleSeatPopup extends PopupWindow implements View.OnClickListener {
    private RecyclerView recyclerView;
    private NobleSeatAdapter seatAdapter;
    private Context context;
    private View contentView;
    private View titleView;

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView subtitleView;
    private TextView goButton;
    private View bottomLayout;
    /**
     * Backing list handed to the adapter in initViews; later data goes in through replaceData on
     * the adapter rather than by assigning this field.
     */
    private List<RoomUserInfo> seatList = new ArrayList<>();

    public NobleSeatPopup(Context context) {
        super(context);
        this.context = context;
        // Inflated with a null parent, so the popup's size comes from setWidth and setHeight
        // below: full width, content height.
        contentView = LayoutInflater.from(context).inflate(LayoutRes.pw_room_noble_zuo, null);
        initViews(contentView);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key input such as back; the transparent ColorDrawable
        // keeps the area around the layout see-through.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(StyleRes.FlowerAnimBottom);
    }

    /**
     * Fills the popup from one successful reply. A null or empty list leaves the previous rows in
     * place, so seats from an earlier showing stay until a non-empty list arrives.
     */
    private void renderSeatData(RoomRoyalSeatResponse.RoomRoyalSeatData seatData) {
        if (seatData.getList() != null && seatData.getList().size() > 0) {
            seatAdapter.replaceData(seatData.getList());
        }
        // When isGenderString is true for the current room id, the whole footer is hidden and the
        // viewer's own nobility is not shown.
        if (AppConfig.getInstance().isGenderString(RoomManager.getInstance().getRoomId())) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            // With my_nobility null, the footer stays visible but keeps whatever avatar and texts
            // it already had.
            if (seatData.getMy_nobility() != null) {
                GlideImageLoader.loadCircleImageWithPlaceholder(avatarView, seatData.getMy_nobility().getAppface(), ColorRes.transparent);
                // Only states 1 and 2 change the texts; any other state loads the avatar but
                // leaves nickname, subtitle and button label unchanged. In state 2 the nickname
                // slot shows a fixed seated label instead of a name.
                if (seatData.getMy_nobility().getState() == 1) {//未开通贵族
                    nicknameView.setText(seatData.getMy_nobility().getNickname());
                    subtitleView.setText("开通贵族，领取豪华权限");
                    goButton.setText("开通贵族");
                } else if (seatData.getMy_nobility().getState() == 2) {//已开通贵族
                    nicknameView.setText("已入座");
                    subtitleView.setText("续费贵族,尊享荣耀特权");
                    goButton.setText("续费贵族");
                }
            }
        }
    }

    /**
     * Posts the auth params plus roomid to the seat endpoint. Only result 1 with non-null data is
     * rendered; any other result leaves the popup as it is, and no failure handler is overridden
     * here.
     */
    private void requestSeatData() {
        HashMap<String, String> nameValuePairs = ChatUtils.getAuthParams();
        nameValuePairs.put("roomid", RoomManager.getInstance().getRoomId());
        SignedApi.post(ServerUrls.getApiUrl("/live/room/nobilitySeat"), nameValuePairs, new JsonHttpResponseHandler(RoomRoyalSeatResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    RoomRoyalSeatResponse roomRoyalSeatResponse = (RoomRoyalSeatResponse) response;
                    if (roomRoyalSeatResponse.getData() != null) {
                        renderSeatData(roomRoyalSeatResponse.getData());
                    }
                }

            }
        });
    }

    /**
     * Both clicks are wrapped by DotOnclickListener and end in onClick below, which tells them
     * apart by view id.
     */
    private void initViews(View contentView) {
        recyclerView = contentView.findViewById(ViewIds.room_noble_zuo_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        seatAdapter = new NobleSeatAdapter(LayoutRes.room_noble_zuo_item, seatList);
        recyclerView.setAdapter(seatAdapter);
        avatarView = contentView.findViewById(ViewIds.room_noble_zuo_appface);
        nicknameView = contentView.findViewById(ViewIds.room_noble_zuo_nickname);
        subtitleView = contentView.findViewById(ViewIds.room_noble_zuo_title2);
        titleView = contentView.findViewById(ViewIds.room_noble_title_zuoxi);
        goButton = contentView.findViewById(ViewIds.room_noble_go);
        bottomLayout = contentView.findViewById(ViewIds.room_noble_bottom_layout);
        goButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        titleView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Forwards row taps to the caller; positions refer to the adapter's data as of the last
     * replaceData.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        seatAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.room_noble_go) {
            // Dismisses before opening the nobility page; the title branch only shows a toast with
            // duration argument 3000 and leaves the popup open.
            dismiss();
            LinkRouter.openNobilityPage(context);
        } else if (id == ViewIds.room_noble_title_zuoxi) {
            ToastHelper.getInstance().show("开通贵族或成为直播间房管均可入座贵宾席", 3000);
        }
    }

    /**
     * Every show starts a fresh request after the popup is on screen, so rows and footer first
     * show earlier or empty content and update when the reply arrives.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        requestSeatData();
    }

    /**
     * Binds one seated user. Mystery users get only their avatar and a fixed anonymous label; the
     * other row widgets are hidden for them and filled only in the normal branch.
     */
    private class NobleSeatAdapter extends BaseQuickAdapter<RoomUserInfo, BaseViewHolder> {
        public NobleSeatAdapter(int layoutResId, List<RoomUserInfo> data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, RoomUserInfo roomUserInfo) {
            // Rows are recycled, so each branch sets the visibility of every optional widget
            // itself; the normal branch turns back on the widgets a mystery row hid.
            if (NobleHelper.isKnightLevel(roomUserInfo.getMystery())) {
                GlideImageLoader.loadCircleImage((ImageView) helper.getView(ViewIds.room_noble_zuo_item_appface), roomUserInfo.getAppface());
                helper.setText(ViewIds.room_noble_zuo_item_nickname, "神秘人");
                helper.getView(ViewIds.room_noble_zuo_item_level).setVisibility(View.GONE);
                helper.getView(ViewIds.room_noble_zuo_item_member).setVisibility(View.GONE);
                helper.getView(ViewIds.room_noble_zuo_item_icon).setVisibility(View.GONE);
                helper.getView(ViewIds.room_noble_zuo_item_head_effect).setVisibility(View.GONE);
            } else {
                GlideImageLoader.loadCircleImage((ImageView) helper.getView(ViewIds.room_noble_zuo_item_appface), roomUserInfo.getAppface());
                helper.setText(ViewIds.room_noble_zuo_item_nickname, roomUserInfo.getNickname());
                helper.getView(ViewIds.room_noble_zuo_item_level).setVisibility(View.VISIBLE);
                ChatUtils.setLevelBadge((TextView) helper.getView(ViewIds.room_noble_zuo_item_level), roomUserInfo.getSex(), roomUserInfo.getLevel());

                ImageView memberLogo = helper.getView(ViewIds.room_noble_zuo_item_member);
                // Only the first entry of the honor's u list is drawn; a null honor, a null list
                // or an empty list hides the member logo.
                if (roomUserInfo.getHonor() == null || roomUserInfo.getHonor().getU() == null || roomUserInfo.getHonor().getU().size() == 0) {
                    memberLogo.setVisibility(View.GONE);
                } else {
                    memberLogo.setVisibility(View.VISIBLE);
                    String url = ServerUrls.getHonorImageUrlById("user", roomUserInfo.getHonor().getU().get(0).getHid());
                    memberLogo.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImageWithoutPlaceholder(memberLogo, url);
                }

                helper.getView(ViewIds.room_noble_zuo_item_icon).setVisibility(View.VISIBLE);
                // The icon is chosen from the user's nobility_level through NobleHelper.
                helper.setImageResource(ViewIds.room_noble_zuo_item_icon, NobleHelper.getNobleIcon(roomUserInfo.getNobility_level()));

                ImageView headImageView = helper.getView(ViewIds.room_noble_zuo_item_head_effect);
                // The head effect shows only with a non-empty head image URL, and is loaded as
                // WebP through a new ImageLoaderClient on each bind.
                if (roomUserInfo.getHonor() == null || roomUserInfo.getHonor().getHead() == null || TextUtils.isEmpty(roomUserInfo.getHonor().getHead().getImg())) {
                    headImageView.setVisibility(View.GONE);
                } else {
                    headImageView.setVisibility(View.VISIBLE);
                    ImageLoaderClient imageLoaderClient = new ImageLoaderClient();
                    imageLoaderClient.loadWebp(headImageView, roomUserInfo.getHonor().getHead().getImg());
                }

            }

        }

    }
}
