/*
 * Lets the user pick a dialling code from a fixed table, narrowed as they type, and returns it to
 * the caller. The search box drives filter, which refills the shared shown list from AREAS and
 * tells the adapter to redraw. The adapter reads shown by position, and a tapped row hands its
 * code to choose, which sets the result and closes the screen.
 */
package com.beltetix.quyouchat.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家/地区区号. The chosen code goes back as the "area_code" extra with RESULT_OK, in the
 * form the login screens show and send ("+86").
 */
public class QycAreaCodeActivity extends BaseActivity {

    /**
     * Name and code of each region on offer, most used first.
     */
    private static final String[][] AREAS = {
            {"中国大陆", "+86"}, {"中国香港", "+852"}, {"中国澳门", "+853"}, {"中国台湾", "+886"},
            {"新加坡", "+65"}, {"马来西亚", "+60"}, {"泰国", "+66"}, {"日本", "+81"}, {"韩国", "+82"},
            {"越南", "+84"}, {"菲律宾", "+63"}, {"印度尼西亚", "+62"}, {"澳大利亚", "+61"},
            {"新西兰", "+64"}, {"美国", "+1"}, {"加拿大", "+1"}, {"英国", "+44"}, {"法国", "+33"},
            {"德国", "+49"}, {"意大利", "+39"}, {"西班牙", "+34"}, {"俄罗斯", "+7"}
    };

    /**
     * The rows now listed, a subset of AREAS kept in table order; filter rebuilds it and
     * AreaAdapter reads it, so any change here must be followed by a notify call or the list falls
     * out of step.
     */
    private final List<String[]> shown = new ArrayList<>();
    private AreaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_code);
        findViewById(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> finish()));
        RecyclerView recyclerView = findViewById(ViewIds.activity_areacode_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the first filter call below, because filter calls
        // adapter.notifyDataSetChanged and would throw a NullPointerException on a null adapter.
        adapter = new AreaAdapter();
        recyclerView.setAdapter(adapter);
        // An empty query keeps every row, so the whole table shows before anything is typed.
        filter("");
        EditText input = findViewById(ViewIds.activity_areacode_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is trimmed, so a box holding only spaces counts as empty and shows
                // every row again.
                filter(s.toString().trim());
            }
        });
    }

    private void filter(String text) {
        shown.clear();
        for (String[] area : AREAS) {
            // Plain substring match on name or code: "86" keeps +86 and +886, "中国" keeps the four
            // regions whose names start with it, and "+1" keeps both +1 rows, which stay as two
            // separate entries.
            if (text.isEmpty() || area[0].contains(text) || area[1].contains(text)) {
                shown.add(area);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the code with its plus sign, e.g. "+852", with RESULT_OK, then closes; backing out
     * instead sets no result here.
     */
    private void choose(String code) {
        Intent data = new Intent();
        data.putExtra("area_code", code);
        setResult(RESULT_OK, data);
        finish();
    }

    private class AreaAdapter extends RecyclerView.Adapter<AreaHolder> {
        @Override
        public AreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AreaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_code, parent, false));
        }

        @Override
        public void onBindViewHolder(AreaHolder holder, int position) {
            // The lambda captures this row's entry at bind time, so a recycled view always reports
            // the area it now shows.
            final String[] area = shown.get(position);
            holder.name.setText(area[0]);
            holder.code.setText(area[1]);
            holder.itemView.setOnClickListener(v -> choose(area[1]));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }

    /**
     * Finds the two text views once per inflated row, so binding only has to set text.
     */
    private static class AreaHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;

        AreaHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(ViewIds.area_code_item_name);
            code = itemView.findViewById(ViewIds.area_code_item_code);
        }
    }
}
