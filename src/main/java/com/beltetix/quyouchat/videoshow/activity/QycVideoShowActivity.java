/*
 * Pages vertically through video shows, one full-screen page each, with a PagerSnapHelper settling
 * the list on a single page. The list is parsed with Gson from a JSON string in the app
 * preferences, and an intent extra gives the starting index. One page plays at a time: current
 * holds the adapter position that is playing, and playAt pauses the old holder and sets up the new
 * one each time scrolling goes idle. The activity lifecycle pauses, resumes and releases the
 * players of the pages on screen.
 */
package com.beltetix.quyouchat.videoshow.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.VideoShowInfo;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.videoplayer.view.EmptyControlVideo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen video shows, one per page, swiped vertically. The list comes through preferences
 * ("home_video_show_data_refresh", written by the opener) and "userDataPosition" is the page to
 * start on; the page in view plays its video, tapping the name opens the user's profile.
 */
public class QycVideoShowActivity extends BaseActivity {

    /**
     * Filled once in onCreate; it stays empty when the preference is missing or blank, which
     * leaves an empty pager.
     */
    private final List<VideoShowInfo> videos = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position now playing; it is -1 before the first playAt, so the lookup of the old
     * holder finds nothing to pause.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_show);
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        String json = AppConfig.getInstance().getPrefs().getString("home_video_show_data_refresh", "");
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken keeps the generic element type, so Gson builds VideoShowInfo objects
            // rather than maps.
            List<VideoShowInfo> list = new Gson().fromJson(json, new TypeToken<List<VideoShowInfo>>() {
            }.getType());
            if (list != null) videos.addAll(list);
        }
        int start = getIntent().getIntExtra("userDataPosition", 0);
        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The snap helper stops each fling on one page, so when scrolling goes idle the first
        // completely visible item is the page in view.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new VideoAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findFirstCompletelyVisibleItemPosition returns -1 while no page fits fully
                    // on screen, and playAt ignores negative positions.
                    playAt(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        // An out-of-range start leaves the list at the top, with nothing playing until a scroll
        // comes to rest.
        if (start >= 0 && start < videos.size()) {
            recyclerView.scrollToPosition(start);
            // post defers playAt until after the layout that scrollToPosition triggers, so the
            // holder for start exists; a direct call here would find no holder.
            recyclerView.post(() -> playAt(start));
        }
    }

    private void playAt(int position) {
        // Skips the page that is already playing, so an idle event on the same page does not
        // restart its video.
        if (position < 0 || position == current) return;
        RecyclerView.ViewHolder old = recyclerView.findViewHolderForAdapterPosition(current);
        if (old instanceof VideoHolder) ((VideoHolder) old).player.onVideoPause();
        current = position;
        // If the page is not laid out, current still moves to it but no playback starts.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof VideoHolder) {
            // setUp receives the video URL and the nickname as the title before playback is
            // started.
            VideoShowInfo info = videos.get(position);
            ((VideoHolder) holder).player.setUp(info.getVerfy_video(), true, info.getNickname());
            ((VideoHolder) holder).player.startPlayLogic();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the current page's player needs pausing; playAt already paused the previous one
        // when it moved on.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(current);
        if (holder instanceof VideoHolder) ((VideoHolder) holder).player.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(current);
        if (holder instanceof VideoHolder) ((VideoHolder) holder).player.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the player of every attached page, not only the current one, because each
        // holder carries its own player.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof VideoHolder) ((VideoHolder) holder).player.release();
        }
        super.onDestroy();
    }

    private class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {
        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_show_page, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            final VideoShowInfo info = videos.get(position);
            // Falls back to the screenshot when the cover is empty, so the page still gets an
            // image.
            GlideImageLoader.loadImageWithoutPlaceholder(holder.cover, TextUtils.isEmpty(info.getCover()) ? info.getScreenshot() : info.getCover());
            holder.name.setText(info.getNickname());
            holder.intro.setText(info.getIntro());
            // info is captured per bind, so a recycled holder's click always opens the user of the
            // item bound to it last.
            holder.name.setOnClickListener(v -> LinkRouter.openUserInfo(QycVideoShowActivity.this, info.getUid(), info.getAppface(), "视频秀"));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }

    /**
     * A static class, so it holds no reference to the activity; its views are looked up once per
     * inflated page.
     */
    private static class VideoHolder extends RecyclerView.ViewHolder {
        final EmptyControlVideo player;
        final ImageView cover;
        final TextView name;
        final TextView intro;

        VideoHolder(View view) {
            super(view);
            player = view.findViewById(R.id.video_show_page_player);
            cover = view.findViewById(R.id.video_show_page_cover);
            name = view.findViewById(R.id.video_show_page_name);
            intro = view.findViewById(R.id.video_show_page_intro);
        }
    }
}
