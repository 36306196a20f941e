/*
 * Lets the user pick a topic from the server's full topic list. On create it starts a
 * pull-to-refresh, which loads the topics into a RecyclerView, and each later pull reloads them.
 * Tapping a row hands that topic's id and name back to the calling screen as RESULT_OK and closes.
 * The back button closes without setting a result.
 */
package com.beltetix.quyouchat.topic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.Topic;
import com.beltetix.quyouchat.bean.http.topic.TopicAllResponse;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QycTopicListActivity extends BaseActivity implements View.OnClickListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Starts empty and serves only as the adapter's initial data; a successful load gives the
     * adapter a new list through setNewData.
     */
    private List<Topic> topics = new ArrayList<>();
    private TopicAdapter topicAdapter;

    private void loadTopics() {
        // Posts the auth params from ChatUtils.getAuthParams through SignedApi and parses the
        // reply as TopicAllResponse.
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/feed/topic/alltopics"), params, new JsonHttpResponseHandler(TopicAllResponse.class) {

            @Override
            public void onFailure(Throwable e) {
                // On failure a network toast is shown and the refresh spinner is stopped, leaving
                // the current list as it was.
                super.onFailure(e);
                ChatUtils.showNetworkUnstableToast();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only a non-null reply with result 1 replaces the list. Any other reply keeps the
                // old list, but the spinner is stopped either way.
                if (response != null) {
                    if (response.getResult() == 1) {
                        TopicAllResponse r = (TopicAllResponse) response;
                        List<Topic> list = r.getData();
                        topicAdapter.setNewData(list);
                    }
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * The layout argument is unused, and every refresh reloads the full list.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadTopics();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.top_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_topic_list);
        View top_back = findViewById(ViewIds.top_back);
        TextView top_title = findViewById(ViewIds.top_title);
        top_title.setText("添加话题");
        top_back.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        refreshLayout = findViewById(ViewIds.smart_refresh_layout);
        recyclerView = findViewById(ViewIds.recycler_view);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // autoRefresh fires the listener set just above, which is how the first load starts, so
        // that listener must be in place first. The response handler uses topicAdapter, which is
        // assigned just below.
        refreshLayout.autoRefresh();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        topicAdapter = new TopicAdapter(topics);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Topic topic = (Topic) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("topic_id", topic.getId());
                intent.putExtra("topic_name", topic.getName());
                // The caller reads the choice from the "topic_id" and "topic_name" extras.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Binds each Topic to an item_topic_list row: the bg value as the image, the name as the title
     * line, the title as the content line and the attend value as the count.
     */
    private static class TopicAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {

        public TopicAdapter(List<Topic> data) {
            super(LayoutRes.item_topic_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Topic item) {
            ImageView cover = (ImageView) helper.getView(ViewIds.item_topic_list_iv);
            GlideImageLoader.loadImageWithoutPlaceholder(cover, item.getBg());
            helper.setText(ViewIds.item_topic_list_tv_title, item.getName());
            helper.setText(ViewIds.item_topic_list_tv_content, item.getTitle());
            helper.setText(ViewIds.item_topic_list_tv_num, item.getAttend());
        }
    }

}
