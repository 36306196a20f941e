package com.beltetix.quyouchat.newlike.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.newlike.fragment.NewLikeFixedNearFragment;

/**
 * The full list of the "view all" tile of list type 3: NewLikeFixedNearFragment.
 */
public class QycNewLikeMyActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_like_list);
        findViewById(R.id.top_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.top_title)).setText("新人");
        if (savedInstanceState == null) {
            NewLikeFixedNearFragment fragment = NewLikeFixedNearFragment.newInstance(3);
            // The page loads once it is shown (see LazyFragment), and it is the only page here.
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.new_like_list_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_back) {
            finish();
        }
    }
}
