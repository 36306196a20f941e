// Stand-in for the CMCC one-tap login SDK (com.cmic.sso.sdk.widget.ClauseDialog): a dialog showing one
// agreement's title and address (nothing is loaded from the network).
package com.cmic.sso.sdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClauseDialog extends Dialog {
    private final String title;
    private final String url;

    public ClauseDialog(Context context, String title, String url) {
        super(context);
        this.title = title;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        TextView urlView = new TextView(getContext());
        urlView.setText(url);
        layout.addView(titleView);
        layout.addView(urlView);
        setContentView(layout);
    }
}
