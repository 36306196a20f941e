package com.beltetix.quyouchat.bean.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.live.home.adapter.LiveNewItemViewHolder;

/**
 * Maps the items of a {@link RecyclerViewMainAdapter} list to their view types and holders, and
 * hears item clicks. A view type is the layout that shows the item.
 */
public interface ListTypeFactory {

    /** Called when the item at position is clicked. */
    void clickItem(int position);

    /** A live room is shown as a "new live" cell. */
    default int type(HallMasterData data) {
        return 0;
    }

    default BetterViewHolder createViewHolder(ViewGroup parent, int type) {
        // Looked up by name: the layout of a "new live" cell.
        int layout = parent.getResources().getIdentifier("live_new_list_item_layout", "layout",
                parent.getContext().getPackageName());
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new LiveNewItemViewHolder(itemView);
    }
}
