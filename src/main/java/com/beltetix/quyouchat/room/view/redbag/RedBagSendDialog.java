/*
 * Lets the user send a red bag into the current room by choosing one of three prices and one of
 * three tasks. On construction it lays out the window and requests the room's configuration. That
 * response fills the three price cards, the three task buttons and a tip line. Sending is allowed
 * only once both lists came back with exactly three entries. The chosen indexes live in
 * selectedPrice and selectedTask, sendRedBag turns them into server ids when it posts, and the
 * room host gets the result as rich messages.
 */
package com.beltetix.quyouchat.room.view.redbag;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beltetix.quyouchat.bean.http.RedBagCfgResponse;
import com.beltetix.quyouchat.bean.http.RedBagSendResponse;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.ui.RoomHost;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotGroupRadioOnCheckedChangeListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.List;

public class RedBagSendDialog extends Dialog implements View.OnClickListener {

    /**
     * Room host that receives the rich messages after a send; dismiss clears it.
     */
    private RoomHost callback;
    private Context context;
    /**
     * Three parallel arrays indexed 0 to 2, filled in initView, one slot per price card and config
     * entry.
     */
    private View[] priceViews = new View[3];
    private TextView[] priceTitleViews = new TextView[3];
    private TextView[] priceTipViews = new TextView[3];
    /**
     * Price and task entries from the last config response. Both must hold exactly three items for
     * isConfigReady to pass.
     */
    private List<RedBagCfgResponse.RedBagPrice> prices;
    private RadioGroup taskGroup;
    private RadioButton[] taskButtons = new RadioButton[3];
    List<RedBagCfgResponse.RedBagTask> tasks;
    private TextView tipsView;
    private View sendView;
    private View closeView;

    /**
     * Starts at 1, so the second price is sent if the user never taps a card. The first
     * selectPrice call restyles index 1 as unselected.
     */
    private int selectedPrice = 1;
    /**
     * Set by the radio group; stays 0 if no task is checked.
     */
    private int selectedTask = 0;
    /**
     * True while a send is in flight. It is cleared only on outcomes that keep the dialog open.
     */
    private boolean sending;

    public RedBagSendDialog(Context context, RoomHost callback) {
        super(context, StyleRes.msDialogTheme);
        this.context = context;
        this.callback = callback;
        initView();
    }

    /**
     * Fills the views only on result 1 with non-null data. A price or task list that is not
     * exactly three long leaves the matching views as laid out and keeps the task group hidden. An
     * empty overall tip hides the tip view, and a price entry with no tip hides that card's tip
     * line.
     */
    private void loadConfig() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid", RoomManager.getInstance().getRoomId());
        SignedApi.post(ServerUrls.getApiUrl("/live/redbag/cfg"), params, new JsonHttpResponseHandler(RedBagCfgResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    RedBagCfgResponse cfgResponse = (RedBagCfgResponse) response;
                    if (cfgResponse.getData() != null) {
                        prices = cfgResponse.getData().getPrice();
                        // Indexes 0 to 2 of the view arrays line up with the three entries, so the
                        // size check keeps the loop in bounds.
                        if (prices != null && prices.size() == 3) {
                            for (int i = 0; i < prices.size(); i++) {
                                priceTitleViews[i].setText(prices.get(i).getTitle());
                                if (!TextUtils.isEmpty(prices.get(i).getTips())) {
                                    priceTipViews[i].setText(prices.get(i).getTips());
                                } else {
                                    priceTipViews[i].setVisibility(View.GONE);
                                }
                            }
                        }
                        tasks = cfgResponse.getData().getTask();
                        if (tasks != null && tasks.size() == 3) {
                            for (int i = 0; i < tasks.size(); i++) {
                                taskButtons[i].setText(tasks.get(i).getTitle());
                            }
                            // The task group starts hidden in initView and is shown only once all
                            // three task titles are set.
                            taskGroup.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(cfgResponse.getData().getTips())) {
                            tipsView.setText(cfgResponse.getData().getTips());
                        } else {
                            tipsView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Wires the click listeners for the three price cards, send and close, and the checked-change
     * listener that maps each task radio to index 0, 1 or 2. Then it starts the config load. With
     * no window none of this happens, so isConfigReady stays false and sending is refused.
     */
    private void initView() {
        Window window = getWindow();

        if (window != null) {
            window.setContentView(LayoutRes.dialog_red_bag_send_layout);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);

            priceViews[0] = findViewById(ViewIds.dialog_red_bag_price1);
            priceViews[1] = findViewById(ViewIds.dialog_red_bag_price2);
            priceViews[2] = findViewById(ViewIds.dialog_red_bag_price3);

            priceViews[0].setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
            priceViews[1].setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
            priceViews[2].setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

            priceTitleViews[0] = findViewById(ViewIds.dialog_red_bag_price1_title);
            priceTitleViews[1] = findViewById(ViewIds.dialog_red_bag_price2_title);
            priceTitleViews[2] = findViewById(ViewIds.dialog_red_bag_price3_title);

            priceTipViews[0] = findViewById(ViewIds.dialog_red_bag_price1_tips);
            priceTipViews[1] = findViewById(ViewIds.dialog_red_bag_price2_tips);
            priceTipViews[2] = findViewById(ViewIds.dialog_red_bag_price3_tips);

            taskGroup = findViewById(ViewIds.dialog_red_bag_task);
            taskGroup.setVisibility(View.GONE);
            taskButtons[0] = findViewById(ViewIds.dialog_red_bag_task1);
            taskButtons[1] = findViewById(ViewIds.dialog_red_bag_task2);
            taskButtons[2] = findViewById(ViewIds.dialog_red_bag_task3);
            taskGroup.setOnCheckedChangeListener(DotGroupRadioOnCheckedChangeListener.getOnCheckChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    if (checkedId == ViewIds.dialog_red_bag_task1) {
                        selectedTask = 0;
                    } else if (checkedId == ViewIds.dialog_red_bag_task2) {
                        selectedTask = 1;
                    } else if (checkedId == ViewIds.dialog_red_bag_task3) {
                        selectedTask = 2;
                    }
                }
            }));

            sendView = findViewById(ViewIds.dialog_red_bag_send);
            closeView = findViewById(ViewIds.dialog_red_bag_close);
            sendView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
            closeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

            tipsView = findViewById(ViewIds.dialog_red_bag_tips);

            loadConfig();
        }

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Guards the get calls in sendRedBag: with both lists at size three, every value selectedPrice
     * and selectedTask can hold is in range.
     */
    private boolean isConfigReady() {
        return prices != null
                && prices.size() == 3
                && tasks != null
                && tasks.size() == 3;
    }

    /**
     * Posts the room id with the price id and task id of the chosen entries. Result 1 passes any
     * rich text to the host, toasts the server message and closes. Result -5 closes and opens the
     * pay dialog with "4". Any other result or a network failure clears sending and toasts, so the
     * user can try again.
     */
    private void sendRedBag() {
        if (sending) {
            return;
        }
        sending = true;
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid", RoomManager.getInstance().getRoomId());
        params.put("priceid", "" + prices.get(selectedPrice).getPriceid());
        params.put("taskid", "" + tasks.get(selectedTask).getTaskid());
        SignedApi.post(ServerUrls.getApiUrl("/live/redbag/send"), params, new JsonHttpResponseHandler(RedBagSendResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    RedBagSendResponse sendResponse = (RedBagSendResponse) response;
                    // Skipped when the host is gone or the response has no rich text; the toast
                    // and dismiss below still run.
                    if (callback != null && sendResponse.getData() != null
                            && sendResponse.getData().getRichText() != null
                            && sendResponse.getData().getRichText().size() > 0) {
                        callback.showRichMessages(RoomManager.getInstance().getRoomId(), "999", sendResponse.getData().getRichText());
                    }
                    ChatUtils.showToast(sendResponse.getMsg());
                    dismiss();
                } else if (response.getResult() == -5) {
                    dismiss();
                    LinkRouter.openPayDialog("4");
                } else {
                    sending = false;
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                sending = false;
                ChatUtils.showToast(context.getResources().getString(StringResourceIds.fail_to_net));
            }
        });
    }

    /**
     * Tapping the card that is already selected does nothing. Otherwise the old card gets the
     * transparent white-outline background and white text, and the new one gets the filled
     * background and the other text color. For example, from 1, selectPrice(0) restyles card 1,
     * then card 0, and sets selectedPrice to 0.
     */
    private void selectPrice(int index) {
        if (index == selectedPrice) {
            return;
        }
        priceViews[selectedPrice].setBackgroundResource(DrawableResources.shape_rect_corners_5_transparent_stroke_1dp_white);
        priceTitleViews[selectedPrice].setTextColor(context.getResources().getColor(ColorRes.white));
        priceTipViews[selectedPrice].setTextColor(context.getResources().getColor(ColorRes.white));
        priceViews[index].setBackgroundResource(DrawableResources.shape_rect_corners_5_ffec9e);
        priceTitleViews[index].setTextColor(context.getResources().getColor(ColorRes.color_ff156a));
        priceTipViews[index].setTextColor(context.getResources().getColor(ColorRes.color_ff156a));
        selectedPrice = index;
    }

    @Override
    public void dismiss() {
        // Clears the host so a late response does not post messages to it.
        super.dismiss();
        callback = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.dialog_red_bag_send) {
            if (isConfigReady()) {
                sendRedBag();
            } else {
                ChatUtils.showToast("获取配置失败");
            }
        } else if (v.getId() == ViewIds.dialog_red_bag_close) {
            dismiss();
        } else if (v.getId() == ViewIds.dialog_red_bag_price1) {
            selectPrice(0);
        } else if (v.getId() == ViewIds.dialog_red_bag_price2) {
            selectPrice(1);
        } else if (v.getId() == ViewIds.dialog_red_bag_price3) {
            selectPrice(2);
        }
    }
}
