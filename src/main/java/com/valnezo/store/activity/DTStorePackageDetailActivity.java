/*
 * Shows the detail page of one emoji package, whose id arrives as the "EmojiPackages" extra.
 * onCreate builds a PackageDetailView and wires the back, service and retry buttons. It then asks
 * PackageFetcher to run a PackageDetailFetcher, which calls EmojiPackageManager.fetchPackage with
 * a PackageDetailCallback. Long presses on grid items arrive through onItemLongPress and show a
 * preview popup built from emojiViews, a package-visible array not assigned in this class.
 * Lifecycle methods forward to DotActivityLifeCycleManager, and time on the page is measured
 * between onResume and onPause.
 */
package com.valnezo.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valnezo.core.ResourceConsumer;
import com.valnezo.core.task.WeakResource;
import com.valnezo.sdk.util.SdkActivityHelper;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.collection.EmojiPackageManager;
import com.valnezo.store.data.model.emoji.EmojiItem;
import com.valnezo.store.ui.TitleBarView;
import com.ixdetec.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmsdk.event.EventConstants;
import com.ixdetec.bqmmsdk.resourceutil.StringRes;
import com.ixdetec.bqmmsdk.res.DrawableLoader;
import com.ixdetec.bqmmsdk.ui.PackageDetailView;
import com.ixdetec.bqmmsdk.widget.EmojiGridView;
import com.ixdetec.bqmmsdk.widget.EmojiPreview;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;
import com.tendcloud.dot.DotActivityLifeCycleManager;
import com.tendcloud.dot.DotOnclickListener;

import org.json.JSONArray;

public class DTStorePackageDetailActivity extends Activity implements EmojiGridView.ItemLongPressListener {
  private String packageId;
  PackageDetailView detailView;
  /**
   * Indexed by grid position in showEmojiPopup; while it is null, long presses show no popup.
   */
  EmojiItem[] emojiViews;

  /**
   * The most recently shown popup; dismissPopup closes it but does not clear the field.
   */
  private PopupWindow popupWindow;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
    SdkActivityHelper.attach(this);
    // requestWindowFeature must come before setContentView, because Android throws once content
    // has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    detailView = new PackageDetailView(this);
    setContentView(detailView);
    TitleBarView titleBarView = detailView.titleBar;
    titleBarView.backContainer.setClickable(true);
    titleBarView.backContainer.setOnClickListener(
        DotOnclickListener.getDotOnclickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                DTStorePackageDetailActivity.this.onBackClick(view);
              }
            }));
    titleBarView.titleView.setText(StringRes.Text.PACKAGE_DETAIL_TITLE);
    detailView.serviceButton.setOnClickListener(
        DotOnclickListener.getDotOnclickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                DTStorePackageDetailActivity.this.onServiceClick(view);
              }
            }));
    // Without the extra, neither the retry handler nor a load is set up, so the page stays as
    // built.
    packageId = getIntent().getStringExtra("EmojiPackages");
    if (packageId != null) {
      detailView.headerView.setPackageCode(packageId);
      detailView.errorView.retryButton.setOnClickListener(
          DotOnclickListener.getDotOnclickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  DTStorePackageDetailActivity.this.onRefreshClick(view);
                }
              }));
      loadPackage(packageId);
    }
  }

  protected void onPause() {
    super.onPause();
    DotActivityLifeCycleManager.getInstance().dispatchActivityPaused(this);
    // Ends the time event started in onResume, so each visible stretch of the page is timed on its
    // own.
    PackageFetcher.endTimeEvent(
        EventConstants.EventName.visitTimeOnPackageDetailPage.toString());
  }

  protected void onResume() {
    super.onResume();
    DotActivityLifeCycleManager.getInstance().dispatchActivityResumed(this);
    PackageFetcher.startTimeEvent(
        EventConstants.EventName.visitTimeOnPackageDetailPage.toString());
  }

  private void onBackClick(View view) {
    this.onBackPressed();
    PackageFetcher.logEvent(
        EventConstants.EventName.clickBackOnPackageDetailPage.toString());
  }

  private void onServiceClick(View view) {
    Intent intent = new Intent(this, DTStoreServiceDeclarationActivity.class);
    this.startActivity(intent);
  }

  private void onRefreshClick(View view) {
    // The error view is hidden before the same id is reloaded, so a retry does not keep showing
    // the old error.
    this.detailView.errorView.setVisibility(View.GONE);
    this.loadPackage(this.packageId);
  }

  private void loadPackage(String packageId) {
    PackageFetcher.request(new PackageDetailFetcher(this, packageId));
  }

  /**
   * Does nothing until emojiViews is set. The popup is 120dp square and not focusable. Its top is
   * always placed one popup height above the anchor's top, so it sits directly over the pressed
   * item.
   */
  final void showEmojiPopup(View anchor, int position) {
    if (this.emojiViews != null) {
      LinearLayout container = new LinearLayout(this);
      container.setGravity(Gravity.CENTER);
      container.setBackgroundDrawable(DrawableLoader.load("bqmm_pop_1.9.png", this));
      container.setPadding(DensityUtils.dp2px(5.0F), DensityUtils.dp2px(5.0F), DensityUtils.dp2px(5.0F), DensityUtils.dp2px(15.0F));
      EmojiItem item = this.emojiViews[position];
      EmojiPreview preview = new EmojiPreview(this);
      preview.setWidth(DensityUtils.dp2px(90.0F));
      preview.setHeight(DensityUtils.dp2px(40.0F));
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
      params.gravity = 17;
      preview.setLayoutParams(params);
      JSONArray array = new JSONArray();
      JSONArray emojiArray = new JSONArray();
      emojiArray.put(item.emojiCode);
      emojiArray.put("2");
      array.put(emojiArray);
      preview.render(array);
      container.addView(preview);
      this.popupWindow = new PopupWindow(container, DensityUtils.dp2px(120.0F), DensityUtils.dp2px(120.0F));
      this.popupWindow.setFocusable(false);
      this.popupWindow.setOutsideTouchable(true);
      int[] location = new int[2];
      anchor.getLocationOnScreen(location);
      // Align the popup by the item's column in the four-column grid
      if (position % 4 == 0) {
        // First column: the popup's left edge matches the anchor's left edge.
        this.popupWindow.showAtLocation(anchor, 0, location[0], location[1] - this.popupWindow.getHeight());
      } else if (position % 4 == 3) {
        // Last column: the right edges line up. For example, an anchor at x=400 that is 160px
        // wide, with a 240px popup, gives x = 400 - (240 - 160) = 320.
        this.popupWindow.showAtLocation(anchor, 0, location[0] - (this.popupWindow.getWidth() - anchor.getWidth()), location[1] - this.popupWindow.getHeight());
      } else {
        // Middle columns: the popup is centred on the anchor; the same numbers give x = 400 - (240
        // - 160) / 2 = 360.
        this.popupWindow.showAtLocation(anchor, 0, location[0] - (this.popupWindow.getWidth() - anchor.getWidth()) / 2, location[1] - this.popupWindow.getHeight());
      }

      BQMMEventParam eventParam = new BQMMEventParam();
      eventParam.setPackageId(this.packageId);
      eventParam.setEmojiId(item.emojiId);
      PackageFetcher.logEvent(EventConstants.EventName.longPressEmojiOnPackageDetailPage.toString(), eventParam);
    }
  }

  private void dismissPopup() {
    if (this.popupWindow != null) {
      this.popupWindow.dismiss();
    }

  }

  @Override
  public void onItemLongPress(int position) {
    // -1 means the long press has ended
    if (position == -1) {
      this.dismissPopup();
    } else {
      // The anchor is the grid child at the same index. Any open popup is closed first, so only
      // one shows at a time.
      View itemView = null;
      if (this.detailView != null) {
        itemView = this.detailView.emojiGrid.getChildAt(position);
      }

      this.dismissPopup();
      this.showEmojiPopup(itemView, position);
    }
  }

  protected void onDestroy() {
    super.onDestroy();
    DotActivityLifeCycleManager.getInstance().dispatchActivityDestroyed(this);
  }

  protected void onStart() {
    super.onStart();
    DotActivityLifeCycleManager.getInstance().dispatchActivityStarted(this);
  }

  protected void onStop() {
    super.onStop();
    DotActivityLifeCycleManager.getInstance().dispatchActivityStopped(this);
  }

  /**
   * Passes the activity to WeakResource and keeps the package code for the request. useResource
   * needs an EmojiPackageManager, or the cast throws.
   */
  static class PackageDetailFetcher extends WeakResource<DTStorePackageDetailActivity> implements ResourceConsumer {
    final String packageCode;

    protected PackageDetailFetcher(DTStorePackageDetailActivity activity, String code) {
      super(activity);
      this.packageCode = code;
    }

    @Override
    public void useResource(Object resource) {
      EmojiPackageManager manager = (EmojiPackageManager) resource;
      requestPackage(manager);
    }

    public void requestPackage(EmojiPackageManager manager) {
      manager.fetchPackage(
          this.packageCode,
          new PackageDetailCallback(this));
    }
  }
}
