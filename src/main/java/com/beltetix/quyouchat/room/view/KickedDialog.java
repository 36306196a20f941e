/*
 * Shows a bottom-style dialog telling the viewer they were removed from the live room, sized to
 * the screen width and full height. The constructor builds the views once, setTips colors the part
 * of the message between two fixed markers, and setCallback must supply the host before either
 * button is tapped, because each tap dismisses the dialog and then starts the host's countdown.
 */
package com.beltetix.quyouchat.room.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.room.ui.RoomHost;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.tendcloud.dot.DotOnclickListener;

/**
 * 直播间底部踢出提示
 */
public class KickedDialog extends Dialog implements View.OnClickListener {


    /**
     * Set only through setCallback; onClick calls it without a null check.
     */
    private RoomHost callback;
    /**
     * Kept so setTips can read the gray color from resources.
     */
    private Context context;
    private Window window;
    private TextView backButton;
    private TextView buyVipButton;
    private TextView titleView;

    public KickedDialog(Context context) {
        super(context, StyleRes.FlowerDialogStyleBottom);
        initViews(context);
    }


    private void initViews(Context context) {
        this.context = context;

        // 1. 获取Dialog的window对象
        window = getWindow();
        window.setContentView(LayoutRes.dialog_live_kicked);

        // 2. 设置布局参数：宽度为屏幕宽度，高度铺满
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) ScreenMetrics.width;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Width and height changes take effect only once the attributes are written back here.
        window.setAttributes(params);

        // 3. 初始化视图组件
        titleView = findViewById(ViewIds.live_kicked_title);
        TextView tips = findViewById(ViewIds.live_kicked_tips);
        backButton = findViewById(ViewIds.live_kicked_back);
        buyVipButton = findViewById(ViewIds.live_kicked_buyvip);

        // 4. 设置点击事件监听器
        backButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        buyVipButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    /**
     * 设置提示文本，并对“您被”和“踢出了直播间”之间的内容进行颜色处理。
     *
     * @param text 需要显示的完整提示文本
     */
    public void setTips(String text) {
        // 1. 定义文本中的起始和结束标记
        String startUnit = "您被";
        String endUnit = "踢出了直播间";

        // 2. 计算需要特殊颜色处理的文字在原字符串中的起始索引
        // 因为要从“您被”之后开始，所以+2
        int start = text.indexOf(startUnit) + 2;
        // 3. 计算需要特殊颜色处理的文字在原字符串中的结束索引
        // 达到“踢出了直播间”之前
        int end = text.indexOf(endUnit);

        // 4. 创建SpannableString对象，用于处理带有特殊样式的文本
        SpannableString spannableString = new SpannableString(text);
        // 5. 设置前景色span，将指定范围的文本颜色设置为预设的灰色
        if (start >= 2 && end >= start) {
            // The 2 added to start is the length of "您被". For "您被房管踢出了直播间", start is 0 + 2 = 2 and
            // end is 4, so only "房管" turns gray. If the first marker is missing, indexOf gives -1
            // and start becomes 1, failing start >= 2; a missing or earlier second marker fails
            // end >= start, and the text then shows uncolored. A null text throws at indexOf.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorRes.gray_7e)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 6. 将处理后的SpannableString设置给titleView进行显示
        titleView.setText(spannableString);
    }

    public void setCallback(RoomHost cb) {
        callback = cb;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both buttons take the same path: close, then ask the host to start its countdown.
        if (id == ViewIds.live_kicked_back) {
            dismiss();
            callback.startCountdown();
        } else if (id == ViewIds.live_kicked_buyvip) {
            dismiss();
            callback.startCountdown();
        }
    }
}
