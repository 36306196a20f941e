package com.beltetix.quyouchat.sweetcircle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.home2.FollowDynamicFragment;
import com.beltetix.quyouchat.util3.SweetCirclePublisher;

/**
 * 密友圈: the moments of the people I follow (then recommended ones), as on the follow tab, with a
 * button to publish my own.
 */
public class QycSweetCircleActivity extends BaseActivity {

    private FollowDynamicFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweet_circle);
        ((TextView) findViewById(R.id.top_title)).setText("密友圈");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        findViewById(R.id.sweet_circle_publish).setOnClickListener(v -> SweetCirclePublisher.startPublish(this));
        fragment = FollowDynamicFragment.newInstance();
        // The page loads once it is shown (see LazyFragment), and it is the only page here.
        fragment.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.sweet_circle_container, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
