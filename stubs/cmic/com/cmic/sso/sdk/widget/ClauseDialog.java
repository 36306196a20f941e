// Stand-in for the CMCC one-tap login SDK (com.cmic.sso.sdk.widget.ClauseDialog): the dialog that shows
// one agreement on the authorisation page. The app only shows and checks it.
package com.cmic.sso.sdk.widget;

import android.app.Dialog;
import android.content.Context;

public class ClauseDialog extends Dialog {
    public ClauseDialog(Context context) {
        super(context);
    }
}
