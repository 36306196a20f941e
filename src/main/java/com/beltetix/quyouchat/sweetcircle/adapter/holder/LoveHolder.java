package com.beltetix.quyouchat.sweetcircle.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.ViewIds;

/**
 * The "new likes" row at the top of the moments list: the latest liker's avatar and the count.
 */
public class LoveHolder extends RecyclerView.ViewHolder {
    public ImageView avatar;
    public TextView message;

    public LoveHolder(View view) {
        super(view);
        avatar = view.findViewById(ViewIds.sweet_circle_list_item_love_photo);
        message = view.findViewById(ViewIds.sweet_circle_list_item_love_content);
    }
}
