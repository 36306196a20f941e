/*
 * Shows a mixed list in a RecyclerView. For each position it asks the item for its view type and
 * builds either a recommend-user holder or a live room holder. It then hands the item to the
 * holder's bindItem and reports clicks with the row's current position.
 */
package com.beltetix.quyouchat.bean.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.live.home.adapter.LiveNewItemViewHolder;
import com.beltetix.quyouchat.newlike.adapter.RecommendUserViewHolder;

import java.util.List;

/**
 * Shows a list of {@link Visitable} items; the factory picks each item's view type and hears the
 * clicks. The list is the caller's: after changing it the caller notifies the adapter.
 */
public class RecyclerViewMainAdapter extends RecyclerView.Adapter<BetterViewHolder> {

    private final ListTypeFactory typeFactory;
    /**
     * Kept by reference, not copied, so the caller's later edits show up after a notify call.
     */
    private final List<Visitable> items;

    public RecyclerViewMainAdapter(ListTypeFactory typeFactory, List<Visitable> items) {
        this.typeFactory = typeFactory;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type(typeFactory);
    }

    @Override
    public BetterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ListTypeFactory.TYPE_RECOMMEND_USER) {
            View userView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.find_recommend_user_layout_mask, parent, false);
            return new RecommendUserViewHolder(userView, typeFactory);
        }
        // Any other type is a live room cell (ListTypeFactory.TYPE_LIVE_ROOM).
        int layout = parent.getResources().getIdentifier("live_new_list_item_layout", "layout",
                parent.getContext().getPackageName());
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new LiveNewItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BetterViewHolder holder, int position) {
        holder.bindItem(items.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured at bind, since inserts or removals above
                // the row change its position without a rebind. It is NO_POSITION while the row is
                // removed or pending layout, and the click is then dropped.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    typeFactory.clickItem(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, so getItemViewType and onBindViewHolder, which index items
        // unchecked, are never reached for it.
        return items == null ? 0 : items.size();
    }
}
