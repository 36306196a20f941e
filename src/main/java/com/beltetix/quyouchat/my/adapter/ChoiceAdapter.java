/*
 * Shows a list of selectable options as rounded labels and answers questions about the current
 * selection. Selection state lives on each SelectableItem, not in the adapter, so callers flip
 * setSelect on items and refresh the adapter. convert then restyles each row from isSelect, and
 * the query methods below rescan getData() on every call.
 */
package com.beltetix.quyouchat.my.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAdapter extends BaseQuickAdapter<ChoiceAdapter.SelectableItem, BaseViewHolder> {

    public interface SelectableItem {
        String getKey();
        String getValue();
        boolean isSelect();
        void setSelect(boolean select);
    }

    public ChoiceAdapter(List<SelectableItem> data) {
        super(LayoutRes.item_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectableItem item) {
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // style of an earlier item. Selected gives the main-colour background with white text;
        // unselected gives the f5f5f5 background with #333333 text.
        helper.setText(ViewIds.item_choice_tv_content, item.getValue())
                .setBackgroundRes(ViewIds.item_choice_tv_content,
                        item.isSelect() ? DrawableResources.shape_rect_corners_50_main : DrawableResources.shape_rect_corners_50_f5f5f5)
                .setTextColor(ViewIds.item_choice_tv_content,
                        item.isSelect() ? Color.WHITE : Color.parseColor("#333333"));
    }

    // 判断当前选中项的数量是否未超过上限
    public boolean isWithinLimit(int maxSelectable) {
        int selectedCount = 0;
        for (SelectableItem item : getData()) {
            if (item.isSelect()) {
                selectedCount++;
            }
        }
        // Example: with 3 items selected, a limit of 3 gives true and a limit of 2 gives false. An
        // empty list counts 0, so any limit of 0 or more passes.
        return selectedCount <= maxSelectable;
    }

    // 获取当前选中项的数量
    public int getSelectedCount(int maxSelectable) {
        int selectedCount = 0;
        for (SelectableItem item : getData()) {
            if (item.isSelect()) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    // 获取所有已选择的项
    public List<SelectableItem> getSelectedItems() {
        List<SelectableItem> selectedItems = new ArrayList<>();
        for (SelectableItem item : getData()) {
            if (item.isSelect()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }
}
