/*
 * Dialog that lists a gift package's contents and either offers to buy it or only closes,
 * depending on whether a PayActionListener is given. The constructor looks up its views right
 * after super, so it relies on BaseDialog having applied the layout from getLayoutRes by then.
 * Width, height and gravity come from the overrides below.
 */
package com.beltetix.quyouchat.pay.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.bean.http.pay.PayPkgResponse;
import com.beltetix.quyouchat.dialog3.BaseDialog;
import com.beltetix.quyouchat.listener.PayActionListener;

import java.util.List;

/**
 * Shows what a gift package holds and its price. With a listener (picked from the package grid)
 * the button buys the package; without one (after the purchase) the button just closes it.
 */
public class PayConfirmDialog extends BaseDialog {

    public PayConfirmDialog(Context context, final PayPkgResponse.PayPkg pkg, final PayActionListener listener) {
        super(context, StyleRes.msDialogTheme);
        TextView title = findViewById(R.id.pay_confirm_title);
        TextView content = findViewById(R.id.pay_confirm_content);
        TextView button = findViewById(R.id.pay_confirm_btn);
        // A null pkg leaves the title and content as the layout has them.
        if (pkg != null) {
            title.setText(pkg.getTitle());
            StringBuilder sb = new StringBuilder();
            List<PayPkgResponse.PayPkgDetail> details = pkg.getDetail();
            if (details != null) {
                for (PayPkgResponse.PayPkgDetail d : details) {
                    // Joins the detail lines with newlines and adds no trailing one: details "A"
                    // and "B" give "A\nB", and null or empty details give empty content.
                    if (sb.length() > 0) sb.append('\n');
                    sb.append(d.getInfo());
                }
            }
            content.setText(sb.toString());
        }
        // Buying needs both a listener and a pkg; if either is missing, the button only closes the
        // dialog.
        if (listener != null && pkg != null) {
            button.setText("¥ " + pkg.getPaycoin() + " 购买");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before handing over, so the dialog is gone whatever payByPackage
                    // does next.
                    dismiss();
                    listener.payByPackage(pkg.getPaycoin(), pkg);
                }
            });
        } else {
            button.setText("我知道了");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pay_confirm;
    }

    @Override
    public int getDialogWidth() {
        // Full width and wrap-content height; getGravity centers the dialog.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
