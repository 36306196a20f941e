package com.beltetix.quyouchat.noble.adapter;

import android.widget.ImageView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.ChatDressUp;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The noble chat bubbles to dress up with: picture, name, and a mark on the one in use;
 * select moves the mark.
 */
public class ChatBubbleAdapter extends BaseQuickAdapter<ChatDressUp, BaseViewHolder> {

    public ChatBubbleAdapter(List<ChatDressUp> data) {
        super(R.layout.item_noble_chat_bubble, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatDressUp item) {
        GlideImageLoader.loadImageWithoutPlaceholder((ImageView) helper.getView(ViewIds.item_noble_chat_bubble_iv), item.getUrl());
        helper.setText(ViewIds.item_noble_chat_bubble_name, item.getName());
        helper.setVisible(ViewIds.item_noble_chat_bubble_select, item.isSelect());
    }

    /** Marks the item at position as the one in use and clears the others. */
    public void select(int position) {
        List<ChatDressUp> items = getData();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelect(i == position);
        }
        notifyDataSetChanged();
    }
}
