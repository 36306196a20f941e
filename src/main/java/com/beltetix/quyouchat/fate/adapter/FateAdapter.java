/*
 * Binds Strike entries into rows showing an avatar, a selected or unselected marker, the age and
 * the nickname. It reads the current selection back by scanning the adapter's data. Selection
 * lives on each Strike, so changing it and rebinding keeps the marker and both query methods in
 * agreement.
 */
package com.beltetix.quyouchat.fate.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.Strike;
import com.beltetix.quyouchat.util2.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FateAdapter extends BaseQuickAdapter<Strike, BaseViewHolder> {
    public FateAdapter(List<Strike> data) {
        super(LayoutRes.item_recommend_fate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Strike item) {
        GlideImageLoader.loadImageWithoutPlaceholder((ImageView) helper.getView(ViewIds.item_recommend_fate_appface), item.getAppface());
        // The marker image is picked from isSelect on every bind, so a recycled row never keeps
        // another item's state.
        helper.setImageResource(ViewIds.item_recommend_fate_selector, item.isSelect() ? DrawableResources.bulletin_choice_yes : DrawableResources.bulletin_choice_no);
        // Appending an empty string turns the age into text; passing the bare int would select the
        // resource-id overload of setText.
        helper.setText(ViewIds.item_recommend_fate_age, item.getAge() + "");
        helper.setText(ViewIds.item_recommend_fate_nickname, item.getNickname());
    }

    public int getSelectedCount() {
        int count = 0;
        for (Strike strike : getData()) {
            if (strike.isSelect()) {
                count++;
            }
        }
        return count;
    }

    /**
     * UIDs come out in list order; with nothing selected or no data the list is empty, matching a
     * count of 0.
     */
    public List<String> getSelectedUids() {
        List<String> uids = new ArrayList<String>();

        for (Strike strike : getData()) {
            if (strike.isSelect()) {
                uids.add(strike.getUid());
            }
        }

        return uids;
    }
}
