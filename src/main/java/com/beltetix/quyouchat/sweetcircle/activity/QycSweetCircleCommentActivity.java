/*
 * Reads the moment from its extras in onCreate, shows its text and existing comments, and posts a
 * new comment from send. The moment's id and the author's uid go with each request. On success the
 * typed text and the list position go back to the caller and the screen closes. On a refusal the
 * server message is shown and the input is kept for another try.
 */
package com.beltetix.quyouchat.sweetcircle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleComment;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.sweetcircle.adapter.CommentAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.google.gson.Gson;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Comments on one moment (extras: the moment as JSON, its list position, the author's uid and
 * where it was opened). Sending posts /feed/social/comment and returns RESULT_OK with "msg" and
 * "position", so the list adds the comment in place.
 */
public class QycSweetCircleCommentActivity extends BaseActivity {

    private SweetCircleDynamic dynamic;
    private String receiverId;
    /**
     * Position in the caller's list, or -1 when the extra is missing; handed back unchanged so the
     * caller can find the row.
     */
    private int position;
    private EditText input;
    /**
     * Set while a request is out; send ignores taps until a reply clears it, so one comment is not
     * posted twice.
     */
    private boolean sending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweet_circle_comment);
        Intent intent = getIntent();
        receiverId = intent.getStringExtra("receiverId");
        position = intent.getIntExtra("position", -1);
        String json = intent.getStringExtra("sweetCircleDynamic");
        if (!TextUtils.isEmpty(json)) {
            // Without JSON the moment stays null: the header is blank, the list is empty and send
            // does nothing after the empty-text check.
            dynamic = new Gson().fromJson(json, SweetCircleDynamic.class);
        }
        ((TextView) findViewById(R.id.top_title)).setText("评论");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.sweet_circle_comment_content)).setText(dynamic == null ? "" : dynamic.getContent());

        // The moment's own comment list goes to the adapter when it has one; otherwise a new empty
        // list is used.
        List<SweetCircleComment> comments = dynamic == null || dynamic.getComments() == null
                ? new ArrayList<>() : dynamic.getComments();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommentAdapter(this, comments));

        input = findViewById(R.id.sweet_circle_comment_input);
        findViewById(R.id.sweet_circle_comment_send).setOnClickListener(v -> send());
    }

    private void send() {
        // Trimmed, so input of only spaces counts as empty; for example "  nice " is sent as
        // "nice".
        final String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ChatUtils.showToast("请输入评论内容");
            return;
        }
        // Checked after the empty-text toast, so an empty box still warns even while a send is
        // running.
        if (sending || dynamic == null) return;
        sending = true;
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("dynamic_id", dynamic.getDynamic_id());
        // A missing author uid is sent as an empty string rather than left out.
        params.put("tuid", receiverId == null ? "" : receiverId);
        params.put("content", text);
        SignedApi.post(ServerUrls.getApiUrl("/feed/social/comment"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                // Cleared in both callbacks so that a failed or refused send can be retried.
                sending = false;
                ChatUtils.showNetworkUnstableToast();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                sending = false;
                if (response.getResult() == 1) {
                    Intent data = new Intent();
                    // Returns the trimmed text the server accepted, not the raw input.
                    data.putExtra("msg", text);
                    data.putExtra("position", position);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }
}
