/*
 * Screen that lets the user reorder installed emoji packages by drag and drop and then save the
 * new order. setRootView builds the sorting view, initWidget wires the title bar and drop listener
 * onto it, and initData queries the package manager, whose result SortingLoadCallback shows in the
 * sortable list. SortingOrderListener moves items in the adapter and sets orderChanged, and the
 * finish button posts the package guids in adapter order before leaving. As a package listener,
 * the screen reloads when packages are added, removed or reordered elsewhere.
 */
package com.valnezo.store.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnezo.sdk.util.ActivitySetup;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.valnezo.store.collection.EmojiPackageManager;
import com.ixdetec.baseframe.ui.KJActivity;
import com.ixdetec.bqmmsdk.adapter.PackageSortingAdapter;
import com.ixdetec.bqmmsdk.resourceutil.ResourceStrings;
import com.ixdetec.bqmmsdk.ui.PackageSortingView;
import com.ixdetec.bqmmsdk.widget.ThemeColors;
import com.ixdetec.bqmmsdk.widget.dragsort.SortableListView;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 表情包排序界面
 * 
 */
public class DTStorePackageSortingActivity extends KJActivity implements EmojiPackageManager.PackageListener {

    private LinearLayout backButton;
    private TextView sortButton;
    private TextView titleText;
    private ProgressDialog progressDialog;
    /**
     * Created by SortingLoadCallback on the first non-empty load and reused afterwards; it is null
     * until then.
     */
    PackageSortingAdapter listAdapter;
    PackageSortingView contentView;
    SortableListView dragSortView;

    /**
     * Set by SortingOrderListener on any drop that moves an item; while it is false, the finish
     * button skips the save.
     */
    boolean orderChanged = false;
    /**
     * Set when the finish button is pressed, so the order-change notification caused by this
     * screen's own save does not trigger a reload.
     */
    private boolean saving = false;

    private SortableListView.DropListener dragListener = new SortingOrderListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetup.apply(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();

        // Passes this activity as the listener, so later add, remove and reorder notifications
        // reach it.
        requestPackages(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The title view's tag holds a map from names to view ids, and the title widgets are
        // looked up through it; contentView must already have been created by setRootView.
        Map<String, Integer> idMap = (Map<String, Integer>) contentView.titleView.getTag();
        backButton = contentView.findViewById(idMap.get("titleViewButtonBack"));
        sortButton = contentView.findViewById(idMap.get("titleViewTextViewSort"));
        titleText = contentView.findViewById(idMap.get("titleViewTextViewText"));
        dragSortView = contentView.sortableList;

        backButton.setClickable(true);
        backButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new SortingBackClickListener(this)));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("更新中……");
        progressDialog.setCanceledOnTouchOutside(false);
        sortButton.setText(ResourceStrings.current.sortFinish);
        sortButton.setTextColor(ThemeColors.get("bqmm_sort_finish_button_color", 0xFF1AC6DF));
        sortButton.setVisibility(View.VISIBLE);
        sortButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            progressDialog.show();
            saving = true;
            if (orderChanged) {
                List<PackageModel> models = listAdapter.getPackages();
                // Guids are collected in the adapter's current order, so a guid's position in this
                // list is its new rank. For example, after the third package is dragged to the
                // top, its guid comes first.
                ArrayList<String> orders = new ArrayList<String>(models.size());
                for (PackageModel model : models) {
                    orders.add(model.guid);
                }
                PackageFetcher.withManager(e -> savePackages(orders, e));
            }

            progressDialog.dismiss();
            onBackPressed();
        }));

        titleText.setText(ResourceStrings.current.sortTitle);

        dragSortView.setDropListener(dragListener);
    }

    @Override
    public void setRootView() {
        contentView = new PackageSortingView(this);
        setContentView(contentView);
    }

    private static void savePackages(final ArrayList<String> orders, EmojiPackageManager e) {
        e.postOrderUpdate(orders);
    }

    private void requestPackages(EmojiPackageManager.PackageListener listener) {
        PackageFetcher.withManager(e -> fetchPackages(listener, e));
    }

    private void fetchPackages(EmojiPackageManager.PackageListener listener, EmojiPackageManager e) {
        e.queryPackages(new SortingLoadCallback(this), listener);
    }

    @Override
    public void onAdded(PackageModel packet) {
        requestPackages(null);
    }

    @Override
    public void onOrderChanged(ArrayList<String> ids) {
        if (!saving) {
            // 可能由外界引起的顺序变化；由本 界面保存引起的变化忽略
            requestPackages(null);
        }
    }

    @Override
    public void onRemoved(PackageModel packet) {
        requestPackages(null);
    }

}
