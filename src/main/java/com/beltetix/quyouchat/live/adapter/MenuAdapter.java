package com.beltetix.quyouchat.live.adapter;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.bean.RoomMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The entries of the room's menu popup: an icon over a label. The flag picks the second icon
 * (a switched-on state) when it has one.
 */
public class MenuAdapter extends BaseQuickAdapter<RoomMenu, BaseViewHolder> {

    public MenuAdapter(List<RoomMenu> data) {
        super(R.layout.item_room_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomMenu item) {
        int icon = item.isFlag() && item.getIconResId2() != 0 ? item.getIconResId2() : item.getIconResId();
        if (icon != 0) {
            holder.setImageResource(R.id.pw_room_menu_item_icon, icon);
        }
        holder.setText(R.id.pw_room_menu_item_text, item.getText());
    }
}
