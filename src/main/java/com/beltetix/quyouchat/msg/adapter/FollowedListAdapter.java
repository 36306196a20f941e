package com.beltetix.quyouchat.msg.adapter;

import android.content.Context;

import com.beltetix.quyouchat.bean.FollowFriends;

import java.util.List;

/**
 * The users the user follows, one row each (tapping a row is the fragment's item click).
 */
public class FollowedListAdapter extends ContactRowAdapter<FollowFriends> {

    public FollowedListAdapter(List<FollowFriends> data, Context context) {
        super(data, context);
    }
}
