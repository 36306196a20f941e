/*
 * A vertical row that shows a label and either one text value or a wrapped list of tag chips. The
 * constructor inflates its layout into itself and takes the label from the tag's android:text
 * attribute, so layouts can set the key directly. setValueText fills the single value.
 * setListRecyclerView switches to chips instead, falling back to the value text with the
 * placeholder when no non-empty tag remains.
 */
package com.beltetix.quyouchat.my.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.my.adapter.FeaturesAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the profile editor: a key, its value (or "未填写"), or, for tag rows, the tags as
 * chips under the key.
 */
public class UserBasicInfoKVView extends LinearLayout {

    private final TextView keyText;
    private final TextView valueText;
    private final RecyclerView listView;

    public UserBasicInfoKVView(Context context) {
        this(context, null);
    }

    public UserBasicInfoKVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_user_info_kv, this);
        keyText = findViewById(ViewIds.view_user_info_kv_tv_key);
        valueText = findViewById(ViewIds.view_user_info_kv_tv_value);
        listView = findViewById(R.id.view_user_info_kv_list);
        // A resource reference such as @string/x is read first; otherwise the attribute's literal
        // string is used. With no attrs or no android:text, the key keeps its layout default.
        int hintRes = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
        CharSequence hint = hintRes != 0 ? context.getText(hintRes)
                : attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        if (hint != null) keyText.setText(hint);
    }

    public void setKeyText(String key) {
        keyText.setText(key);
    }

    public void setValueText(String value) {
        valueText.setText(TextUtils.isEmpty(value) ? "未填写" : value);
    }

    public void setListRecyclerView(List<String> values) {
        // Tags are copied into a new list, skipping null and empty entries, so ["", "music"] shows
        // one chip and the caller's list is not changed.
        List<String> tags = new ArrayList<>();
        if (values != null) {
            for (String v : values) {
                if (!TextUtils.isEmpty(v)) tags.add(v);
            }
        }
        valueText.setVisibility(tags.isEmpty() ? View.VISIBLE : View.GONE);
        if (tags.isEmpty()) valueText.setText("未填写");
        listView.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
        // The flex layout manager is set only on the first call. Later calls just replace the
        // adapter with one over the new tags.
        if (listView.getLayoutManager() == null) {
            listView.setLayoutManager(new FlexboxLayoutManager(getContext()));
        }
        listView.setAdapter(new FeaturesAdapter(tags));
    }
}
