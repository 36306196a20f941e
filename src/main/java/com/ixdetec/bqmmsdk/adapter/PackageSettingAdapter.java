package com.ixdetec.bqmmsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.util.ImageLoader;
import com.valnezo.store.broadcast.StoreBroadcastManager;
import com.valnezo.store.emoji.model.pack.PackageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * "My emojis": the user's packages, each with a remove button. Removing announces the package as
 * removed ("notification_package" broadcast), which takes it out of the keyboard's order.
 */
public class PackageSettingAdapter extends BaseAdapter {
    private final Activity activity;
    private List<PackageModel> packages;

    public PackageSettingAdapter(List<PackageModel> packages, Activity activity) {
        this.packages = packages != null ? packages : new ArrayList<>();
        this.activity = activity;
    }

    public void setPackages(List<PackageModel> packages) {
        this.packages = packages != null ? packages : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int position) {
        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PackageModel model = packages.get(position);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, Math.round(8 * density), 0, Math.round(8 * density));
        ImageView icon = new ImageView(activity);
        row.addView(icon, new LinearLayout.LayoutParams(Math.round(48 * density), Math.round(48 * density)));
        ImageLoader.with(icon).load(model.iconUrl);
        TextView name = new TextView(activity);
        name.setText(model.name);
        name.setTextColor(Color.BLACK);
        name.setPadding(Math.round(10 * density), 0, 0, 0);
        row.addView(name, new LinearLayout.LayoutParams(0, -2, 1f));
        Button remove = new Button(activity);
        remove.setText("移除");
        remove.setOnClickListener(v -> {
            packages.remove(model);
            notifyDataSetChanged();
            Intent intent = new Intent("notification_package");
            intent.putExtra("notification_package", "1");
            intent.putExtra("packagechange_action", "packagechange_action_remove");
            intent.putExtra("packagechange_package", model.getEmojiPackage());
            StoreBroadcastManager.getInstance(activity).sendBroadcast(intent);
        });
        row.addView(remove);
        return row;
    }
}
