/*
 * Builds one topic's page from its launch extras: the header fills from name, title, attend and
 * bg, and the publish button hands topicId and topicName to SweetCirclePublisher. A ViewPager
 * holds three pages for the same topic id: two TopicDynamicFragment lists (hot, then new) and one
 * TopicVideoFragment. Three TextView tabs act as the pager's indicator: a tap moves the pager, and
 * the page-change listener marks the matching tab selected. Tabs, TABS and getItem must therefore
 * stay in the same order.
 */
package com.beltetix.quyouchat.topic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.topic.fragment.TopicDynamicFragment;
import com.beltetix.quyouchat.topic.fragment.TopicVideoFragment;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util3.SweetCirclePublisher;

/**
 * One topic's page: its cover, name and title, then hot moments, new moments and videos of the
 * topic; the publish button starts a moment in this topic. Only the topic id is required; the
 * other extras fill the header when the caller has them.
 */
public class QycTopicDetailActivity extends BaseActivity {

    /**
     * Labels in page order; getCount uses its length, so a new tab also needs a view in tabViews
     * and a branch in getItem.
     */
    private static final String[] TABS = {"热门", "最新", "视频"};

    private String topicId;
    private String topicName;

    public static void start(Context context, String topicId, String topicName, String bg, String title, String attend) {
        Intent intent = new Intent(context, QycTopicDetailActivity.class);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("topic_name", topicName);
        intent.putExtra("topic_bg", bg);
        intent.putExtra("topic_title", title);
        intent.putExtra("topic_attend", attend);
        // Starting from a non-activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, String topicId, String topicName, String bg, String title, String attend) {
        start(context, topicId, topicName, bg, title, attend);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        Intent intent = getIntent();
        topicId = intent.getStringExtra("topic_id");
        // A null or empty name makes the title fall back to 话题 rather than #null.
        topicName = intent.getStringExtra("topic_name");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.top_title)).setText(TextUtils.isEmpty(topicName) ? "话题" : "#" + topicName);
        ((TextView) findViewById(R.id.topic_detail_title)).setText(intent.getStringExtra("topic_title"));
        ((TextView) findViewById(R.id.topic_detail_attend)).setText(intent.getStringExtra("topic_attend"));
        String bg = intent.getStringExtra("topic_bg");
        // An empty bg skips the load and leaves the cover as the layout draws it.
        if (!TextUtils.isEmpty(bg)) {
            GlideImageLoader.loadImageWithoutPlaceholder((ImageView) findViewById(R.id.topic_detail_cover), bg);
        }
        findViewById(R.id.topic_detail_publish).setOnClickListener(v ->
                SweetCirclePublisher.startPublishWithTopic(this, topicId, topicName));

        final TextView[] tabViews = {findViewById(R.id.topic_detail_tab_hot), findViewById(R.id.topic_detail_tab_new), findViewById(R.id.topic_detail_tab_video)};
        final ViewPager pager = findViewById(R.id.topic_detail_viewpager);
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps created pages resumed and tells fragments of
        // visibility through setUserVisibleHint.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the fragment manager holds no fragment for a position, so
                // each page is built once and then reused; positions past 1 give the video page.
                if (position == 0) return TopicDynamicFragment.newInstance(topicId, true);
                if (position == 1) return TopicDynamicFragment.newInstance(topicId, false);
                return TopicVideoFragment.newInstance(topicId);
            }

            @Override
            public int getCount() {
                return TABS.length;
            }
        });
        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            tabViews[i].setText(TABS[i]);
            tabViews[i].setOnClickListener(v -> pager.setCurrentItem(index));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A tab tap goes through setCurrentItem and lands here too, so swipes and taps
                // share one selection path.
                for (int i = 0; i < tabViews.length; i++) tabViews[i].setSelected(i == position);
            }
        });
        // onPageSelected does not fire for the first page shown, so the first tab is marked by
        // hand.
        tabViews[0].setSelected(true);
    }
}
