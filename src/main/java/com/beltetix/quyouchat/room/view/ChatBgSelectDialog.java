/*
 * Bottom-anchored dialog that fetches the room background list from the server as soon as it is
 * constructed and shows it in a three-column grid. The reply supplies both the rows and the
 * preselected id, which is kept in selectedId. The adapter reads selectedId on every bind to mark
 * the matching tile. Tapping a different tile updates selectedId, redraws the grid and reports the
 * id and download URL to the BgSelectListener, if one is set. Tapping the tile that is already
 * selected does nothing.
 */
package com.beltetix.quyouchat.room.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.ChatBg;
import com.beltetix.quyouchat.bean.http.ChatBgListResponse;
import com.beltetix.quyouchat.base.ui.view.GridSpacingDecoration;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 房间背景选择
 */

public class ChatBgSelectDialog extends Dialog {

    private Context context;
    private Window window;
    private RecyclerView bgList;

    /**
     * Backing list handed to the adapter. The click handler reads rows from it by position, so it
     * has to stay the list the adapter shows.
     */
    private List<ChatBg> bgs = new ArrayList<>();
    /**
     * Id of the marked background; it stays -1 until loadBgList receives the server's index.
     */
    private int selectedId = -1;

    private ChatBgAdapter2 bgAdapter;
    private BgSelectListener selectListener;

    public void setSelectListener(BgSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public ChatBgSelectDialog(Context context) {
        super(context, StyleRes.DialogStyleBottomTranslucent);
        // initView has to run first, because the success path of loadBgList calls updateBgs, which
        // uses the bgAdapter created there.
        initView(context);
        loadBgList();
    }


    private void updateBgs(List<ChatBg> bgs) {
        // replaceData refills the adapter's rows and redraws, and convert then marks the tile
        // whose id equals selectedId.
        bgAdapter.replaceData(bgs);
    }

    private void loadBgList() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        // The reply is parsed as ChatBgListResponse. A network failure only shows a toast and
        // leaves the grid empty.
        SignedApi.post(ServerUrls.getApiUrl("/live/liveradio/bglist"), params, new JsonHttpResponseHandler(ChatBgListResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                int result = httpBaseResponse.getResult();
                // A result of 1 is success; any other code shows the server's msg as a toast.
                if (result == 1) {
                    final ChatBgListResponse response = (ChatBgListResponse) httpBaseResponse;
                    // Missing data or a missing list leaves both the grid and selectedId
                    // unchanged.
                    if (response.getData() != null && response.getData().getList() != null) {
                        // selectedId is set before the rows are replaced, so the first bind
                        // already shows the server-chosen background as selected.
                        selectedId = response.getData().getIndex();
                        updateBgs(response.getData().getList());
                    }
                } else {
                    ChatUtils.showToast(httpBaseResponse.getMsg());
                }

            }
        });
    }


    private void initView(Context context) {

        window = getWindow();
        this.context = context;

        // All view setup depends on the window; without one, no views and no adapter are created.
        if (window != null) {

            window.setContentView(LayoutRes.dialog_room_audio_bg_select_layout);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width and content height, pinned to the bottom of the screen.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);

            bgList = findViewById(ViewIds.dialog_room_audio_bg_list);
            GridLayoutManager gm = new GridLayoutManager(context, 3);
            bgList.setLayoutManager(gm);
            // Spacing decoration set up for the same three columns as the layout manager.
            bgList.addItemDecoration(new GridSpacingDecoration(3, 0, 10, 10));
            bgAdapter = new ChatBgAdapter2(LayoutRes.room_audio_bg_item_layout, bgs);

            bgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ChatBg bg = bgs.get(position);
                    // Tapping the current tile is ignored, so the listener fires only on a real
                    // change.
                    if (selectedId != bg.getId()) {
                        selectedId = bg.getId();
                        // A full refresh is needed because both the previously marked tile and the
                        // new one change their mark.
                        adapter.notifyDataSetChanged();
                        if (selectListener != null) {
                            selectListener.onBgSelected(selectedId, bg.getDownload_url());
                        }
                    }
                }
            });
            bgList.setAdapter(bgAdapter);
        }

    }

    public interface BgSelectListener {

        public void onBgSelected(int id, String url);

    }

    /**
     * Inner, non-static class, so convert can read the dialog's selectedId.
     */
    private class ChatBgAdapter2 extends BaseQuickAdapter<ChatBg, BaseViewHolder> {

        public ChatBgAdapter2(int layoutResId, List<ChatBg> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChatBg item) {

            //背景图
            ImageView bgImg = helper.getView(ViewIds.room_audio_bg_item_img);
            // Items without a preview URL show a plain white resource instead of a remote image.
            if (TextUtils.isEmpty(item.getUrl())) {
                GlideImageLoader.loadResourceImage(bgImg, ColorRes.white);
            } else {
                GlideImageLoader.loadImageWithoutPlaceholder(bgImg, item.getUrl());
            }
            //选中状态图
            if (selectedId == item.getId()) {
                // setGone(id, true) shows the mark; the else branch hides it again on recycled
                // rows.
                helper.setGone(ViewIds.room_audio_bg_item_select, true);
            } else {
                helper.setGone(ViewIds.room_audio_bg_item_select, false);
            }

        }
    }
}
