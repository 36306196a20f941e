/*
 * An activity that lists chat backgrounds and chat bubbles in one two-column RecyclerView,
 * swapping between two adapters when a tab is clicked. onCreate wires the views and builds the
 * adapters over the bgList and bubbleList fields. It calls requestDressData only after that, and
 * the response fills those same list instances and marks the current selections. An item click
 * goes to applyDress, which posts the choice and updates selectedBgId or selectedBubbleId and the
 * adapter only when the server returns result 1. Result 100 instead offers a dialog leading to the
 * nobility page.
 */
package com.beltetix.quyouchat.noble.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.bean.ChatDressUp;
import com.beltetix.quyouchat.bean.ChatDressUpHttpResponse;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.noble.adapter.ChatBgAdapter;
import com.beltetix.quyouchat.noble.adapter.ChatBubbleAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * FUNCTION:贵族装扮
 */
public class QycNobleDressUpActivity extends BaseActivity {

    /**
     * The adapters keep these exact list instances, so data must be added to them in place;
     * assigning a new list here would leave the adapters showing the old one.
     */
    private List<ChatDressUp> bgList = new ArrayList<>();
    private List<ChatDressUp> bubbleList = new ArrayList<>();

    private RecyclerView recyclerView;
    private ChatBgAdapter bgAdapter;
    private ChatBubbleAdapter bubbleAdapter;

    //当前选中的背景ID
    private int selectedBgId;
    //当前选中的气泡ID
    private int selectedBubbleId;

    private TextView bgTextView;
    private View bgLineView;
    private TextView bubbleTextView;
    private View bubbleLineView;

    /**
     * Posts only the auth params; a failure shows a network toast, while a success with any result
     * other than 1, or with null data, leaves the lists empty and shows nothing.
     */
    private void requestDressData() {

        HashMap<String, String> params = ChatUtils.getAuthParams();

        SignedApi.post(ServerUrls.getApiUrl("/nobility/chatDressData"), params, new JsonHttpResponseHandler(ChatDressUpHttpResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                ChatUtils.showNetworkUnstableToast();
            }

            @Override
            public void onSuccess(HttpBaseResponse baseResponse) {
                if (baseResponse.getResult() == 1) {
                    ChatDressUpHttpResponse dressUpHttpResponse = (ChatDressUpHttpResponse) baseResponse;
                    if (dressUpHttpResponse.getData() != null) {
                        ChatDressUpHttpResponse.ChatDressBean chatDressBean = dressUpHttpResponse.getData();
                        bindDressData(chatDressBean);
                    }
                }
            }
        });
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onBgTabClick(View view) {
        switchTab(true);
    }

    private void onBubbleTabClick(View view) {
        switchTab(false);
    }

    private void onBgItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter that was clicked, so the id always belongs to the tab
        // currently shown.
        ChatDressUp chatBg = (ChatDressUp) adapter.getItem(position);
        applyDress(true, chatBg.getId(), position);
    }

    private void onBubbleItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChatDressUp chatBubble = (ChatDressUp) adapter.getItem(position);
        applyDress(false, chatBubble.getId(), position);
    }

    /**
     * Highlights one tab, hides the other tab's underline and attaches that tab's adapter;
     * attaching an adapter makes the RecyclerView rebind from that adapter's current list.
     */
    private void switchTab(boolean isBgTab) {
        if (isBgTab) {
            bgTextView.setTextColor(getResources().getColor(ColorRes.black_light_333333));
            bubbleTextView.setTextColor(getResources().getColor(ColorRes.color_grey_999999));
            bgLineView.setVisibility(View.VISIBLE);
            bubbleLineView.setVisibility(View.GONE);
            recyclerView.setAdapter(bgAdapter);
        } else {
            bubbleTextView.setTextColor(getResources().getColor(ColorRes.black_light_333333));
            bgTextView.setTextColor(getResources().getColor(ColorRes.color_grey_999999));
            bubbleLineView.setVisibility(View.VISIBLE);
            bgLineView.setVisibility(View.GONE);
            recyclerView.setAdapter(bubbleAdapter);
        }
    }

    private void bindDressData(ChatDressUpHttpResponse.ChatDressBean chatDressBean) {
        // The copy constructors require getBubbles_arr and getBg_arr to be non-null; the flags set
        // below are on the element objects themselves, not on copies of them.
        List<ChatDressUp> bubbleList = new ArrayList<>(chatDressBean.getBubbles_arr());
        List<ChatDressUp> bgList = new ArrayList<>(chatDressBean.getBg_arr());

        selectedBubbleId = chatDressBean.getBubbles_id();
        selectedBgId = chatDressBean.getChat_bg_id();

        // Marks only items whose id equals the current one, e.g. with bubbles_id 3 and items with
        // ids 1, 3, 5, only the second is selected; if no id matches, none is, and duplicates of
        // the id are all selected.
        for (ChatDressUp chatDressUp : bubbleList) {
            if (chatDressUp.getId() == chatDressBean.getBubbles_id()) {
                chatDressUp.setSelect(true);
            } else {
                chatDressUp.setSelect(false);
            }
        }

        for (ChatDressUp chatDressUp : bgList) {
            if (chatDressUp.getId() == chatDressBean.getChat_bg_id()) {
                chatDressUp.setSelect(true);
            } else {
                chatDressUp.setSelect(false);
            }
        }

        // Appends rather than replaces, so each call adds to whatever the lists already hold;
        // onCreate triggers one request, so one bind.
        this.bubbleList.addAll(bubbleList);
        this.bgList.addAll(bgList);

        // Both lists changed, and either adapter may be the one attached, so both are notified.
        bgAdapter.notifyDataSetChanged();
        bubbleAdapter.notifyDataSetChanged();
    }

    /**
     * 应用装扮
     *
     * @param dressId 装扮id
     */
    private void applyDress(final boolean isBg, final int dressId, final int position) {
        // Picking the item already in use is rejected locally with a toast and sends no request;
        // before data arrives both selected ids are 0.
        if (isBg) {
            if (dressId == this.selectedBgId) {
                ChatUtils.showToast("选择重复");
                return;
            }
        } else {
            if (dressId == this.selectedBubbleId) {
                ChatUtils.showToast("选择重复");
                return;
            }
        }

        HashMap<String, String> params = ChatUtils.getAuthParams();
        // The type field tells the server which of the two dress kinds dress_id refers to.
        if (isBg) {
            params.put("type", "chatBg");
        } else {
            params.put("type", "bubbles");
        }
        params.put("dress_id", dressId + "");

        SignedApi.post(ServerUrls.getApiUrl("/nobility/openChatDress"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                ChatUtils.showNetworkUnstableToast();
            }

            @Override
            public void onSuccess(HttpBaseResponse baseResponse) {
                // The selected id changes only after the server confirms, so the duplicate check
                // above always compares against confirmed state; position is the one captured at
                // click time.
                if (baseResponse.getResult() == 1) {
                    if (isBg) {
                        selectedBgId = dressId;
                        bgAdapter.select(position);
                    } else {
                        selectedBubbleId = dressId;
                        bubbleAdapter.select(position);
                    }
                    ChatUtils.showToast(baseResponse.getMsg());
                } else if (baseResponse.getResult() == 100) {
                    final CommonDialog commonDialog = new CommonDialog(QycNobleDressUpActivity.this);
                    commonDialog.setCanceledOnTouchOutside(true);
                    commonDialog.setMessage(baseResponse.getMsg());
                    commonDialog.setNegativeButton("再想想", v -> {
                        commonDialog.dismiss();
                    });
                    commonDialog.setPositiveButton("马上开通", v -> {
                        LinkRouter.openNobilityPage(QycNobleDressUpActivity.this);
                        commonDialog.dismiss();
                    });
                    commonDialog.show();
                } else {
                    ChatUtils.showToast(baseResponse.getMsg());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_noble_dress_up);

        View backView = findViewById(ViewIds.top_back);
        backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onBackClick));

        TextView centerTitleTextView = findViewById(ViewIds.top_title);
        this.recyclerView = findViewById(ViewIds.activity_noble_dress_up_recyclerview);
        centerTitleTextView.setText("聊天装扮");

        this.bgTextView = findViewById(ViewIds.activity_noble_dress_up_bg_tv);
        this.bgLineView = findViewById(ViewIds.activity_noble_dress_up_bg_line);
        this.bubbleTextView = findViewById(ViewIds.activity_noble_dress_up_bubble_tv);
        this.bubbleLineView = findViewById(ViewIds.activity_noble_dress_up_bubble_line);

        findViewById(ViewIds.activity_noble_dress_up_bg).setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onBgTabClick));
        findViewById(ViewIds.activity_noble_dress_up_bubble).setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onBubbleTabClick));

        // Two items per row; the decoration below relies on this column count.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets this vertical spacing, whichever column it is in.
                outRect.top = DensityUtil.dp2px(10);
                outRect.bottom = DensityUtil.dp2px(5);

                // Two-column grid. Even positions are the left column and get DensityUtil.dp2px(20) on the outer
                // left and DensityUtil.dp2px(8) on the inner side; odd positions mirror this.
                int position = parent.getChildLayoutPosition(view);
                // getChildLayoutPosition can return -1 for a view with no position, and -1 % 2 is
                // -1 in Java, so such a view takes the right-column branch.
                if (position % 2 == 0) {
                    outRect.left = DensityUtil.dp2px(20);
                    outRect.right = DensityUtil.dp2px(8);
                } else {
                    outRect.left = DensityUtil.dp2px(8);
                    outRect.right = DensityUtil.dp2px(20);
                }

            }
        });

        // The adapters wrap the still-empty field lists, which bindDressData later fills and
        // notifies.
        bgAdapter = new ChatBgAdapter(this.bgList);
        bgAdapter.setOnItemClickListener(this::onBgItemClick);
        bubbleAdapter = new ChatBubbleAdapter(this.bubbleList);
        bubbleAdapter.setOnItemClickListener(this::onBubbleItemClick);
        // The screen opens on the bubble tab; this needs both adapters to exist already.
        switchTab(false);

        // The request goes last because its response calls notifyDataSetChanged on both adapters
        // created above.
        requestDressData();
    }
}
