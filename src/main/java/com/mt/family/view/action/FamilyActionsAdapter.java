/*
 * Binds a list of family actions to grid cells, showing each action's icon and title and showing
 * its subtitle as a tag only when the subtitle is non-empty.
 */
package com.mt.family.view.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.LayoutRes;
import app.ids.ViewIds;

import java.util.List;

public class FamilyActionsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; FamilyActionsPagerAdapter passes a subList view of its own copy.
     */
    private List<BaseFamilyAction> items;

    public FamilyActionsAdapter(Context context, List<BaseFamilyAction> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position within this page's slice.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses the recycled view when one is given; a new one is inflated without a parent.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutRes.family_actions_item_layout, null);
        }
        BaseFamilyAction item = items.get(position);
        ImageView icon = view.findViewById(ViewIds.family_action_iv);
        icon.setImageResource(item.getIcon());
        TextView title = view.findViewById(ViewIds.family_action_tv);
        title.setText(item.getTitle());
        TextView tag = view.findViewById(ViewIds.family_action_tag);
        // Both branches set visibility, so a recycled cell whose tag was hidden is shown again
        // when the new item has a subtitle.
        if (TextUtils.isEmpty(item.getSubtitle())) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setText(item.getSubtitle());
            tag.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
