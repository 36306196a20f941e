/*
 * A 72 dp banner that shows a family image, a label, a user nick name and a number. Content is
 * inflated during the base constructor, so the lookups here find views inside it, and
 * setFamilyInfo fills them.
 */
package com.beltetix.quyouchat.base.ui.view.notify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Desc:家族通知界面
 */

public class FamilyNotifyView extends BaseNotifyView {

    private ImageView appFaceView;
    private TextView messageView;
    private TextView smallTitleView;
    private TextView numView;


    public FamilyNotifyView(Context context) {
        this(context, null);
    }

    public FamilyNotifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamilyNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        appFaceView = findViewById(ViewIds.view_normal_notify_appface);
        messageView = findViewById(ViewIds.view_normal_notify_msg);
        smallTitleView = findViewById(ViewIds.view_normal_notify_small_title);
        numView = findViewById(ViewIds.view_normal_notify_num);
    }

    @Override
    public int getViewHeight() {
        // Used by the base class as the slide-in start offset, converted from dp to pixels.
        return DensityUtil.dp2px(72.0F);
    }

    @Override
    public OnClickListener getNotifyClickListener() {
        // The listener body is empty, so a tap only runs the base dismissal.
        return view -> {

        };
    }

    @Override
    public View getContentView() {
        // Called from the base constructor; it needs only getContext, as this class's fields are
        // not set yet.
        return inflate(getContext(), LayoutRes.view_family_notify_layout, null);
    }

    public void setFamilyInfo(String familyId,String familyAppFace,String familyLabel,String userNickName, int userAge) {
        GlideImageLoader.loadImageWithoutPlaceholder(appFaceView,familyAppFace);
        messageView.setText(familyLabel);
        smallTitleView.setText(userNickName);
        // Numbers above 99 show as 99+: 120 shows 99+, and 99 shows 99.
        if (userAge>99){
            numView.setText("99+");
        }else {
            numView.setText(String.valueOf(userAge));
        }
    }
}
