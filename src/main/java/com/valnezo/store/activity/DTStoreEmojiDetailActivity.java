/*
 * Displays one of three screens, chosen from the launch intent extras: a sticker preview with its
 * package, a web page, or a video player. setRootView reads the extras, sets mMode and installs
 * either an EmojiVideoView or an EmojiDetailView, and initWidget depends on both. In sticker mode
 * the code is looked up in the local EventStore first and through EmojiCodeRequest otherwise. A
 * found package id starts the download button and a package request through PackageFetcher.
 * bindPackageInfo fills the package views from packageInfo, a package-visible field not assigned
 * inside this class. EmojiPackageFetcher and EmojiCallback hold the activity through a
 * WeakReference.
 */
package com.valnezo.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnezo.core.ResourceConsumer;
import com.valnezo.core.ValueCallback;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.util.SdkActivityHelper;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.collection.EmojiPackageManager;
import com.valnezo.store.emoji.model.Emoticon;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.valnezo.store.remote.request.EmojiCodeRequest;
import com.valnezo.store.ui.DownloadButtonView;
import com.ixdetec.baseframe.ui.KJActivity;
import com.ixdetec.baseframe.utils.DensityUtils;
import com.ixdetec.baseframe.utils.NetworkUtils;
import com.ixdetec.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmsdk.download.PackageStore;
import com.ixdetec.bqmmsdk.storage.EventStore;
import com.ixdetec.bqmmsdk.event.EventConstants;
import com.ixdetec.bqmmsdk.resourceutil.StringRes;
import com.ixdetec.bqmmsdk.ui.EmojiDetailView;
import com.ixdetec.bqmmsdk.ui.EmojiVideoView;
import com.ixdetec.bqmmsdk.util.ImageLoader;
import com.ixdetec.bqmmsdk.util.SdkHelper;
import com.ixdetec.bqmmsdk.widget.EmojiPreview;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class DTStoreEmojiDetailActivity extends KJActivity {
    private ImageView badgeImage;
    /**
     * The sticker shown in sticker mode: either the first local match for emojiCode or one built
     * from the remote reply by EmojiCallback. It stays null until one of those is found.
     */
    private Emoji emoji;
    String emojiCode;

    private EventStore emojiManager;
    private EmojiDetailView mEmojiDetailView;

    /**
     * Stays null when the intent carries no emoji code, video url or url; initWidget then only
     * wires the back button.
     */
    private DisplayMode mMode;

    private ImageView previewImage;
    ProgressBar loadingBar;

    /**
     * Package-visible and not assigned within this class; bindPackageInfo and onDetailClick do
     * nothing while it is null, and onDownloadClick hands it to PackageStore.download.
     */
    PackageModel packageInfo;

    private TextView descText;
    private EmojiPreview emojiView;
    private RelativeLayout errorLayout;
    /**
     * These empty defaults are replaced in setRootView by getStringExtra, which yields null for an
     * absent extra, so the checks use TextUtils.isEmpty rather than equality with "".
     */
    private String gifId = "";
    private String gifUrl = "";
    private RelativeLayout loadingLayout;
    private TextView nameText;
    private String url = "";
    private List<Emoji> emojis = new ArrayList();
    String sessionId;
    private DownloadButtonView downloadButton;

    @Override
    public void setRootView() {
        // The checks below run in a fixed order, so a later match overrides an earlier one:
        // emojiCode sets STICKER, a video url then switches to VIDEO, and otherwise a non-empty
        // url switches to WEB. For example, extras with both a code and a url give WEB, yet the
        // emojiDetail event is still logged for the code.
        Intent intent = getIntent();
        this.emojiCode = intent.getStringExtra("Emoji_Detail_Code");
        this.gifUrl = intent.getStringExtra("gif_url");
        this.url = intent.getStringExtra("url");
        this.gifId = intent.getStringExtra("gif_id");
        final String videoUrl = intent.getStringExtra("video_url");
        this.sessionId = intent.getStringExtra("session_id");
        if (!TextUtils.isEmpty(this.emojiCode)) {
            this.mMode = DisplayMode.STICKER;
            BQMMEventParam eventParam = new BQMMEventParam();
            eventParam.setEmojiCode(this.emojiCode);
            PackageFetcher.logEvent("emojiDetail", eventParam);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            this.mMode = DisplayMode.VIDEO;
            // A value of -1 marks an absent size extra; both values go unchanged to the player and
            // to the fullscreen listener.
            final int videoWidth = intent.getIntExtra("video_width", -1);
            final int videoHeight = intent.getIntExtra("video_height", -1);
            String videoTitle = intent.getStringExtra("video_title");
            boolean enterFullscreen = intent.getBooleanExtra("is_entering_video_fullscreen", false);
            int savedProgress = intent.getIntExtra("saved_video_progress", 0);
            String detailUrl = intent.getStringExtra("video_detail_url");
            EmojiVideoView videoPlayer = new EmojiVideoView(this, videoWidth, videoHeight, videoTitle, new EmojiVideoListener(this, videoUrl, enterFullscreen));
            // The order is enterFullscreen, then setContentView, then loadVideo with
            // savedProgress, which is 0 when the extra is absent.
            if (enterFullscreen) {
                videoPlayer.enterFullscreen();
            }
            setContentView(videoPlayer);
            videoPlayer.loadVideo(videoUrl, savedProgress);
            // A null or empty detail url hides the player's detail button, but the url is still
            // handed to the fullscreen listener.
            if (detailUrl == null || detailUrl.isEmpty()) {
                videoPlayer.hideDetailButton();
            }
            videoPlayer.setFullscreenListener(new EmojiVideoFullscreenListener(this, videoPlayer, videoWidth, videoHeight, videoUrl, enterFullscreen, detailUrl));
        } else {
            if (!TextUtils.isEmpty(this.url)) {
                this.mMode = DisplayMode.WEB;
            }
            // Sticker, web and modeless screens all share one EmojiDetailView; initWidget decides
            // which of its parts are used.
            this.mEmojiDetailView = new EmojiDetailView(this);
            setContentView(this.mEmojiDetailView);
        }
    }

    @Override
    public void initData() {
        // The shared EventStore instance is kept here because initWidget's sticker branch reads
        // emoji codes from it.
        this.emojiManager = EventStore.getInstance();
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // mEmojiDetailView is null in video mode, so this check must guard every access to it
        // below.
        if (this.mMode != DisplayMode.VIDEO) {
            // The title bar's tag is a map from names to view ids; a missing "titleViewButtonBack"
            // entry makes the Integer unboxing throw.
            final Map map = (Map) this.mEmojiDetailView.titleBar.getTag();
            LinearLayout linearLayout = this.mEmojiDetailView.findViewById(((Integer) map.get("titleViewButtonBack")).intValue());
            linearLayout.setClickable(true);
            linearLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new EmojiBackClickListener(this)));
            DisplayMode displayMode = this.mMode;
            if (displayMode == DisplayMode.WEB) {
                this.mEmojiDetailView.webView.setVisibility(View.VISIBLE);
                this.mEmojiDetailView.webView.loadUrl(this.url);
            } else if (displayMode == DisplayMode.STICKER) {
                boolean found = false;
                // These fields must be copied before showLoadingState runs, because it
                // dereferences them.
                this.previewImage = this.mEmojiDetailView.previewImage;
                this.nameText = this.mEmojiDetailView.nameText;
                this.descText = this.mEmojiDetailView.descText;
                this.emojiView = this.mEmojiDetailView.emojiView;
                this.badgeImage = this.mEmojiDetailView.badgeImage;
                this.downloadButton = this.mEmojiDetailView.downloadButton;
                this.loadingLayout = this.mEmojiDetailView.loadingLayout;
                this.errorLayout = this.mEmojiDetailView.errorLayout;
                this.loadingBar = this.mEmojiDetailView.loadingBar;
                this.loadingBar.setVisibility(View.VISIBLE);
                // Hides the package details until bindPackageInfo shows them, and renders the
                // sticker itself from the code right away. Runs before the lookup, which may show
                // the error state at once.
                showLoadingState();
                List<Emoji> emojis = this.emojiManager.getEmojis(this.emojiCode);
                // Only the first match is used, and it counts as found only if it has a non-empty
                // package id; for example, a local emoji whose package id is "" still goes to the
                // remote lookup.
                if (emojis != null && emojis.size() > 0) {
                    Emoji emoji = emojis.get(0);
                    this.emoji = emoji;
                    if (!(emoji == null || TextUtils.isEmpty(emoji.getPackageId()))) {
                        this.downloadButton.startLoading(this.emoji.getPackageId());
                        loadEmojiIcon(emoji.getPackageId());
                        found = true;
                    }
                }
                // Not in the local store: look the code up remotely
                if (!found) {
                    fetchEmojiByCode(this.emojiCode);
                }
                // The detail area is made clickable whatever the lookup result, but onDetailClick
                // ignores taps until packageInfo is set.
                this.mEmojiDetailView.detailArea.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DTStoreEmojiDetailActivity.this.onDetailClick(view);
                    }
                }));
            }
        }
    }

    /**
     * Puts the loading layout in front and hides the error view and the package details. The
     * download button becomes INVISIBLE rather than GONE, so it keeps its layout space while
     * hidden.
     */
    private void showLoadingState() {
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.errorLayout.setVisibility(View.GONE);
        this.previewImage.setVisibility(View.GONE);
        this.nameText.setVisibility(View.GONE);
        this.descText.setVisibility(View.GONE);
        this.downloadButton.setVisibility(View.INVISIBLE);
        renderEmojiCode(this.emojiCode);
    }

    /**
     * Only swaps the loading layout for the error layout; the package views stay hidden as
     * showLoadingState left them.
     */
    final void showErrorState() {
        this.loadingLayout.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Without a connection the error state is shown at once and no request is made; otherwise the
     * reply goes to an EmojiCallback holding this activity.
     */
    private void fetchEmojiByCode(String code) {
        if (!NetworkUtils.isConnected(this)) {
            showErrorState();
        } else {
            EmojiCodeRequest.loadEmojiByCode(code, new EmojiCallback(this));
        }
    }

    /**
     * Requests the package for this id: PackageFetcher.request receives an EmojiPackageFetcher,
     * and its useResource asks the EmojiPackageManager for that package.
     */
    private void loadEmojiIcon(String packageId) {
        PackageFetcher.request(new EmojiPackageFetcher(packageId, this));
    }

    /**
     * The id is stored under "EmojiPackages", the same key DTStorePackageDetailActivity.onCreate
     * reads. The logged event carries the package id and the current emoji's guid.
     */
    private void onDetailClick(View view) {
        if (this.packageInfo != null) {
            Intent intent = new Intent(this, DTStorePackageDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("EmojiPackages", this.packageInfo.id);
            intent.putExtras(bundle);
            this.showActivity(this, intent);
            BQMMEventParam eventParam = new BQMMEventParam();
            eventParam.setPackageId(this.packageInfo.id);
            eventParam.setEmojiId(this.emoji.getGuid());
            PackageFetcher.logEvent(EventConstants.EventName.clickPackageItemOnEmojiPreviewPage.toString(), eventParam);
        }
    }

    /**
     * Reveals the views that showLoadingState hid and fills them from packageInfo. The download
     * button gets its click handler only here. A badge of 1 shows the badge image and 0 hides it;
     * any other value leaves its visibility unchanged.
     */
    final void bindPackageInfo() {
        if (this.packageInfo != null) {
            this.previewImage.setVisibility(View.VISIBLE);
            this.nameText.setVisibility(View.VISIBLE);
            this.descText.setVisibility(View.VISIBLE);
            this.downloadButton.setVisibility(View.VISIBLE);
            this.downloadButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DTStoreEmojiDetailActivity.this.onDownloadClick(view);
                }
            }));
            ImageLoader.with(this.previewImage).placeholder("bqmm_ui_image_bg").load((Object) this.packageInfo.iconUrl);
            this.nameText.setText(this.packageInfo.name);
            this.descText.setText(this.packageInfo.description);
            int badge = this.packageInfo.badge;
            if (badge == 1) {
                this.badgeImage.setVisibility(View.VISIBLE);
            } else if (badge == 0) {
                this.badgeImage.setVisibility(View.GONE);
            }
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkActivityHelper.attach(this);
    }

    protected void onDestroy() {
        // Only WEB mode loaded the WebView, and in video mode mEmojiDetailView is null, so the
        // mode check is required before destroying it.
        if (this.mMode == DisplayMode.WEB) {
            this.mEmojiDetailView.webView.destroy();
        }
        super.onDestroy();
    }

    protected void onPause() {
        // pauseTimers acts on all WebViews in the process, not just this one; onResume undoes it
        // with resumeTimers after super.onResume.
        if (this.mMode == DisplayMode.WEB) {
            this.mEmojiDetailView.webView.onPause();
            this.mEmojiDetailView.webView.pauseTimers();
        }
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        if (this.mMode == DisplayMode.WEB) {
            this.mEmojiDetailView.webView.resumeTimers();
            this.mEmojiDetailView.webView.onResume();
        }
    }

    /**
     * The checks run in this order: full storage shows a toast, an empty package id returns with
     * no feedback, and no connection shows a toast. Only after all three pass is the package
     * download started and logged.
     */
    private void onDownloadClick(View view) {
        if (SdkHelper.isStorageFull()) {
            SdkHelper.showToast(this, StringRes.Text.NO_DISK_SPACE);
        } else if (!TextUtils.isEmpty(this.emoji.getPackageId())) {
            if (!NetworkUtils.isConnected(this)) {
                SdkHelper.showToast(this, StringRes.Text.NETWORK_UNAVAILABLE);
            } else {
                PackageStore.download(this.packageInfo);
                BQMMEventParam eventParam = new BQMMEventParam();
                eventParam.setPackageId(this.packageInfo.id);
                PackageFetcher.logEvent(EventConstants.EventName.downloadPackageOnEmojiPreviewPage.toString(), eventParam);
            }
        }
    }

    /**
     * Builds a one-entry JSON array whose inner array pairs the code with the string "2", the same
     * shape DTStorePackageDetailActivity.showEmojiPopup passes to EmojiPreview.render. The preview
     * is then set to a width of 120dp.
     */
    private void renderEmojiCode(String emojiCode) {
        JSONArray array = new JSONArray();
        JSONArray emojiArray = new JSONArray();
        emojiArray.put(emojiCode);
        emojiArray.put("2");
        array.put(emojiArray);
        this.emojiView.render(array);
        this.emojiView.setWidth(DensityUtils.dp2px(120.0F));
    }

    public enum DisplayMode {
        STICKER,
        WEB,
        VIDEO
    }

    /**
     * Holds the activity through a WeakReference, so a pending package request does not keep a
     * closed activity in memory. The code field holds a package id, since loadEmojiIcon passes
     * one.
     */
    static class EmojiPackageFetcher implements ResourceConsumer {
        private final String code;
        final WeakReference<DTStoreEmojiDetailActivity> activityRef;

        @Override
        public void useResource(Object resource) {
            // The resource must be an EmojiPackageManager; any other type throws
            // ClassCastException.
            EmojiPackageManager manager = (EmojiPackageManager) resource;
            this.requestPackage(manager);
        }

        private EmojiPackageFetcher(String code, DTStoreEmojiDetailActivity activity) {
            this.code = code;
            this.activityRef = new WeakReference<>(activity);
        }

        public void requestPackage(EmojiPackageManager manager) {
            // The result goes to an EmojiDetailLoadCallback built around this fetcher, whose
            // activityRef field is package-visible.
            manager.fetchPackage(code, new EmojiDetailLoadCallback(this));
        }
    }

    /**
     * Turns the remote Emoticon reply into an Emoji, and posts both the success and the failure
     * paths to the UI thread through TaskScheduler.runOnUi before touching any views.
     */
    private static class EmojiCallback implements ValueCallback<Emoticon> {
        private final WeakReference<DTStoreEmojiDetailActivity> activityRef;

        private EmojiCallback(DTStoreEmojiDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onValue(Emoticon emoticon) {
            // The Emoji is built on the calling thread, and only the step that applies it to views
            // is posted. Its text is trimmed, a null package id is left unset, and it is flagged
            // with setIsEmoji(false).
            final Emoji emoji = new Emoji();
            emoji.setGuid(emoticon.guid);
            emoji.setEmoCode(emoticon.emoCode);
            String emoText = emoticon.emoText;
            if (emoText != null) {
                emoji.setEmoText(emoText.trim());
            }
            emoji.setMainImage(emoticon.mainImage);
            emoji.setThumbail(emoticon.thumbnail);
            String packageId = emoticon.packageId;
            if (packageId != null) {
                emoji.setPackageId(packageId);
            }
            emoji.setIsEmoji(false);
            TaskScheduler.runOnUi(new Runnable() {
                @Override
                public void run() {
                    applyEmoji(emoji);
                }
            });
        }

        @Override
        public void onFailure(int errorCode, String message) {
            TaskScheduler.runOnUi(new Runnable() {
                @Override
                public void run() {
                    showError();
                }
            });
        }

        /**
         * Does nothing if the activity has been collected or is finishing. Only a null package id
         * leads to the error state; otherwise the same two steps as a local hit follow.
         */
        private void applyEmoji(Emoji emoji) {
            DTStoreEmojiDetailActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.emoji = emoji;
                if (emoji.getPackageId() != null) {
                    activity.downloadButton.startLoading(emoji.getPackageId());
                    activity.loadEmojiIcon(emoji.getPackageId());
                } else {
                    activity.showErrorState();
                }

            }
        }

        /**
         * Same guard as applyEmoji: a collected or finishing activity is left untouched.
         */
        private void showError() {
            DTStoreEmojiDetailActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.showErrorState();
            }

        }
    }
}
