package com.beltetix.quyouchat.msg.adapter;

import android.content.Context;

import com.beltetix.quyouchat.bean.FansFriends;

import java.util.List;

/**
 * The user's fans, one row each (tapping a row is the fragment's item click).
 */
public class FansListAdapter extends ContactRowAdapter<FansFriends> {

    public FansListAdapter(List<FansFriends> data, Context context) {
        super(data, context);
    }
}
