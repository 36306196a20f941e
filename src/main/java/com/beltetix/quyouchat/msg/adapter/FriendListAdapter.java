/*
 * Binds close-friend rows on top of ContactRowAdapter and routes taps and the end icon through a
 * SelectionCallback, which holds the selection state.
 */
package com.beltetix.quyouchat.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.bean.Friends;

import java.util.List;

/**
 * Close friends to pick for a group message. In selection mode each row shows whether it is
 * picked; a tap goes to the callback (which toggles or opens the chat).
 */
public class FriendListAdapter extends ContactRowAdapter<Friends> {

    public interface SelectionCallback {
        boolean isSelectionMode();

        boolean isSelected(String uid);

        void onItemClick(Friends info);
    }

    /**
     * May be null: then taps do nothing and the end icon stays hidden.
     */
    private final SelectionCallback callback;

    public FriendListAdapter(List<Friends> data, Context context, SelectionCallback callback) {
        super(data, context);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Friends item) {
        super.convert(helper, item);
        // The listener is replaced on every bind, so a recycled row always reports the item it now
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemClick(item);
                }
            }
        });
    }

    @Override
    protected void bindState(BaseViewHolder helper, Friends item, ImageView stateIcon) {
        // Outside selection mode the icon is GONE instead of the base class's INVISIBLE, so the
        // row keeps no empty space for it.
        if (callback == null || !callback.isSelectionMode()) {
            stateIcon.setVisibility(View.GONE);
            return;
        }
        stateIcon.setVisibility(View.VISIBLE);
        // The picked state is read only while binding, so a toggle shows only after the row is
        // bound again.
        stateIcon.setImageResource(callback.isSelected(item.getUid())
                ? DrawableResources.nim_picker_image_selected : DrawableResources.nim_picker_preview_unselected);
    }
}
