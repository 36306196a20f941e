package com.beltetix.quyouchat.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.Friends;
import com.beltetix.quyouchat.util2.ChatUtils;

import java.util.List;

/**
 * One row of a contact list (fans, followed, close friends): avatar, nickname, sex/age badge and
 * level badge, on follow_fans_item_layout. The list is the caller's: it is filled in place.
 */
abstract class ContactRowAdapter<T extends Friends> extends BaseQuickAdapter<T, BaseViewHolder> {

    protected final Context context;

    ContactRowAdapter(List<T> data, Context context) {
        super(LayoutRes.follow_fans_item_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ImageView avatar = helper.getView(ViewIds.follow_and_fans_item_portrait);
        if (context != null && avatar != null) {
            Glide.with(context).load(item.getAppface()).into(avatar);
        }
        helper.setText(ViewIds.follow_and_fans_item_nickname, item.getNickname());
        TextView age = helper.getView(ViewIds.follow_and_fans_item_age);
        TextView level = helper.getView(ViewIds.follow_and_fans_item_level);
        ChatUtils.setSexBadge(age, item.getSex(), item.getAge());
        ChatUtils.setLevelBadgeBySex(level, item.getSex(), item.getWealthLevel(), item.getCharmLevel());
        helper.getView(ViewIds.follow_and_fans_item_sign).setVisibility(View.GONE);
        bindState(helper, item, (ImageView) helper.getView(ViewIds.follow_and_fans_item_state));
    }

    /** The icon at the row's end: hidden unless a list shows something there. */
    protected void bindState(BaseViewHolder helper, T item, ImageView stateIcon) {
        stateIcon.setVisibility(View.INVISIBLE);
    }
}
