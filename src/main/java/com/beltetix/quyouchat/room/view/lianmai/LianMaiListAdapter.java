/*
 * Binds a list of LianMaiInfo entries to rows that each show one circular avatar and report taps
 * by row position. It reads the list it was given by reference, so the owner can change that list
 * and then call notifyDataSetChanged to refresh the rows.
 */
package com.beltetix.quyouchat.room.view.lianmai;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.http.LianMaiListResponse;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class LianMaiListAdapter extends RecyclerView.Adapter<LianMaiListAdapter.ViewHolder> {


    /**
     * This is the same list object the caller passes in; the adapter does not copy it, so
     * getItemCount follows the caller's changes.
     */
    private List<LianMaiListResponse.LianMaiInfo> lianMaiList;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Assigned in onCreateViewHolder right after the row is inflated.
         */
        ImageView avatarView;
        public ViewHolder(View view) {
            super(view);
        }
    }

    public LianMaiListAdapter(Context context, List<LianMaiListResponse.LianMaiInfo> lianMaiList, OnItemClickListener itemClickListener) {
        this.lianMaiList = lianMaiList;
        this.inflater = LayoutInflater.from(context);
        this.itemClickListener = itemClickListener;
    }


    private void loadAvatar(String photo, ImageView avatarView) {
        // A null or empty photo skips the load, so a recycled row can keep the previous entry's
        // avatar.
        if (photo != null && photo.length() > 0) {
            GlideImageLoader.loadCircleImage(avatarView, photo);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Any exception while binding is swallowed. That row is cleared of its image and click
        // handler.
        try {

            loadAvatar(lianMaiList.get(position).getAppface(), holder.avatarView);

            // The click reports the position captured at bind time and does nothing when no
            // listener was supplied.
            holder.avatarView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            }));

        } catch (Exception e) {
            holder.avatarView.setImageDrawable(null);
            holder.avatarView.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutRes.room_lianmai_list_item_layout, parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.avatarView = view.findViewById(ViewIds.room_lianmai_list_item_photo);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return lianMaiList.size();
    }


    /**
     * Package-private, so only classes in this package can supply a click handler.
     */
    interface OnItemClickListener {
        void onItemClick(int position);
    }
}
