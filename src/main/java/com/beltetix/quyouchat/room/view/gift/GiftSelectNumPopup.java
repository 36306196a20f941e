/*
 * Shows a pop-up for picking a gift quantity, sized to its own content. The constructor inflates
 * the layout, hands the click listener and the starting selection to the embedded
 * GiftSelectNumLayout, then measures the content and fixes the window to that size. setSelectIndex
 * later updates the same layout, and showAtBottom places the window.
 */
package com.beltetix.quyouchat.room.view.gift;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;

public class GiftSelectNumPopup extends PopupWindow {


    private GiftSelectNumLayout numLayout;
    private int contentWidth;
    private int contentHeight;

    private View contentView;

    public GiftSelectNumPopup(Context context, OnGiftNumItemClickListener itemClickListener, int selectIndex) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(LayoutRes.pw_gift_select_num_layout, null);

        initNumLayout(contentView, itemClickListener, selectIndex);

        setContentView(contentView);

        // Measuring with spec 0 (unspecified) lets the content report its natural size, which then
        // becomes the window's fixed width and height.
        contentView.measure(0, 0);
        contentWidth = contentView.getMeasuredWidth();
        contentHeight = contentView.getMeasuredHeight();

        setWidth(contentWidth);
        setHeight(contentHeight);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(StyleRes.GiftNumAnimBottom);
    }

    private void initNumLayout(View contentView, OnGiftNumItemClickListener itemClickListener, int selectIndex) {
        numLayout = contentView.findViewById(ViewIds.gift_select_num_layout);
        numLayout.setGiftOnItemClickListener(itemClickListener);
        numLayout.setSelectIndex(selectIndex);
    }

    public void setSelectIndex(int selectIndex) {
        if (numLayout != null) {
            numLayout.setSelectIndex(selectIndex);
        }
    }

    // 在底部显示
    public void showAtBottom(View targetView) {
        // With BOTTOM|RIGHT gravity the offsets count inward from the right and bottom edges in
        // pixels: 20 from the right, 116 from the bottom.
        this.showAtLocation(targetView, Gravity.BOTTOM|Gravity.RIGHT, 20, 116);
    }

    public interface OnGiftNumItemClickListener {
        void onItemClick(int giftNum, GiftSelectNumItemLayout view);
    }

}
