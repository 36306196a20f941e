/*
 * One selectable gift-count cell. It inflates its own layout and shows a count and a tip read from
 * XML attributes. It switches between a highlighted look, with a background shaped by its
 * position, and a grey look with a transparent background.
 */
package com.beltetix.quyouchat.room.view.gift;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleableRes;
import com.beltetix.quyouchat.ViewIds;

public class GiftSelectNumItemLayout extends LinearLayout {
    private Context context;

    private int giftNum;
    private String tipsText;

    private ImageView bgImage;
    private TextView numView;
    private TextView tipsView;

    public GiftSelectNumItemLayout(Context context) {
        super(context);
        init(context, null);
    }

    public GiftSelectNumItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GiftSelectNumItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Without attributes, as from the one-argument constructor, giftNum stays 0 and tipsText null,
     * so the cell shows 0 and the tip view keeps the layout's text. With attributes, giftNum
     * defaults to 1.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.GiftSelectNum);
            giftNum = array.getInteger(StyleableRes.GiftSelectNum_giftNum, 1);
            tipsText = array.getString(StyleableRes.GiftSelectNum_giftTips);
            array.getBoolean(StyleableRes.GiftSelectNum_giftTop, false);
            array.getBoolean(StyleableRes.GiftSelectNum_giftBottom, false);
            // The TypedArray is recycled once the values are read, as obtainStyledAttributes
            // requires.
            array.recycle();
        }

        View view = LayoutInflater.from(context).inflate(LayoutRes.gift_select_num_item_layout, this, true);
        bgImage = view.findViewById(ViewIds.gift_select_num_item_bg);
        numView = view.findViewById(ViewIds.gift_select_num_item_num);
        tipsView = view.findViewById(ViewIds.gift_select_num_item_tips);

        setNumText(giftNum);
        setTipsText(tipsText);
    }

    public int getGiftNum() {
        return giftNum;
    }

    /**
     * Only the shown text changes; getGiftNum still returns the value read in init.
     */
    public void setNumText(int num) {
        numView.setText(num + "");
    }

    public void setBgType(boolean top, boolean bottom) {
    }

    /**
     * top and bottom pick the rounded corners: both set rounds all four, one set rounds only that
     * side, and neither set uses a square-edged fill from a color resource.
     */
    public void setSelect(boolean top, boolean bottom) {
        numView.setTextColor(context.getResources().getColor(ColorRes.black));
        tipsView.setTextColor(context.getResources().getColor(ColorRes.black));
        if (top && bottom) {
            bgImage.setImageResource(DrawableResources.shape_rect_corners_5_ffeb45);
        } else if (top) {
            bgImage.setImageResource(DrawableResources.shape_rect_corners_5_ffeb45_top);
        } else if (bottom) {
            bgImage.setImageResource(DrawableResources.shape_rect_corners_5_ffeb45_bottom);
        } else {
            bgImage.setImageResource(ColorRes.color_ffeb45);
        }
    }

    public void setSelectNone() {
        numView.setTextColor(context.getResources().getColor(ColorRes.gray_99));
        tipsView.setTextColor(context.getResources().getColor(ColorRes.gray_99));
        bgImage.setImageResource(ColorRes.transparent_background);
    }

    public void setTipsText(String tipsText) {
        // Null or empty text leaves the previous tip in place rather than clearing it.
        if (!TextUtils.isEmpty(tipsText)) {
            tipsView.setText(tipsText);
        }
    }
}
