package com.ixdetec.bqmmsdk.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.util.ImageLoader;
import com.valnezo.store.emoji.model.pack.PackageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages in keyboard order on the sorting page; rows are moved with remove + insert.
 */
public class PackageSortingAdapter extends BaseAdapter {
    private final Activity activity;
    private ArrayList<PackageModel> packages;

    public PackageSortingAdapter(ArrayList<PackageModel> packages, Activity activity) {
        this.packages = packages != null ? packages : new ArrayList<>();
        this.activity = activity;
    }

    public void setPackages(ArrayList<PackageModel> packages) {
        this.packages = packages != null ? packages : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<PackageModel> getPackages() {
        return packages;
    }

    public void remove(int position) {
        packages.remove(position);
        notifyDataSetChanged();
    }

    public void insert(PackageModel model, int position) {
        packages.add(Math.max(0, Math.min(position, packages.size())), model);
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
        PackageModel model = packages.get(position);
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
        TextView handle = new TextView(activity);
        handle.setText("≡");
        row.addView(handle);
        return row;
    }
}
