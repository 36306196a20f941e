/*
 * Lets the user buy a noble rank for the level passed in through start. The chosen term (1 or 3
 * months), the pay mode and the protocol tick are kept in fields. onClick changes those fields,
 * and updateChoices then copies them onto the views' selected state. The pay button runs pay,
 * which refuses while the protocol is unticked and otherwise asks PayService for a nobility order
 * named "level-months", using NobleHelper's current source. On code 200 the callback returns
 * RESULT_OK and closes the screen, and onDestroy cancels an order that is still out.
 */
package com.beltetix.quyouchat.noble.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.pay.PayMode;
import com.beltetix.quyouchat.event.Cancelable;
import com.beltetix.quyouchat.event.PayCallback;
import com.beltetix.quyouchat.event.ServiceLocator;
import com.beltetix.quyouchat.event.pay.PayService;
import com.beltetix.quyouchat.noble.NobleHelper;
import com.beltetix.quyouchat.util2.ChatUtils;

/**
 * Buys a noble rank ("noble_pay" link, with the level): a month or a quarter, by WeChat or
 * Alipay, once the protocol is ticked. The order names the level and the months
 * ("level-months") and where the purchase started (NobleHelper's current source).
 */
public class QycNoblePayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Noble level being bought, read from the "level" extra and set to 1 when the extra is absent.
     */
    private int level;
    /**
     * Term in months; the clicks only ever set 1 or 3, and it becomes the second half of the
     * product id, e.g. level 2 quarterly gives "2-3".
     */
    private int months = 1;
    private PayMode payMode = PayMode.WechatPay;
    /**
     * Starts ticked, so pay goes ahead unless the user unticks the protocol.
     */
    private boolean protocolChecked = true;
    /**
     * Kept so onDestroy can cancel the order; each call to pay replaces it.
     */
    private Cancelable<String> payRequest;

    public static void start(Context context, int level) {
        Intent intent = new Intent(context, QycNoblePayActivity.class);
        intent.putExtra("level", level);
        // A context that is not an activity has no task to start into, so NEW_TASK is needed or
        // startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noble_pay);
        level = getIntent().getIntExtra("level", 1);
        ((TextView) findViewById(R.id.top_title)).setText("开通贵族");
        ((TextView) findViewById(ViewIds.noble_pay_user_noble_title)).setText(NobleHelper.getNobleTitle(level));
        int icon = NobleHelper.getNobleIcon(level);
        // An icon of 0 means there is no resource for this level, so the layout's own image stays.
        if (icon != 0) ((ImageView) findViewById(R.id.noble_pay_icon)).setImageResource(icon);
        // All seven controls share this activity as their listener, and onClick tells them apart
        // by view id.
        for (int id : new int[]{R.id.top_back, ViewIds.noble_pay_user_month_layout, ViewIds.noble_pay_user_quarterly_layout,
                ViewIds.noble_pay_ali_layout, ViewIds.noble_pay_wechat_layout, ViewIds.noble_pay_choice_protocol_layout, ViewIds.noble_pay_btn}) {
            findViewById(id).setOnClickListener(this);
        }
        // Brings the views in line with the field defaults: monthly, WeChat, protocol ticked.
        updateChoices();
    }

    private void updateChoices() {
        findViewById(ViewIds.noble_pay_user_month_layout).setSelected(months == 1);
        findViewById(ViewIds.noble_pay_user_quarterly_layout).setSelected(months == 3);
        findViewById(ViewIds.noble_pay_ali_choice).setSelected(payMode == PayMode.AliPay);
        findViewById(ViewIds.noble_pay_wechat_choice).setSelected(payMode == PayMode.WechatPay);
        findViewById(ViewIds.noble_pay_choice_protocol).setSelected(protocolChecked);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_back) {
            finish();
        } else if (id == ViewIds.noble_pay_user_month_layout) {
            months = 1;
        } else if (id == ViewIds.noble_pay_user_quarterly_layout) {
            months = 3;
        } else if (id == ViewIds.noble_pay_ali_layout) {
            payMode = PayMode.AliPay;
        } else if (id == ViewIds.noble_pay_wechat_layout) {
            payMode = PayMode.WechatPay;
        } else if (id == ViewIds.noble_pay_choice_protocol_layout) {
            protocolChecked = !protocolChecked;
        } else if (id == ViewIds.noble_pay_btn) {
            pay();
        }
        // Runs after every click, including back and pay, so the selected states always follow the
        // fields.
        updateChoices();
    }

    private void pay() {
        if (!protocolChecked) {
            ChatUtils.showToast("请先同意贵族服务协议");
            return;
        }
        NobleHelper.NobleSource source = NobleHelper.peekSource();
        loading();
        // The source id is passed as the room id argument; with no source, the room id is empty
        // and the source is null.
        payRequest = ServiceLocator.getService(PayService.class).createNobilityOrder(payMode, level + "-" + months,
                source == null ? "" : source.getSourceId(), source, new PayCallback<String>() {
                    @Override
                    public void onResult(int code, String msg, String data, Throwable e) {
                        dismissProgressDialog();
                        // Code 200 is a paid order. 1000000 gets the WeChat-not-installed toast
                        // and 1000 the network toast. Any other code shows the message if there is
                        // one and otherwise stays silent.
                        if (code == 200) {
                            ChatUtils.showToast("开通成功");
                            setResult(RESULT_OK);
                            finish();
                        } else if (code == 1000000) {
                            ChatUtils.showToast("未安装微信");
                        } else if (code == 1000) {
                            ChatUtils.showNetworkUnstableToast();
                        } else if (!TextUtils.isEmpty(msg)) {
                            ChatUtils.showToast(msg);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels an order still out when the screen goes away.
        if (payRequest != null) payRequest.cancel(null);
        super.onDestroy();
    }
}
