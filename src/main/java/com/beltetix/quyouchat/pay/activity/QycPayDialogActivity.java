/*
 * Bottom sheet for a quick coin recharge. It shows the wallet balance and, in a three-column grid,
 * the products for the first configured pay mode. When PayProductAdapter calls payByProduct, it
 * places a product order. Product lists arrive through two listeners registered in onCreate and
 * removed in onDestroy, and each fills the grid only while the current mode matches it. A paid
 * order posts PaySuccessEvent and closes the sheet, while package purchases and the more button
 * hand over to QycPayActivity with the same from value.
 */
package com.beltetix.quyouchat.pay.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.AnimResources;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.event.PaySuccessEvent;
import com.beltetix.quyouchat.bean.http.CoinResponse;
import com.beltetix.quyouchat.bean.http.pay.PayPkgResponse;
import com.beltetix.quyouchat.bean.pay.PayMode;
import com.beltetix.quyouchat.bean.pay.PayProduct;
import com.beltetix.quyouchat.event.Cancelable;
import com.beltetix.quyouchat.event.EventCallback;
import com.beltetix.quyouchat.event.PayCallback;
import com.beltetix.quyouchat.event.ServiceLocator;
import com.beltetix.quyouchat.event.pay.PayListener;
import com.beltetix.quyouchat.event.pay.PayService;
import com.beltetix.quyouchat.listener.PayActionListener;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.pay.adapter.PayProductAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick recharge sheet (LinkRouter.openPayDialog): the coin balance and the recharge products
 * of the first pay mode; picking one places the order, and a paid order closes the sheet. The
 * "from" extra names where it was opened.
 */
public class QycPayDialogActivity extends BaseActivity implements PayActionListener {

    /**
     * Backing list shared with the adapter; showProducts refills it in place so the adapter sees
     * the change after notifyDataSetChanged.
     */
    private final ArrayList<PayProduct> products = new ArrayList<>();
    private PayProductAdapter adapter;
    /**
     * Set once in onCreate; it decides both which product list is shown and the channel of the
     * order.
     */
    private PayMode payMode;
    private TextView balanceText;
    private Cancelable<String> payRequest;
    /**
     * Blocks a second order while one is out; the order callback clears it.
     */
    private boolean paying;
    private String from;

    /**
     * Lists from this source fill the grid only while the mode is AliPay.
     */
    private final EventCallback<List<PayProduct>> alipayListener = new EventCallback<List<PayProduct>>() {
        @Override
        public void onEvent(List<PayProduct> list) {
            if (payMode == PayMode.AliPay) showProducts(list);
        }
    };

    /**
     * Lists from this source fill the grid only while the mode is WechatPay.
     */
    private final EventCallback<List<PayProduct>> wxListener = new EventCallback<List<PayProduct>>() {
        @Override
        public void onEvent(List<PayProduct> list) {
            if (payMode == PayMode.WechatPay) showProducts(list);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_dialog);
        // Full width, content height and bottom gravity make the activity window sit as a sheet at
        // the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        from = getIntent().getStringExtra("from");
        payMode = AppConfig.getInstance().getFirstPayMode();
        // With no configured mode, the sheet falls back to AliPay.
        if (payMode == null) payMode = PayMode.AliPay;
        balanceText = findViewById(R.id.pay_dialog_balance);
        findViewById(R.id.pay_dialog_close).setOnClickListener(v -> finish());
        findViewById(R.id.pay_dialog_more).setOnClickListener(v -> {
            // Passes from along, so the full pay screen is told the same origin.
            QycPayActivity.launchFromSource(this, from);
            finish();
        });
        RecyclerView recyclerView = findViewById(R.id.pay_dialog_recyclerview);
        // Three columns, so products fill rows of three, e.g. six products take positions 0 to 5
        // in two rows and position 6 gets a row of its own.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The tips row after the products takes the whole row.
                return position == products.size() ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        adapter = new PayProductAdapter(this, products, this);
        recyclerView.setAdapter(adapter);

        // Registered here with true; onDestroy makes the same calls with false and the same
        // listener objects. refreshProducts then asks for fresh lists.
        ServiceLocator.getService(PayListener.class).onPropProductsLoaded(alipayListener, true);
        ServiceLocator.getService(PayListener.class).onCoinProductsLoaded(wxListener, true);
        ServiceLocator.getService(PayService.class).refreshProducts();
        // The balance is fetched once, when the sheet opens.
        refreshBalance();
    }

    private void showProducts(List<PayProduct> list) {
        products.clear();
        if (list != null) products.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void refreshBalance() {
        SignedApi.post(ServerUrls.getApiUrl("/user/wallet"), ChatUtils.getAuthParams(), new JsonHttpResponseHandler(CoinResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only result 1 with data updates the text; any other answer leaves the text as
                // the layout has it.
                if (response.getResult() == 1 && ((CoinResponse) response).getData() != null) {
                    balanceText.setText("余额：" + ((CoinResponse) response).getData().getCoin() + "金币");
                }
            }
        });
    }

    @Override
    public void payByProduct(PayProduct product) {
        // Ignores a tap while an order is out, and a null product.
        if (paying || product == null) return;
        paying = true;
        loading();
        payRequest = ServiceLocator.getService(PayService.class).createProductOrder(payMode, product.getProduct_id(), payMode.getChannel(), new PayCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data, Throwable e) {
                dismissProgressDialog();
                // Cleared before the branches, so every outcome, failure included, allows another
                // try.
                paying = false;
                if (code == 200) {
                    // Posted before finish, so subscribers hear of the payment as the sheet
                    // closes.
                    EventBus.getDefault().post(new PaySuccessEvent());
                    ChatUtils.showToast("支付成功");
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
    public void payByPackage(int amount, PayPkgResponse.PayPkg pkg) {
        // The sheet lists recharge products only; packages are bought on the full pay screen.
        QycPayActivity.launchAtTabFrom(this, 1, from);
        finish();
    }

    @Override
    public void finish() {
        // The transition is set right after super.finish, so every way of closing (button, payment
        // or hand-over) uses the alpha_in / push_bottom_out pair.
        super.finish();
        overridePendingTransition(AnimResources.alpha_in, AnimResources.push_bottom_out);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate and uses the same listener objects.
        ServiceLocator.getService(PayListener.class).onPropProductsLoaded(alipayListener, false);
        ServiceLocator.getService(PayListener.class).onCoinProductsLoaded(wxListener, false);
        // Cancels an order still out when the sheet is destroyed.
        if (payRequest != null) payRequest.cancel(null);
        super.onDestroy();
    }
}
