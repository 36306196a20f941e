/*
 * Holds a row whose only bound view is a text button, looked up once in the constructor by its id.
 */
package com.beltetix.quyouchat.sweetcircle.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.ViewIds;

public class SweetButtonHolder extends RecyclerView.ViewHolder {
    public TextView sweetButton;

    public SweetButtonHolder(View itemView) {
        super(itemView);
        sweetButton = itemView.findViewById(ViewIds.activity_userinfo_sweet_btn);
    }
}
