/*
 * Lists chat topics fetched from the server and sends the one the user taps to a target user.
 * Either constructor stores a target, either a session Container whose account is used or a plain
 * targetUid, then builds the window and list and requests the topics. The refresh button repeats
 * that request, and tapping a row posts that topic's id. The reply decides whether the dialog
 * closes, a tips dialog follows or a toast shows the server message. fromIm adds from=im to both
 * requests.
 */
package com.beltetix.quyouchat.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.http.TopicResponse;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.business.session.module.Container;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.List;

public class TopicSelectDialog extends Dialog {

    private TopicAdapter adapter;

    private Context context;

    /**
     * Set only by the first constructor; when present, its account is the receiver and its proxy
     * is told of a successful send.
     */
    private Container container;

    /**
     * Receiver used by the second constructor, where container is null.
     */
    private String targetUid;

    /**
     * When true, both the list and the send requests carry from=im.
     */
    private boolean fromIm;

    public TopicSelectDialog(Context context, Container container, boolean fromIm) {
        super(context, StyleRes.msDialogTheme);
        this.context = context;
        this.container = container;
        this.fromIm = fromIm;
        // initWindow runs first because the success callback in loadTopics writes into adapter,
        // which initRecyclerView creates.
        initWindow();
        loadTopics();
    }

    /**
     * Shows topics only when result is 1 and the list is non-empty. Any other reply, an empty list
     * included, shows the server message as a toast, and a network failure shows the fail_to_net
     * string. Each successful call replaces the whole list.
     */
    private void loadTopics() {
        HashMap<String, String> p = ChatUtils.getAuthParams();
        if (fromIm) {
            p.put("from", "im");
        }
        SignedApi.post(ServerUrls.getApiUrl("/social/topic/get"), p, new JsonHttpResponseHandler(TopicResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    TopicResponse r = (TopicResponse) response;
                    if (r.getData() != null && r.getData().size() > 0) {
                        adapter.setTopics(r.getData());
                        return;
                    }
                }
                ChatUtils.showToast(response.getMsg());
            }

            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast(TopicSelectDialog.this.context.getResources().getString(StringResourceIds.fail_to_net));
            }
        });
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_huati_select);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            initRecyclerView();
        }
    }

    private void initRecyclerView() {
        // The refresh button fetches a new list, and the rows are replaced once the reply arrives.
        findViewById(ViewIds.dialog_avchat_huati_update).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadTopics();
            }
        }));
        findViewById(ViewIds.dialog_avchat_huati_close_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        RecyclerView recyclerView = findViewById(ViewIds.dialog_avchat_huati_recyclerview);
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Declares that adapter changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        adapter = new TopicAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the topic id to container.account when a container exists, otherwise to targetUid.
     * Result 1 closes the dialog and, with a container, calls sendMsgSuccess(true). Result 4
     * closes it and opens TopicTipsDialog2 with the server message. Any other result leaves it
     * open with a toast, and a network failure toasts fail_to_net.
     */
    private void sendTopic(int id) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("id", id + "");
        if (container != null) {
            params.put("tuid", container.account);
        } else {
            params.put("tuid", targetUid);
        }
        if (fromIm) {
            params.put("from", "im");
        }
        SignedApi.post(ServerUrls.getApiUrl("/social/topic/send"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    TopicSelectDialog.this.dismiss();
                    if (container != null) {
                        container.proxy.sendMsgSuccess(true);
                    }
                } else if (response.getResult() == 4) {
                    TopicSelectDialog.this.dismiss();
                    new TopicTipsDialog2(context, response.getMsg()).show();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast(TopicSelectDialog.this.context.getResources().getString(StringResourceIds.fail_to_net));
            }
        });
    }

    /**
     * Supplies the rows for the current topics list; it has none until setTopics is called.
     */
    private class TopicAdapter extends RecyclerView.Adapter<TopicViewHolder> {

        private List<TopicResponse.Topic> topics;

        private LayoutInflater inflater;

        TopicAdapter(Context c) {
            inflater = LayoutInflater.from(c);
        }

        @Override
        public void onBindViewHolder(final TopicViewHolder holder, int position) {
            // Any exception while binding is logged instead of thrown, so one bad row does not
            // stop the list.
            try {
                final TopicResponse.Topic topic = topics.get(position);
                // The listener captures this row's topic, so a tap sends that topic's id.
                holder.textView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendTopic(topic.getId());
                    }
                }));
                holder.textView.setText(topic.getTopic());
            } catch (final Exception e) {
                Logger.getInstance().logException(e);
            }

        }

        @Override
        public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row's TextView is found once here and stored on the holder for later binding.
            View view = inflater.inflate(LayoutRes.avchat_huati_item_layout, parent, false);
            TopicViewHolder holder = new TopicViewHolder(view);
            TextView textView = view.findViewById(ViewIds.avchat_huati_item_text);
            holder.textView = textView;
            return holder;
        }

        /**
         * Keeps a reference to the given list, not a copy, and redraws every row.
         */
        public void setTopics(List<TopicResponse.Topic> topics) {
            this.topics = topics;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // topics is null before the first successful load, which shows an empty list.
            if (topics == null) {
                return 0;
            } else {
                return topics.size();
            }
        }
    }

    /**
     * Carries the row's TextView, which onCreateViewHolder assigns.
     */
    private class TopicViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public TopicViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Same setup as the Container constructor, but with a plain target id. container stays null,
     * so sendTopic uses targetUid and no proxy is notified.
     */
    public TopicSelectDialog(Context context, String targetUid, boolean fromIm) {
        super(context, StyleRes.msDialogTheme);
        this.context = context;
        this.targetUid = targetUid;
        this.fromIm = fromIm;
        initWindow();
        loadTopics();
    }
}
