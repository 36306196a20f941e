/*
 * A RecyclerView that shows a list of tags as chips, laid out by a FlexboxLayoutManager that wraps
 * them onto new lines.
 */
package com.beltetix.quyouchat.my.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.my.adapter.FeaturesAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

/**
 * A profile row of tags (music, sport, food...), wrapped over as many lines as they need.
 */
public class UserInfoRecyclerView extends RecyclerView {

    public UserInfoRecyclerView(Context context) {
        super(context);
    }

    public UserInfoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTags(List<String> tags) {
        // The flex manager is added only when none is set, so one from the layout is kept. Each
        // call builds a new FeaturesAdapter over the list as given, with empty entries not
        // filtered out.
        if (getLayoutManager() == null) {
            setLayoutManager(new FlexboxLayoutManager(getContext()));
        }
        setAdapter(new FeaturesAdapter(tags));
    }
}
