/*
 * Binds a newcomer live-list cell. bindItem casts the item to HallMasterData, loads the cover and
 * attaches a click handler. It then shows or hides the live status and viewer count from isonline,
 * and sets the region's width to match. A click sends an offline room to the user info page and a
 * live room into the room itself, both tagged with the same source label.
 */
package com.beltetix.quyouchat.live.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.bean.recyclerview.BetterViewHolder;
import com.beltetix.quyouchat.bean.recyclerview.Visitable;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.media.LinkRouter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.ref.WeakReference;

import app.imageloader.ImageLoaderClient;

public class LiveNewItemViewHolder extends BetterViewHolder {
    private ImageView roomImage;
    private View statusView;
    private TextView nicknameView;
    private TextView posView;
    private TextView viewNumView;
    /**
     * Taken from the item view and used for both navigation calls.
     */
    private Context context;

    public LiveNewItemViewHolder(View itemView) {
        super(itemView, null);
        context = itemView.getContext();
        roomImage = itemView.findViewById(R.id.live_new_item_img);
        statusView = itemView.findViewById(R.id.live_new_item_status);
        nicknameView = itemView.findViewById(R.id.live_new_item_nickname);
        posView = itemView.findViewById(R.id.live_new_item_pos);
        viewNumView = itemView.findViewById(R.id.live_new_item_view_num);
    }

    private void openLiveRoom(HallMasterData entity) {
        // The context goes in a weak reference; the false flag and the source label are passed as
        // given.
        LinkRouter.enterLiveRoom(new WeakReference<>(context), entity, false, "直播列表页-新人");
    }

    private void openRoomWithFace(HallMasterData entity) {
        // The room id, as a string, and the appface are what open the info page.
        LinkRouter.openUserInfo(context, entity.getRoomid() + "", entity.getAppface(), "直播列表页-新人");

    }

    private void onItemClicked(HallMasterData item, View v) {
        // Only isonline 0 counts as offline; any other value opens the live room.
        if (item.getIsonline() == 0) {//未直播
            openRoomWithFace(item);
        } else {
            openLiveRoom(item);
        }
    }

    /**
     * The explicit empty string stops a recycled holder from keeping the previous item's text.
     */
    private void setTextOrEmpty(String content, TextView textView){
        if(!TextUtils.isEmpty(content)) {
            textView.setText(content);
        } else {
            textView.setText("");
        }
    }

    private void bindRoomBackground(HallMasterData entity, ImageView mImg){
        new ImageLoaderClient().loadUrlWithPlaceholder(mImg, entity.getRoombg(), DensityUtil.dp2px(5));
        // A new listener is set on every bind with the current entity, so a recycled cell opens
        // the room it now shows.
        mImg.setOnClickListener(DotOnclickListener.getDotOnclickListener(  (v)-> onItemClicked(entity, v)));
    }

    @Override
    public void bindItem(Visitable visitable, int i) {
        // Any failure, including a cast error for a different Visitable, is logged and swallowed,
        // which can leave the cell partly bound.
        try {
            HallMasterData entity = (HallMasterData) visitable;
            // 房间背景
            bindRoomBackground(entity, roomImage);
            // 房间状态
            if (entity.getIsonline() == 0) {
                statusView.setVisibility(View.GONE);
                viewNumView.setVisibility(View.GONE);
                // An offline cell hides the viewer count, so the region may grow to 12 ems; a live
                // cell caps it at 4 ems.
                posView.setMaxEms(12);
            } else {
                statusView.setVisibility(View.VISIBLE);
                viewNumView.setVisibility(View.VISIBLE);
                // The suffix is always added, so this text is never empty and is always set.
                setTextOrEmpty(entity.getView_num() + "人在看", viewNumView);
                posView.setMaxEms(4);
            }

            setTextOrEmpty(entity.getNickname(), nicknameView);
            setTextOrEmpty(entity.getRegion(), posView);
        } catch (Exception e) {
            Logger.getInstance().logException(e);
        }
    }


}
