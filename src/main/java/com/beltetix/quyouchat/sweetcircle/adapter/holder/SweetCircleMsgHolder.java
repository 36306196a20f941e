/*
 * Looks up the row's five child views once, when the holder is built, so binding a recycled row
 * only sets content without searching the view tree again.
 */
package com.beltetix.quyouchat.sweetcircle.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.ViewIds;

/**
 * A row of the moment-likes inbox: who liked (avatar, name, time) and the moment's picture.
 */
public class SweetCircleMsgHolder extends RecyclerView.ViewHolder {
    public View userLayout;
    public ImageView avatarView;
    public TextView nameView;
    public TextView timeView;
    public ImageView imageView;

    /**
     * findViewById gives null for an id the inflated layout lacks, so each field can be null if
     * the row's layout changes.
     */
    public SweetCircleMsgHolder(View view) {
        super(view);
        userLayout = view.findViewById(ViewIds.sweet_circle_msg_list_item_parent);
        avatarView = view.findViewById(ViewIds.sweet_circle_msg_list_item_photo);
        nameView = view.findViewById(ViewIds.sweet_circle_msg_list_item_nickname);
        timeView = view.findViewById(ViewIds.sweet_circle_msg_list_item_time);
        imageView = view.findViewById(ViewIds.sweet_circle_msg_list_item_img);
    }
}
