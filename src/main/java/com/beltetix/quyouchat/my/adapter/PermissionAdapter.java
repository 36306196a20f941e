/*
 * Lists permissions with a title, a description and a status label that reads 已开启 when the item is
 * enabled and 去设置 otherwise.
 */
package com.beltetix.quyouchat.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<PermissionAdapter.PermissionItem, BaseViewHolder> {

    public interface PermissionItem {
        String getTitle();
        String getDescription();
        boolean isEnabled();
        String getButtonText();
    }

    public PermissionAdapter(List<PermissionItem> data) {
        super(LayoutRes.item_permission_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionItem item) {
        // Taps on the setting view and on the title text are registered as item child clicks, so
        // the screen's child-click listener decides what to open. No click is registered for the
        // description.
        helper.setText(ViewIds.item_permission_list_tv_go, item.isEnabled() ? "已开启" : "去设置")
                .setText(ViewIds.item_permission_list_tv_des, item.getDescription())
                .setText(ViewIds.item_permission_list_tv_content, item.getTitle())
                .addOnClickListener(ViewIds.item_permission_list_setting, ViewIds.item_permission_list_tv_content);
    }
}
