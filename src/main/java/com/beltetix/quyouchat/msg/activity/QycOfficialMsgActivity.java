package com.beltetix.quyouchat.msg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.bean.SystemMessageConfig;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The system notices: the messages of the P2P session SystemMessageConfig.getSystemMessageUid(),
 * oldest first, with new ones appended while the screen is shown.
 */
public class QycOfficialMsgActivity extends BaseActivity {
    private static final int PAGE = 100;

    private final List<IMMessage> messages = new ArrayList<>();
    private BaseQuickAdapter<IMMessage, BaseViewHolder> adapter;
    private RecyclerView listView;
    private TextView emptyView;

    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> received) {
            if (received == null) {
                return;
            }
            for (IMMessage message : received) {
                if (isSystemMessage(message)) {
                    adapter.addData(message);
                }
            }
            updateEmpty();
            listView.scrollToPosition(adapter.getItemCount() - 1);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_msg);
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.top_title)).setText("系统消息");
        emptyView = findViewById(R.id.activity_official_msg_empty);
        listView = findViewById(R.id.activity_official_msg_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<IMMessage, BaseViewHolder>(R.layout.item_official_msg, messages) {
            @Override
            protected void convert(BaseViewHolder helper, IMMessage item) {
                helper.setText(R.id.item_official_msg_time, TimeUtil.getTimeShowString(item.getTime(), false));
                helper.setText(R.id.item_official_msg_content, item.getContent() == null ? "" : item.getContent());
            }
        };
        listView.setAdapter(adapter);
        loadHistory();
    }

    private static boolean isSystemMessage(IMMessage message) {
        return message.getSessionType() == SessionTypeEnum.P2P
                && SystemMessageConfig.getSystemMessageUid().equals(message.getSessionId());
    }

    private void loadHistory() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(SystemMessageConfig.getSystemMessageUid(), SessionTypeEnum.P2P, 0);
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, PAGE, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (isFinishing()) {
                            return;
                        }
                        adapter.setNewData(result == null ? new ArrayList<>() : new ArrayList<>(result));
                        updateEmpty();
                        if (adapter.getItemCount() > 0) {
                            listView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    }
                });
    }

    private void updateEmpty() {
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        NIMClient.getService(MsgService.class).clearUnreadCount(SystemMessageConfig.getSystemMessageUid(), SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
    }
}
