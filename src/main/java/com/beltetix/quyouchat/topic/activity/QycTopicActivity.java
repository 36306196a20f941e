/*
 * Lists every topic vertically: onCreate wires the title bar, an empty TopicAdapter and the tap
 * handler, then requests the topics once. A response with result 1 replaces the adapter's data; a
 * failure only shows the network toast, and the list stays empty with no retry. A tap opens the
 * detail page with the topic's id, name, bg, title and attend.
 */
package com.beltetix.quyouchat.topic.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.Topic;
import com.beltetix.quyouchat.bean.http.topic.TopicAllResponse;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Every topic (/feed/topic/alltopics); tapping one opens its page.
 */
public class QycTopicActivity extends BaseActivity {

    private TopicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        ((TextView) findViewById(R.id.top_title)).setText("话题");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TopicAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The id goes as a string since the detail page reads every extra with getStringExtra.
        adapter.setOnItemClickListener((a, view, position) -> {
            Topic topic = (Topic) a.getItem(position);
            QycTopicDetailActivity.launch(this, String.valueOf(topic.getId()), topic.getName(),
                    topic.getBg(), topic.getTitle(), topic.getAttend());
        });
        // Called after the adapter is attached, so the answer's data shows as soon as it is set.
        loadTopics();
    }

    private void loadTopics() {
        SignedApi.post(ServerUrls.getApiUrl("/feed/topic/alltopics"), ChatUtils.getAuthParams(), new JsonHttpResponseHandler(TopicAllResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showNetworkUnstableToast();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // A null response or any other result leaves the list unchanged and shows nothing.
                if (response != null && response.getResult() == 1) {
                    // setNewData replaces the list; the cast relies on the handler being built for
                    // TopicAllResponse.
                    adapter.setNewData(((TopicAllResponse) response).getData());
                }
            }
        });
    }

    /**
     * Static, so it keeps no reference to the activity; binds bg as the cover without a
     * placeholder, name as the heading and title as the text.
     */
    private static class TopicAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {

        TopicAdapter(List<Topic> data) {
            super(LayoutRes.item_topic_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Topic item) {
            GlideImageLoader.loadImageWithoutPlaceholder((ImageView) helper.getView(ViewIds.item_topic_list_iv), item.getBg());
            helper.setText(ViewIds.item_topic_list_tv_title, item.getName());
            helper.setText(ViewIds.item_topic_list_tv_content, item.getTitle());
        }
    }
}
