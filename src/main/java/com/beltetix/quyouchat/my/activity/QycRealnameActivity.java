package com.beltetix.quyouchat.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.livedetection.ui.activity.RealnameActionActivity;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.tendcloud.dot.DotOnclickListener;

/**
 * 实名认证: name, ID card number and phone, then the live face check (RealnameActionActivity),
 * which submits them with the face image to /account/realname_photo_verify and returns the
 * outcome. Extra "edit": a note shown above the form (UserAgreementDialog, the "realname" link).
 */
public class QycRealnameActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_LIVE_CHECK = 200;

    private EditText nameInput;
    private EditText cardInput;
    private EditText phoneInput;
    private TextView areaCodeText;
    private TextView tipsView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, QycRealnameActivity.class));
    }

    public static void startWithExtra(Context context, String extra) {
        Intent intent = new Intent(context, QycRealnameActivity.class);
        if (!TextUtils.isEmpty(extra)) {
            intent.putExtra("edit", extra);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname);
        nameInput = findViewById(R.id.realname_input_name);
        cardInput = findViewById(R.id.realname_input_cardnum);
        phoneInput = findViewById(R.id.realname_input_phone);
        areaCodeText = findViewById(R.id.realname_tv_area_code);
        tipsView = findViewById(ViewIds.realname_tips);
        String note = getIntent().getStringExtra("edit");
        if (!TextUtils.isEmpty(note)) {
            tipsView.setText(note);
        }
        findViewById(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.realname_to_auth).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.top_back) {
            finish();
        } else if (id == ViewIds.realname_to_auth) {
            startLiveCheck();
        }
    }

    private void startLiveCheck() {
        String name = nameInput.getText().toString().trim();
        String card = cardInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ChatUtils.showToast("请输入真实姓名");
            return;
        }
        if (!card.matches("^\\d{17}[\\dXx]$")) {
            ChatUtils.showToast("请输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ChatUtils.showToast("请输入正确手机号");
            return;
        }
        // The face check needs the camera, which a floating call or room window holds.
        if (!LinkRouter.checkFunctionAvailable(6)) {
            return;
        }
        Intent intent = new Intent(this, RealnameActionActivity.class);
        intent.putExtra("extra_realname", name);
        intent.putExtra("extra_cardnum", card.toUpperCase());
        intent.putExtra("extra_phone", phone);
        intent.putExtra("extra_area_code", areaCodeText.getText().toString());
        startActivityForResult(intent, REQUEST_LIVE_CHECK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_LIVE_CHECK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        boolean passed = data.getBooleanExtra("extra_realname_result", false);
        String msg = data.getStringExtra("extra_realname_result_msg");
        if (passed) {
            ChatUtils.showToast(TextUtils.isEmpty(msg) ? "实名认证成功" : msg);
            finish();
        } else {
            tipsView.setText(TextUtils.isEmpty(msg) ? "实名认证未通过，请核对信息后重试" : msg);
        }
    }
}
