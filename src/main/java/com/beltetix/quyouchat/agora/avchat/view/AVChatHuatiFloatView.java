package com.beltetix.quyouchat.agora.avchat.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.R;

/**
 * The floating topic ("话题") card shown over any screen: a text (chatting_huati_content) and a
 * close button (chatting_huati_close) whose click the host wires.
 */
public class AVChatHuatiFloatView extends FrameLayout {
    private final TextView content;

    public AVChatHuatiFloatView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.avchat_huati_float_view, this, true);
        content = findViewById(R.id.chatting_huati_content);
    }

    public void setMsg(String msg) {
        content.setText(msg);
    }
}
