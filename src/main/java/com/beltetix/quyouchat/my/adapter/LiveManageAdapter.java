/*
 * Renders a member list for live-room management with avatar, name, a verification badge, and sex
 * and level badges. The two flags fixed in the constructor apply to every row: showRemove decides
 * whether the remove button appears, and isAdmin picks its label. Clicks on the avatar and on the
 * remove button are registered as item child clicks, so the owner handles them through the
 * adapter's child-click listener.
 */
package com.beltetix.quyouchat.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.LiveManageBean;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;

import java.util.List;

public class LiveManageAdapter extends BaseQuickAdapter<LiveManageBean,BaseViewHolder> {

    private boolean showRemove;
    private boolean isAdmin;

    public LiveManageAdapter(boolean showRemove, boolean isAdmin, List<LiveManageBean> data, Context context) {
        super(LayoutRes.live_manage_list_item_layout, data);
        this.showRemove = showRemove;
        this.isAdmin = isAdmin;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveManageBean item) {
        ImageView photo = helper.getView(ViewIds.live_manage_list_item_photo);
        GlideImageLoader.loadCircleImage(photo, item.getAppface());
        helper.addOnClickListener(ViewIds.live_manage_list_item_photo);
        helper.setText(ViewIds.live_manage_list_item_name,item.getNickname());
        // BaseQuickAdapter's setGone shows the badge only when videoverify is 1 and sets it to
        // GONE otherwise.
        helper.setGone(ViewIds.live_manage_list_item_auth, item.getVideoverify() == 1);

        TextView sex = helper.getView(ViewIds.live_manage_list_item_sex);
        TextView level = helper.getView(ViewIds.live_manage_list_item_level);
        // A mystery value of 1 hides both badges; any other value shows and fills them. Both
        // branches set visibility so recycled rows are reset.
        if (item.getMystery() == 1) {
            sex.setVisibility(View.GONE);
            level.setVisibility(View.GONE);
        }else {
            sex.setVisibility(View.VISIBLE);
            level.setVisibility(View.VISIBLE);
            ChatUtils.setSexBadge(sex, item.getSex(), item.getAge());
            ChatUtils.setLevelBadgeBySex(level, item.getSex(), item.getWealthLevel(), item.getCharmLevel());
        }

        TextView remove = helper.getView(ViewIds.live_manage_list_item_remove);
        if (showRemove) {
            remove.setVisibility(View.VISIBLE);
            if (isAdmin) {
                remove.setText("解除管理");
            }else {
                remove.setText("解除禁言");
            }
            // The remove click is registered only when the button is shown.
            helper.addOnClickListener(ViewIds.live_manage_list_item_remove);
        }else {
            remove.setVisibility(View.GONE);
        }

    }
}
