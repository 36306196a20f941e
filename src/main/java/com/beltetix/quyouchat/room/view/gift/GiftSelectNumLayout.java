/*
 * Holds ten GiftSelectNumItemLayout cells inflated from one layout, forwards their clicks together
 * with each cell's position, and highlights the cell whose count matches a given number.
 */
package com.beltetix.quyouchat.room.view.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.tendcloud.dot.DotOnclickListener;

public class GiftSelectNumLayout extends LinearLayout {

    private GiftSelectNumItemLayout[] items = new GiftSelectNumItemLayout[10];

    public GiftSelectNumLayout(Context context) {
        super(context);
        initItems(context);
    }

    public GiftSelectNumLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initItems(context);
    }

    public GiftSelectNumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initItems(context);
    }

    private void initItems(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.gift_select_num_layout, this, true);
        items[0] = view.findViewById(ViewIds.gift_select_num1);
        items[1] = view.findViewById(ViewIds.gift_select_num2);
        items[2] = view.findViewById(ViewIds.gift_select_num3);
        items[3] = view.findViewById(ViewIds.gift_select_num4);
        items[4] = view.findViewById(ViewIds.gift_select_num5);
        items[5] = view.findViewById(ViewIds.gift_select_num6);
        items[6] = view.findViewById(ViewIds.gift_select_num7);
        items[7] = view.findViewById(ViewIds.gift_select_num8);
        items[8] = view.findViewById(ViewIds.gift_select_num9);
        items[9] = view.findViewById(ViewIds.gift_select_num10);
    }

    /**
     * Each listener captures its own copy of the loop index, so a tap reports that cell's
     * position, from 0 to 9, along with the cell itself. Calling this again replaces every cell's
     * listener.
     */
    public void setGiftOnItemClickListener(GiftSelectNumPopup.OnGiftNumItemClickListener listener) {
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            items[i].setOnClickListener(DotOnclickListener.getDotOnclickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(index, items[index]);
                        }
                    }
            ));
        }
    }

    /**
     * num is matched against each cell's giftNum, not its position. A match at position 0 gets
     * rounded top corners, a match at position 9 gets rounded bottom corners, and a match
     * elsewhere gets neither; every other cell is cleared. If no count matches, all ten cells are
     * cleared, and every cell with a matching count is highlighted.
     */
    public void setSelectIndex(int num) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].getGiftNum() == num) {
                items[i].setSelect(i == 0, i == items.length - 1);
            } else {
                items[i].setSelectNone();
            }
        }
    }
}
