/*
 * Shows the live room's bottom menu as a five-column popup grid whose items depend on whether the
 * viewer is the host. The list is built once in the constructor. showWithState then syncs the
 * barrage and ears-back toggles with the room state and adds or removes the trailing management
 * item before showing the popup at the bottom. Item taps go to the listener passed in.
 */
package com.beltetix.quyouchat.room.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.scrollview.FullyGridLayoutManager;
import com.beltetix.quyouchat.bean.RoomMenu;
import com.beltetix.quyouchat.live.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoomMenuWindow extends PopupWindow {

    private boolean isHost;
    private MenuAdapter adapter;

    public RoomMenuWindow(Context context, boolean isHost, BaseQuickAdapter.OnItemClickListener listener) {
        super(context);

        View rootView = LayoutInflater.from(context).inflate(LayoutRes.pw_room_menu, null);

        // Must be set before setupRecycler, which builds the menu list from it.
        this.isHost = isHost;

        setupRecycler(context, rootView, listener);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(StyleRes.FlowerAnimBottom);
    }

    private RoomMenu createManageMenu() {
        // Type 7 marks the management item; updateManageItem expects it to be the last item
        // whenever it is present.
        return new RoomMenu(DrawableResources.live_menu_manage, "管理", 7);
    }

    private List<RoomMenu> buildMenus() {
        List<RoomMenu> menus = new ArrayList<RoomMenu>();

        // Position 0 is the barrage toggle in both lists, which showWithState relies on when it
        // checks for type 0.
        menus.add(new RoomMenu(DrawableResources.live_menu_barrage_open, DrawableResources.live_menu_barrage_close, "弹幕", 0));
        menus.add(new RoomMenu(DrawableResources.live_menu_share, "分享", 1));
        // Viewers get four items (types 0, 1, 2, 9); hosts get seven (0, 1, 8, 3, 5, 6, 7), which
        // puts ears-back at position 5 and management last.
        if (!isHost) {
            menus.add(new RoomMenu(DrawableResources.live_menu_window, "小窗", 2));
            menus.add(new RoomMenu(DrawableResources.live_menu_report, "举报", 9));
        } else {
            menus.add(new RoomMenu(DrawableResources.icon_live_big_text, "大字体", 8));
            menus.add(new RoomMenu(DrawableResources.live_menu_lianmai_open, "连麦", 3));
            menus.add(new RoomMenu(DrawableResources.live_menu_camera, "翻转", 5));
            menus.add(new RoomMenu(DrawableResources.live_menu_ears_back_open, DrawableResources.live_menu_ears_back_close, "耳返", 6));
            menus.add(createManageMenu());
        }

        return menus;
    }

    private void setupRecycler(Context context, View rootView, BaseQuickAdapter.OnItemClickListener listener) {
        RecyclerView recyclerView = rootView.findViewById(ViewIds.pw_room_menu_recyclerview);

        recyclerView.setNestedScrollingEnabled(false);

        // 5 列网格
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(context, 5, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MenuAdapter(buildMenus());
        adapter.setOnItemClickListener(listener);

        recyclerView.setAdapter(adapter);
    }

    public void updateManageItem(boolean show) {
        if (show) {
            // Adds the management item only when the last item is not type 7 and removes it only
            // when it is, so repeated calls with the same value change nothing. Enabling it on a
            // viewer's menu appends it after the report item.
            RoomMenu lastMenu = adapter.getItem(adapter.getItemCount() - 1);
            if (lastMenu == null || lastMenu.getType() != 7) {
                adapter.addData(createManageMenu());
            }
        } else {
            RoomMenu lastMenu = adapter.getItem(adapter.getItemCount() - 1);
            if (lastMenu != null && lastMenu.getType() == 7) {
                adapter.remove(adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showWithState(View parent, boolean disableDanmaku, boolean enableEarsBack, boolean enableManagement) {
        RoomMenu item0 = adapter.getItem(0);
        // The flag is updated and the item redrawn only when it differs from the requested state.
        if (item0 != null && item0.getType() == 0 && disableDanmaku != item0.isFlag()) {
            item0.setFlag(disableDanmaku);
            adapter.notifyItemChanged(0);
        }

        RoomMenu item5 = adapter.getItem(5);
        // Position 5 is ears-back only in the host list; the type 6 check ensures no other item's
        // flag is changed.
        if (item5 != null && item5.getType() == 6 && enableEarsBack != item5.isFlag()) {
            item5.setFlag(enableEarsBack);
            adapter.notifyItemChanged(5);
        }

        // The management item is reconciled last, then the popup is anchored to the bottom of
        // parent with no offset.
        updateManageItem(enableManagement);

        // 固定在底部显示
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
