package com.beltetix.quyouchat.newlike.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.newlike.fragment.NewLikeNearFragment;

/**
 * The full list of recommended people (user_recom link, "view all" tile); with extra "type" 2 the nearby people. The list is NewLikeNearFragment of that type.
 */
public class QycNewLikeRecommendActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_like_list);
        findViewById(R.id.top_back).setOnClickListener(this);
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.top_title)).setText(type == 2 ? "附近的人" : "推荐");
        if (savedInstanceState == null) {
            NewLikeNearFragment fragment = NewLikeNearFragment.newInstance(type);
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
