package com.beltetix.quyouchat.appfaceauth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.livedetection.ui.activity.AppfaceActionActivity;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.my.activity.QycEditUserAlbumActivity;
import com.tendcloud.dot.DotOnclickListener;

/**
 * 头像认证 (face verification) entry: explains the check and starts the live detection
 * (AppfaceActionActivity), which compares the face with the avatar and opens the result. Extras:
 * "realpersoncomplete" (1: already verified, the result is shown instead) and "edit" (opened from
 * the avatar editor, so no "change avatar" button).
 */
public class QycAppfaceAuthActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra("realpersoncomplete", 0) == 1) {
            startActivity(new Intent(this, QycAppfaceAuthResultActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_appface_auth);
        findViewById(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.activity_appface_auth_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.activity_appface_auth_cancel_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        View updateAppface = findViewById(ViewIds.activity_appface_auth_update_appface_btn);
        updateAppface.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        updateAppface.setVisibility(getIntent().getBooleanExtra("edit", false) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.activity_appface_auth_btn) {
            // Live detection needs the camera, which a floating call or room window holds.
            if (!LinkRouter.checkFunctionAvailable(6)) {
                return;
            }
            startActivity(new Intent(this, AppfaceActionActivity.class));
            finish();
        } else if (id == ViewIds.activity_appface_auth_update_appface_btn) {
            startActivity(new Intent(this, QycEditUserAlbumActivity.class));
            finish();
        } else if (id == ViewIds.activity_appface_auth_cancel_btn || id == ViewIds.top_back) {
            finish();
        }
    }
}
