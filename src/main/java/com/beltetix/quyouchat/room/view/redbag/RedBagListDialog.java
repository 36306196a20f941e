/*
 * Shows a dialog that the user cannot cancel. It fetches the room's red bags from the server and
 * pages through them, one RedBagListItemLayout per bag, with a row of dots that marks the current
 * page. A tap on a page's snatch button comes back through the item's listener into snatch, which
 * posts one bag id at a time. On success it opens a RedBagResultDialog and hands the winner's
 * profile to the room view callback. pageCount is shared by the load callback, the page-change
 * listener and drawPageIndicator, and dismiss clears callback so later code skips it.
 */
package com.beltetix.quyouchat.room.view.redbag;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.quyouchat.bean.http.RedBagListResponse;
import com.beltetix.quyouchat.bean.http.RoomBoxResponse;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.state.RoomMsgType2;
import com.beltetix.quyouchat.room.ui.RoomView;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.List;

public class RedBagListDialog extends Dialog implements View.OnClickListener {

    /**
     * Room view that is told about task clicks and successful snatches. dismiss sets it to null,
     * so every use checks it first.
     */
    private RoomView callback;
    private ViewPager pager;
    private View closeView;
    private LinearLayout pointsLayout;
    private Context context;
    /**
     * Number of bags from the last non-empty load. The page-change listener reads it when it
     * redraws the dots, so it is set before the adapter is attached.
     */
    private int pageCount;
    /**
     * True while a snatch request is in flight, which blocks repeat taps. It is reset only on
     * outcomes that leave the dialog open.
     */
    private boolean snatching;

    public RedBagListDialog(Context context, RoomView callback) {
        super(context, StyleRes.msDialogTheme);
        this.callback = callback;
        this.context = context;
        initView();
    }

    /**
     * Posts the room id with the auth params. On result 1 with at least one bag it builds the
     * pager. A null or empty list leaves the pager without an adapter and the dots untouched. Any
     * other result toasts the server message, and a transport failure toasts the network error
     * string.
     */
    private void loadRedBags() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid", RoomManager.getInstance().getRoomId());
        SignedApi.post(ServerUrls.getApiUrl("/live/redbag/get"), params, new JsonHttpResponseHandler(RedBagListResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    RedBagListResponse listResponse = (RedBagListResponse) response;
                    if (listResponse.getData() != null && listResponse.getData().size() > 0) {
                        pageCount = listResponse.getData().size();
                        RedBagPagerAdapter adapter = new RedBagPagerAdapter(listResponse.getData());
                        // Keeping every page offscreen keeps each item view, and its countdown
                        // timer, alive for the life of the dialog.
                        pager.setOffscreenPageLimit(pageCount);
                        // Draws the dots for page 0 before the adapter is attached, which matches
                        // the pager's first page.
                        drawPageIndicator(pointsLayout, pageCount, 0);
                        pager.setAdapter(adapter);
                    }
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(context.getResources().getString(StringResourceIds.fail_to_net));
            }
        });
    }

    /**
     * Creates one item view per bag and wires that item's actions back into this dialog.
     */
    private class RedBagPagerAdapter extends PagerAdapter {

        private List<RedBagListResponse.RedBag> bags;

        public RedBagPagerAdapter(List<RedBagListResponse.RedBag> list) {
            super();
            bags = list;
        }

        @Override
        public int getCount() {
            return bags == null ? 0 : bags.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            RedBagListItemLayout layout = new RedBagListItemLayout(context);
            // The position is passed so the item can tell whether it is the first bag, the only
            // one that runs a live countdown.
            layout.bindBag(bags.get(position), position, new RedBagListItemLayout.BagActionListener() {
                @Override
                public void onSnatch(int bagId) {
                    snatch(bagId);
                }

                @Override
                public void onTaskClick() {
                    // Hides the room's timer, then closes this dialog; dismiss also clears
                    // callback.
                    if (callback != null) {
                        callback.hideTimer();
                    }
                    dismiss();
                }
            });
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept: the offscreen limit equals the page count
        }
    }

    /**
     * Sets the content layout and a wrap-content size, then finds the views and starts the load.
     * All of this is skipped when there is no window. The two cancel settings below always apply,
     * so back presses and outside touches never close the dialog.
     */
    private void initView() {
        Window window = getWindow();

        if (window != null) {
            window.setContentView(LayoutRes.dialog_red_bag_list_layout);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);

            pager = findViewById(ViewIds.dialog_red_bag_viewpager);
            // Redraws every dot on each page change, using the count from the last load.
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    drawPageIndicator(pointsLayout, pageCount, position);
                }
            });
            pointsLayout = findViewById(ViewIds.dialog_red_bag_point);
            closeView = findViewById(ViewIds.dialog_red_bag_close);
            closeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
            loadRedBags();
        }

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Rebuilds the dot row from scratch. With a count of 0 or 1 the row is made invisible but
     * keeps its space. For count 3 and cur 1 it adds three 5dp dots with ids 0, 1 and 2. The
     * second and third get a 12dp left gap, the middle one is white and the others use the
     * translucent shape.
     */
    private void drawPageIndicator(ViewGroup indicator, int count, int cur) {
        indicator.removeAllViews();
        if (count <= 1) {
            indicator.setVisibility(View.INVISIBLE);
            return;
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < count; i++) {
            ImageView pointView = new ImageView(indicator.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(5f), ScreenUtil.dip2px(5f));
            if (i != 0) params.leftMargin = ScreenUtil.dip2px(12f);
            pointView.setLayoutParams(params);
            pointView.setId(i);
            if (i == cur) pointView.setBackgroundResource(DrawableResources.shape_oval_white);
            else pointView.setBackgroundResource(DrawableResources.shape_oval_88ffffff);
            indicator.addView(pointView);
        }
    }

    /**
     * Posts the room id and the bag id. Result 1 shows the coins won in a result dialog, passes
     * the returned profile to the room view, and closes. Result 4 closes and shows a result dialog
     * with 0 gold and the server message. Any other result or a failure clears snatching and
     * toasts, and the dialog stays open for another try.
     */
    private void snatch(final int id) {
        if (snatching) {
            return;
        }
        snatching = true;
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid", RoomManager.getInstance().getRoomId());
        params.put("id", "" + id);
        SignedApi.post(ServerUrls.getApiUrl("/live/redbag/snatch"), params, new JsonHttpResponseHandler(RoomBoxResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    RoomBoxResponse getResponse = (RoomBoxResponse) response;
                    if (getResponse.getData() != null) {
                        RedBagResultDialog resultDialog = new RedBagResultDialog(context, getResponse.getData().getCoin(), String.valueOf("恭喜抢到" + getResponse.getData().getCoin() + "金币"));
                        resultDialog.show();
                        // Sends the current user's gender from AppConfig together with the winner
                        // fields from the response.
                        if (callback != null)
                            callback.showUserCard(RoomMsgType2.Normal, "" + AppConfig.getInstance().getGender(), getResponse.getData().getNickname(),
                                    getResponse.getData().getAppface(), getResponse.getData().getLevel(), getResponse.getData().getCostlevel(), getResponse.getData().getRcostlevel(),
                                    getResponse.getData().getSex(), getResponse.getData().getMsg(), getResponse.getData().getHonor(), getResponse.getData().getMystery(), getResponse.getData().getNoblelevel());
                    }
                    // Dismisses even when the data is null, so snatching is never reset on this
                    // path.
                    dismiss();
                } else if (response.getResult() == 4) {
                    // Dismissing first means the result dialog appears with the list already
                    // closed.
                    dismiss();
                    RedBagResultDialog resultDialog = new RedBagResultDialog(context, 0, response.getMsg());
                    resultDialog.show();
                } else {
                    snatching = false;
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                snatching = false;
                ChatUtils.showToast(context.getResources().getString(StringResourceIds.fail_to_net));
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        callback = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.dialog_red_bag_close) {
            dismiss();
        }
    }
}
