package com.valnezo.store.activity;

import android.content.Intent;
import android.view.View;

import com.valnezo.core.ValueCallback2;
import com.valnezo.json.wrap.JsonWriter;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.ixdetec.baseframe.utils.NetworkUtils;
import com.ixdetec.bqmmsdk.adapter.EmojiGridAdapter;
import com.ixdetec.bqmmsdk.event.EventConstants;
import com.ixdetec.bqmmsdk.download.PackageStore;
import com.ixdetec.bqmmsdk.resourceutil.ResourceStrings;
import com.ixdetec.bqmmsdk.ui.Drawables;
import com.ixdetec.bqmmsdk.util.ImageLoader;
import com.ixdetec.bqmmsdk.util.Notices;
import com.ixdetec.bqmmsdk.widget.EmojiGridView;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;
import com.tendcloud.dot.DotOnclickListener;

class PackageDetailCallback implements ValueCallback2<PackageModel> {
    final DTStorePackageDetailActivity.PackageDetailFetcher fetcher;

    PackageDetailCallback(final DTStorePackageDetailActivity.PackageDetailFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onValue(final PackageModel packageInfo) {
        TaskScheduler.runOnUi(() -> onLoaded(packageInfo));
        // 详情页请求成功
        PackageFetcher.trackEvent(EventConstants.EventName.loadPackageDetailPageSuccess.toString());
    }

    private void onLoaded(PackageModel p) {
        // bindDetail gets the activity from the fetcher rather than from a field of this callback.
        fetcher.withResource(a -> bindDetail(p, a));
    }

    private void bindDetail(PackageModel p, DTStorePackageDetailActivity activity) {
        // The emoji list is stored on the activity before the null check, and the grid adapter
        // below is built from that field.
        activity.emojiViews = p.emojis;

        if (activity.detailView != null) {
            String copyright = "copyright \u00A9 " + p.copyright;
            activity.detailView.copyrightText.setText(copyright);
            ImageLoader.with(activity.detailView.coverImage).placeholder("bqmm_ui_image_bg").load((Object) p.cover);
            activity.detailView.nameText.setText(p.name);
            activity.detailView.introText.setText(p.introduction);
            activity.detailView.loadFailedView.setVisibility(View.GONE);

            // 表情网格
            EmojiGridView emojiGrid = activity.detailView.emojiGrid;
            EmojiGridAdapter adapter = new EmojiGridAdapter(activity.emojiViews, activity);
            emojiGrid.setAdapter(adapter);
            emojiGrid.setNumColumns(4);
            emojiGrid.setVisibility(View.VISIBLE);
            emojiGrid.setHost(activity);
            emojiGrid.setSelector(Drawables.gridSelector(activity));
            // A long press opens the preview for that emoji and tells the grid which cell is held.
            // Returning true consumes the event, so no item click follows.
            emojiGrid.setOnItemLongClickListener((parent, view, position, id) -> {
                activity.showEmojiPopup(view, position);
                emojiGrid.setLongPressedPosition(position);
                return true;
            });

            // The author row is made clickable only when the package has an author. Tapping it
            // opens the author homepage with the guid, icon, name and description as extras, and
            // CLEAR_TOP removes any screens above an existing author homepage in the task.
            if (p.author != null) {
                activity.detailView.setAuthor(p.author.icon, p.author.name);
                activity.detailView.authorLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> {
                    Intent intent = new Intent(activity, DTStoreAuthorHomepageActivity.class);
                    intent.putExtra("author_guid", p.author.guid);
                    intent.putExtra("author_icon", p.author.icon);
                    intent.putExtra("author_name", p.author.name);
                    intent.putExtra("author_description", p.author.description);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    JsonWriter writer = new JsonWriter();
                    // The author's guid is logged under the packageId key in this event.
                    writer.putValue("packageId", p.author.guid);
                    writer.putValue("author", p.author.name);
                    PackageFetcher.trackEvent("clickAuthorOnDetailPage", writer);
                }));
            }

            activity.detailView.downloadButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> {
                // The checks run in order, the download switch first and then network
                // connectivity; the download starts only when both pass.
                if (Notices.isDownloadDisabled()) {
                    Notices.show(activity, ResourceStrings.current.downloadDisabled);
                } else if (!NetworkUtils.isConnected(activity)) {
                    // 没有连接网络
                    Notices.show(activity, ResourceStrings.current.networkUnavailable);
                } else {
                    // 请求添加表情包
                    PackageStore.download(p);
                    // The button is disabled right after the download is requested, so a second
                    // tap cannot request it again.
                    activity.detailView.downloadButton.setEnabled(false);
                    BQMMEventParam eventParam = new BQMMEventParam();
                    eventParam.setPackageId(fetcher.packageCode);
                    // 表情包下载点击
                    PackageFetcher.trackEvent(EventConstants.EventName.downloadPackageOnPackageDetailPage.toString(), eventParam);
                }
            }));
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        TaskScheduler.runOnUi(() -> showLoadFailed());
        // 详情页请求失败
        PackageFetcher.trackEvent(EventConstants.EventName.loadPackageDetailPageFail.toString());
    }

    private void showLoadFailed() {
        // The failure view is shown only through the fetcher's activity, and only if its detail
        // view exists.
        fetcher.withResource(activity -> showLoadFailed(activity));
    }

    private static void showLoadFailed(DTStorePackageDetailActivity activity) {
        if (activity.detailView != null) {
            activity.detailView.loadFailedView.setVisibility(View.VISIBLE);
        }
    }
}
