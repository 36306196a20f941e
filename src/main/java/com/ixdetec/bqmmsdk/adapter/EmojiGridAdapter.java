package com.ixdetec.bqmmsdk.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixdetec.bqmmsdk.util.ImageLoader;
import com.valnezo.store.data.model.emoji.EmojiItem;

/**
 * The emojis of a package on its detail page, one square image each.
 */
public class EmojiGridAdapter extends BaseAdapter {
    private final EmojiItem[] items;
    private final Activity activity;

    public EmojiGridAdapter(EmojiItem[] items, Activity activity) {
        this.items = items != null ? items : new EmojiItem[0];
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        int size = Math.round(72 * activity.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        EmojiItem item = items[position];
        ImageLoader.with(view).load(item.thumbUrl != null ? item.thumbUrl : item.url);
        return view;
    }
}
