/*
 * Lets the user pick up to maxChoice tags from a list the server supplies, then saves them.
 * onCreate reads the intent extras, sets up a wrapping tag list and calls load, which fills the
 * adapter from /account/choice_list. Each tap goes to toggle, which edits the shared selected set
 * and redraws the list. save joins the set into one comma-separated string, posts it and returns
 * it as the activity result. The adapter reads selected on every bind, so each change to the set
 * needs a notify to show up. Both requests carry the same choiceType and class_id through
 * params().
 */
package com.beltetix.quyouchat.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks profile tags of one kind ("choiceType", "class_id"), at most "maxChoice" of them, from the
 * server's list (/account/choice_list). Saving posts /account/update_choice and returns the picks
 * comma-separated under "choiceValue".
 */
public class QycUserInfoChoiceActivity extends BaseActivity {

    private int choiceType;
    private int maxChoice;
    private String classId;
    /**
     * A LinkedHashSet keeps the picks in tap order without duplicates, so the saved string follows
     * that order. For example, tapping a, b, a, c gives {a}, {a,b}, {b}, {b,c}, which is saved as
     * "b,c".
     */
    private final Set<String> selected = new LinkedHashSet<>();
    private ChoiceAdapter adapter;

    /** The server's answer: the tags one may pick. */
    public static class ChoiceListResponse extends HttpBaseResponse {
        List<String> data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_choice);
        choiceType = getIntent().getIntExtra("choiceType", 0);
        // Math.max turns a missing, zero or negative extra into 1, so toggle always allows at
        // least one pick. For example, maxChoice 0 becomes 1.
        maxChoice = Math.max(1, getIntent().getIntExtra("maxChoice", 1));
        classId = getIntent().getStringExtra("class_id");
        ((TextView) findViewById(R.id.top_title)).setText("选择标签（最多" + maxChoice + "个）");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        findViewById(R.id.userinfo_choice_save).setOnClickListener(v -> save());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        adapter = new ChoiceAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The tag is read from the adapter by position, so a tap resolves to the tag that row
        // currently shows.
        adapter.setOnItemClickListener((a, view, position) -> toggle((String) a.getItem(position)));
        load();
    }

    /**
     * A tag already in the set is removed even when the set is full. A new tag is refused once the
     * set holds maxChoice tags. For example, with maxChoice 2 and {a,b}, tapping c shows the toast
     * and returns before the redraw, leaving the set unchanged.
     */
    private void toggle(String tag) {
        if (selected.contains(tag)) {
            selected.remove(tag);
        } else if (selected.size() >= maxChoice) {
            ChatUtils.showToast("最多选择" + maxChoice + "个");
            return;
        } else {
            selected.add(tag);
        }
        // The whole list is redrawn because convert checks selected for every row, not just the
        // tapped one.
        adapter.notifyDataSetChanged();
    }

    private HashMap<String, String> params() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("choiceType", "" + choiceType);
        // A missing class_id extra is sent as an empty string rather than left out.
        params.put("class_id", classId == null ? "" : classId);
        return params;
    }

    private void load() {
        SignedApi.post(ServerUrls.getApiUrl("/account/choice_list"), params(), new JsonHttpResponseHandler(ChoiceListResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showNetworkUnstableToast();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // On any result other than 1 the list stays as it was, empty at first, and no
                // message is shown.
                if (response.getResult() == 1) {
                    adapter.setNewData(((ChoiceListResponse) response).data);
                }
            }
        });
    }

    private void save() {
        if (selected.isEmpty()) {
            ChatUtils.showToast("请至少选择一个");
            return;
        }
        // value is fixed before the request is sent. The returned extra therefore matches exactly
        // what was posted, even if the user taps more tags while the request is pending.
        final String value = TextUtils.join(",", selected);
        HashMap<String, String> params = params();
        params.put("value", value);
        SignedApi.post(ServerUrls.getApiUrl("/account/update_choice"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showNetworkUnstableToast();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // The caller gets the string under choiceValue only on result 1. Otherwise the
                // server's message is shown and the screen stays open for another try.
                if (response.getResult() == 1) {
                    Intent data = new Intent();
                    data.putExtra("choiceValue", value);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    private class ChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        ChoiceAdapter(List<String> data) {
            super(R.layout.item_userinfo_features, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Selected rows get a tick prefix and the view's selected state, which the item layout
            // can style.
            helper.setText(R.id.item_userinfo_features, selected.contains(item) ? "✓ " + item : item);
            helper.itemView.setSelected(selected.contains(item));
        }
    }
}
