/*
 * Shows the chat input bar's actions as a horizontal RecyclerView of five items instead of fixed
 * buttons. The items are built in getChildList, and the click handler maps each adapter position
 * to an IInputChildView callback. The game item's red dot follows the same preference key that
 * NormalInputChildView uses. The dot clears in place when the game item is tapped.
 */
package com.netease.nim.uikit.business.session.module.child;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app2.AppConfig;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class RecyclerviewInputChildView extends BaseInputChildView<LinearLayout> {

    public RecyclerviewInputChildView(LinearLayout view, IInputChildView iInputChildView) {
        super(view);
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.im_bottom_recyclerview);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets a 12dp left gap, and position 4, the last of the five, also gets
                // an 8dp right gap so the row does not end flush against the edge.
                outRect.left = DensityUtil.dp2px(12f);
                if (parent.getChildAdapterPosition(view) == 4) {
                    outRect.right = DensityUtil.dp2px(8f);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        ChildAdapter adapter = new ChildAdapter(getChildList());
        adapter.setOnItemClickListener((baseAdapter, v, p) -> {
            // The positions rely on the order built in getChildList (picture, call, gift, game,
            // more), so reordering that list means changing these cases too.
            switch (p) {
                case 0:
                    iInputChildView.onPictureClick();
                    break;
                case 1:
                    iInputChildView.onAvChatClick();
                    break;
                case 2:
                    iInputChildView.onGiftClick();
                    break;
                case 3:
                    // Saves the clicked flag, clears the item's dot flag, and redraws only that
                    // row so convert hides the dot.
                    AppConfig.getInstance().getPrefs().put("msg_trues_word_click", true);
                    ((BottomChild) baseAdapter.getData().get(p)).isShowRedPoint = false;
                    baseAdapter.notifyItemChanged(p);
                    iInputChildView.onGameCLick();
                    break;
                case 4:
                    iInputChildView.onMoreClick();
                    break;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the five items in a fixed order that matches the click switch; only the game item can
     * start with its red dot shown.
     */
    private List<BottomChild> getChildList() {
        List<BottomChild> list = new ArrayList<>();
        BottomChild child1 = new BottomChild();
        child1.name = "图片";
        child1.icon = DrawableResources.icon_nim_bottom_pic;
        child1.isShowRedPoint = false;
        list.add(child1);
        BottomChild child2 = new BottomChild();
        child2.name = "通话";
        child2.icon = DrawableResources.icon_nim_bottom_avchat;
        child2.isShowRedPoint = false;
        list.add(child2);
        BottomChild child3 = new BottomChild();
        child3.name = "礼物";
        child3.icon = DrawableResources.icon_nim_bottom_gift;
        child3.isShowRedPoint = false;
        list.add(child3);
        // Read once here, so a later change to the preference does not reach an adapter that has
        // already been built.
        boolean hadClick = (boolean) AppConfig.getInstance().getPrefs().get("msg_trues_word_click", false);
        BottomChild child4 = new BottomChild();
        child4.name = "玩法";
        child4.icon = DrawableResources.icon_nim_bottom_game;
        child4.isShowRedPoint = !hadClick;
        list.add(child4);
        BottomChild child5 = new BottomChild();
        child5.name = "更多";
        child5.icon = DrawableResources.icon_nim_bottom_more;
        child5.isShowRedPoint = false;
        list.add(child5);
        return list;
    }

    @Override
    public int getChildViewResId() {
        return LayoutRes.nim_mesage_bottom_child_recyclerview;
    }


    @Override
    public void layout(LinearLayout parent, View view) {
        super.layout(parent, view);
        // Index 0 makes this row the parent's first child.
        parent.addView(view, 0);
    }


    /**
     * Holds one item's drawable resource id, its label and whether its red dot is visible.
     */
    private static class BottomChild {
        int icon;
        String name;
        boolean isShowRedPoint;
    }


    private static class ChildAdapter extends BaseQuickAdapter<BottomChild, BaseViewHolder> {

        public ChildAdapter(List<BottomChild> data) {
            super(LayoutRes.item_message_bottom_recyclerview_layout, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, BottomChild item) {
            helper.setImageResource(ViewIds.item_message_bottom_icon, item.icon);
            helper.setText(ViewIds.item_message_bottom_title, item.name);
            // setGone shows the dot when the flag is true and removes it from the layout when it
            // is false.
            helper.setGone(ViewIds.item_message_bottom_point, item.isShowRedPoint);
        }
    }

}
