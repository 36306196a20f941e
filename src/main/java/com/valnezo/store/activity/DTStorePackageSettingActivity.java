/*
 * Lists emoji packages and offers a sort entry. setRootView builds the whole layout in code: a
 * title bar from TitleBarBuilder, a padded ListView, and a footer with a divider, logo and version
 * text. initWidget then wires the buttons that setRootView stored. Packages are queried through
 * PackageFetcher and EmojiPackageManager.queryPackages, and the results go to a
 * PackageSettingCallback. The list reloads on every onResume, with this activity passed as
 * listener, and on each add or remove, with a null listener.
 */
package com.valnezo.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnezo.core.ResourceConsumer;
import com.valnezo.sdk.util.SdkActivityHelper;
import com.valnezo.sdk.widget.drawable.AssetDrawable;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.collection.EmojiPackageManager;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.ixdetec.baseframe.ui.KJActivity;
import com.ixdetec.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmsdk.adapter.PackageSettingAdapter;
import com.ixdetec.bqmmsdk.event.EventConstants;
import com.ixdetec.bqmmsdk.resourceutil.StringRes;
import com.ixdetec.bqmmsdk.ui.TitleBarBuilder;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DTStorePackageSettingActivity extends KJActivity implements EmojiPackageManager.PackageListener  {
  private LinearLayout backButton;
  PackageSettingAdapter adapter;
  ListView packageList;
  List<PackageModel> packages;

  private TextView sortButton;
  private TextView titleText;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SdkActivityHelper.attach(this);
  }

  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Reloads each time the screen returns, including back from DTStorePackageSortingActivity, which
   * is how a new order appears; this activity goes along as the listener.
   */
  protected void onResume() {
    super.onResume();
    loadPackages(this);
  }

  @Override
  public void initData() {
    super.initData();
  }

  @Override
  public void initWidget() {
    // Relies on backButton, titleText, sortButton and packageList having been set in setRootView,
    // since they are null before it runs.
    super.initWidget();
    backButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DTStorePackageSettingActivity.this.onBackClick(view);
      }
    }));
    titleText.setText(StringRes.Text.MY_EMOJIS_TITLE);
    packageList.setCacheColorHint(0);
    packageList.setBackgroundDrawable(null);
    packageList.setBackgroundColor(0);
    sortButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DTStorePackageSettingActivity.this.onSortClick(view);
      }
    }));
  }

  private void onSortClick(View view)
  {
    PackageFetcher.logEvent(EventConstants.EventName.clickSortOnMyEmojisPage.toString());
    Intent intent = new Intent();
    intent.setClass(this, DTStorePackageSortingActivity.class);
    this.startActivity(intent);
  }

  @Override
  public void setRootView() {
    LinearLayout rootLayout = new LinearLayout(this);
    rootLayout.setBackgroundColor(-1);
    rootLayout.setOrientation(LinearLayout.VERTICAL);
    rootLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
    View titleBar = TitleBarBuilder.build(this);
    Map tags = (Map) titleBar.getTag();
    // The tag map gives view ids by name; a missing key makes the Integer unboxing throw a
    // NullPointerException.
    this.backButton = titleBar.findViewById(((Integer) tags.get("titleViewButtonBack")).intValue());
    this.backButton.setClickable(true);
    this.sortButton = titleBar.findViewById(((Integer) tags.get("titleViewTextViewSort")).intValue());
    // The sort entry is shown and labelled here, while its click handler is added later in
    // initWidget.
    this.sortButton.setVisibility(View.VISIBLE);
    this.sortButton.setText(StringRes.Text.SORT_TEXT);
    this.titleText = titleBar.findViewById(((Integer) tags.get("titleViewTextViewText")).intValue());
    rootLayout.addView(titleBar);
    this.packageList = new ListView(this);
    this.packageList.setCacheColorHint(0);
    this.packageList.setDivider(null);
    this.packageList.setDividerHeight(0);
    this.packageList.setScrollBarStyle(33554432);
    this.packageList.setTranscriptMode(1);
    int listPadding = DensityUtils.dp2px(14.0F);
    // Padding is 14dp on the left and right only; the footer is a list row, so it sits inside this
    // padding too.
    this.packageList.setPadding(listPadding, 0, listPadding, 0);
    rootLayout.addView(this.packageList);
    RelativeLayout footer = new RelativeLayout(this);
    View divider = new View(this);
    RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(-1, 1);
    dividerParams.addRule(10);
    divider.setBackgroundColor(-4408132);
    divider.setLayoutParams(dividerParams);
    footer.addView(divider);
    // The logo is 106 by 14 dp. The 10dp bottom margin is applied under the version text, not
    // under the logo.
    int logoWidth = DensityUtils.dp2px(106.0F);
    int logoHeight = DensityUtils.dp2px(14.0F);
    int bottomMargin = DensityUtils.dp2px(10.0F);
    ImageView logo = new ImageView(this);
    logo.setImageDrawable(AssetDrawable.load(this, "dt_icon_shop_footer.png"));
    RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(logoWidth, logoHeight);
    logoParams.alignWithParent = true;
    logoParams.topMargin = DensityUtils.dp2px(24.0F);
    // Rule 14 is CENTER_HORIZONTAL. The logo starts 24dp from the top and is 14dp tall, so it ends
    // at 38dp. The version text starts at 54dp, which leaves a 16dp gap.
    logoParams.addRule(14);
    logo.setLayoutParams(logoParams);
    footer.addView(logo);
    TextView versionText = new TextView(this);
    versionText.setText("Version 3.2.13");
    versionText.setGravity(Gravity.CENTER_HORIZONTAL);
    versionText.setTextColor(-3552823);
    RelativeLayout.LayoutParams versionParams = new RelativeLayout.LayoutParams(-1, -2);
    versionParams.topMargin = DensityUtils.dp2px(54.0F);
    versionParams.bottomMargin = bottomMargin;
    versionText.setLayoutParams(versionParams);
    footer.addView(versionText);
    // Because it is added as a footer row, this block scrolls with the list and appears after the
    // last package.
    this.packageList.addFooterView(footer);
    this.setContentView(rootLayout);
  }

  @Override
  public void onAdded(PackageModel packageInfo) {
    // Any add or remove reloads the whole list, here with a null listener rather than this
    // activity.
    this.loadPackages((EmojiPackageManager.PackageListener) null);
  }

  @Override
  public void onRemoved(PackageModel packageInfo) {
    this.loadPackages((EmojiPackageManager.PackageListener) null);
  }

  @Override
  public void onOrderChanged(ArrayList<String> packageIds) {
  }

  private void onBackClick(View view) {
    this.onBackPressed();
    PackageFetcher.logEvent(EventConstants.EventName.clickBackOnMyEmojisPage.toString());
  }

  /**
   * The listener is captured by the consumer, and once a manager is supplied, fetchPackages runs
   * the query with it.
   */
  private void loadPackages(final EmojiPackageManager.PackageListener listener) {
    PackageFetcher.request(new ResourceConsumer() {
      @Override
      public void useResource(Object resource) {
        EmojiPackageManager manager = (EmojiPackageManager)resource;
        fetchPackages(listener, manager);
      }
    });
  }

  private void fetchPackages(EmojiPackageManager.PackageListener listener, EmojiPackageManager manager) {
    // Results go to a PackageSettingCallback built around this activity, and the listener, which
    // may be null, is passed through unchanged.
    manager.queryPackages(new PackageSettingCallback(this), listener);
  }
}
