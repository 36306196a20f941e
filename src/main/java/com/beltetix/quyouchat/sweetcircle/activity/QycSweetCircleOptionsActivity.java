/*
 * Builds one row per option in onCreate from two parallel arrays, names and values, chosen by the
 * type extra. The ticked row and the value sent back both come from the same index, so each names
 * array must match its values array in length and order.
 */
package com.beltetix.quyouchat.sweetcircle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;

/**
 * One option of a new moment, picked from a list: type 1 who may see it (the "value" extra is the
 * row now chosen), type 2 whether it is recommended (the "value" extra is the value now chosen).
 * Picking a row returns type, value, position and value_name with RESULT_OK.
 */
public class QycSweetCircleOptionsActivity extends BaseActivity {

    private static final String[] LOOK_NAMES = {"公开", "仅关注我的人可见", "仅自己可见"};
    /**
     * Values sent back for the rows of LOOK_NAMES, by index: the first row, public, returns 2.
     */
    private static final int[] LOOK_VALUES = {2, 1, 0};
    private static final String[] RECOMMEND_NAMES = {"不推荐", "推荐到广场"};
    private static final int[] RECOMMEND_VALUES = {0, 1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweet_circle_options);
        // A missing type defaults to 1, and any type other than 2 shows the visibility list.
        final int type = getIntent().getIntExtra("type", 1);
        int current = getIntent().getIntExtra("value", 0);
        final String[] names = type == 2 ? RECOMMEND_NAMES : LOOK_NAMES;
        final int[] values = type == 2 ? RECOMMEND_VALUES : LOOK_VALUES;
        ((TextView) findViewById(R.id.top_title)).setText(type == 2 ? "推荐设置" : "谁可以看");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        LinearLayout list = findViewById(R.id.sweet_circle_options_list);
        for (int i = 0; i < names.length; i++) {
            final int position = i;
            TextView row = new TextView(this);
            // 50 dp of height and 16 dp of padding are converted to pixels; at density 3.0 that
            // gives 150 px and 48 px.
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * getResources().getDisplayMetrics().density), 0, 0, 0);
            // Type 1 matches the current row index and type 2 matches the current value: with type
            // 1 and value 0, the first row is ticked even though its value is 2.
            boolean selected = type == 2 ? values[i] == current : i == current;
            row.setText(selected ? names[i] + "  ✓" : names[i]);
            row.setSelected(selected);
            row.setOnClickListener(v -> {
                Intent data = new Intent();
                data.putExtra("type", type);
                data.putExtra("value", values[position]);
                // The index goes back too, so a type 1 caller can pass it as the value next time.
                data.putExtra("position", position);
                data.putExtra("value_name", names[position]);
                setResult(RESULT_OK, data);
                finish();
            });
            list.addView(row);
        }
    }
}
