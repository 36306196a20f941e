/*
 * Drives the bottom accept/cancel bar of the call screen from the current call state.
 * updateForCallState shows or hides the bar and chooses which of its cancel and receive halves are
 * visible. It also fills the per-minute price or income tip from AgoraAVChatManager. Both buttons
 * go through onClick, which either hangs up or closes any live match before accepting the call. In
 * Mission mode the bar stays hidden, and an incoming call is accepted at once by passing the
 * receive button to onClick.
 */
package com.beltetix.quyouchat.agora.avchat.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.l0.live.LiveStreamManager;
import com.beltetix.quyouchat.avchat.call.AgoraAVChatManager;
import com.beltetix.quyouchat.avchat.call.CallMode;
import com.beltetix.quyouchat.avchat.call.CallState;
import com.beltetix.quyouchat.avchat.call.AvChatLauncher;

public class AvChatBottomPanel implements View.OnClickListener {
    private ViewGroup bottomReceiveCancelLayout;
    private View cancelLayout;
    private View receiveLayout;

    private View cancelButton;
    private TextView cancelText;
    private TextView cancelTips;
    private View receiveButton;
    private TextView receiveTips;

    /**
     * Looks up every child view once from rootView. The two button ids must exist in the inflated
     * layout, because the listener registration below dereferences them directly.
     */
    public AvChatBottomPanel(View rootView) {
        bottomReceiveCancelLayout = rootView.findViewById(ViewIds.agora_avchat_bottom_receive_cancel);
        cancelLayout = rootView.findViewById(ViewIds.agora_avchat_bottom_cancel);
        receiveLayout = rootView.findViewById(ViewIds.agora_avchat_bottom_receive);

        cancelButton = rootView.findViewById(ViewIds.agora_avchat_bottom_cancel_btn);
        cancelText = rootView.findViewById(ViewIds.agora_avchat_bottom_cancel_text);
        receiveButton = rootView.findViewById(ViewIds.agora_avchat_bottom_receive_btn);
        cancelTips = rootView.findViewById(ViewIds.agora_avchat_bottom_cancel_tips);
        receiveTips = rootView.findViewById(ViewIds.agora_avchat_bottom_receive_tips);

        cancelButton.setOnClickListener(this);
        receiveButton.setOnClickListener(this);
    }

    private void setBottomVisibility(int visibility) {
        bottomReceiveCancelLayout.setVisibility(visibility);
    }

    /**
     * When forCancel is true the tip goes under the cancel button, otherwise under the receive
     * button; the other tip is always hidden. Price wins over income: price 5 gives "5金币/分钟",
     * price 0 with income 3 gives "+3趣豆/分钟", and both 0 hides the tip. INVISIBLE rather than GONE
     * keeps the tip's space in the layout.
     */
    private void updateTipsText(boolean forCancel) {
        if (forCancel) {
            receiveTips.setVisibility(View.INVISIBLE);
            if(AgoraAVChatManager.getInstance().getPrice()>0){
                cancelTips.setText(AgoraAVChatManager.getInstance().getPrice()+"金币/分钟");
                cancelTips.setVisibility(View.VISIBLE);
            }else if(AgoraAVChatManager.getInstance().getIncome()>0){
                cancelTips.setText("+"+AgoraAVChatManager.getInstance().getIncome()+"趣豆/分钟");
                cancelTips.setVisibility(View.VISIBLE);
            }else{
                cancelTips.setVisibility(View.INVISIBLE);
            }

        } else {
            cancelTips.setVisibility(View.INVISIBLE);
            if (AgoraAVChatManager.getInstance().getPrice() > 0) {
                receiveTips.setText(AgoraAVChatManager.getInstance().getPrice() + "金币/分钟");
                receiveTips.setVisibility(View.VISIBLE);
            } else if (AgoraAVChatManager.getInstance().getIncome() > 0) {
                receiveTips.setText("+" +AgoraAVChatManager.getInstance().getIncome()+ "趣豆/分钟");
                receiveTips.setVisibility(View.VISIBLE);
            } else {
                receiveTips.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Outgoing calls hide the receive half, so only cancel remains. Incoming calls keep both
     * halves and relabel cancel as "挂断". Every other state, connected included, hides the whole
     * bar. The entrance parsed from the session id decides Mission mode, in which the bar is
     * always hidden.
     */
    void updateForCallState(CallState localCallState) {
        if ((localCallState == CallState.OUTGOING_AUDIO_CALLING || localCallState == CallState.OUTGOING_VIDEO_CALLING)) {

            if(AvChatLauncher.parseEntrance(AgoraAVChatManager.getInstance().getSessionId())==CallMode.Mission){
                setBottomVisibility(View.GONE);
            }else{
                setBottomVisibility(View.VISIBLE);
                receiveLayout.setVisibility(View.GONE);
                updateTipsText(true);
            }
        } else if ((localCallState == CallState.INCOMING_AUDIO_CALLING || localCallState == CallState.INCOMING_VIDEO_CALLING)) {
            if(AvChatLauncher.parseEntrance(AgoraAVChatManager.getInstance().getSessionId())==CallMode.Mission){
                //任务模式下自动接听
                setBottomVisibility(View.GONE);
                // Auto-accept reuses the click handler, so it follows the same
                // close-match-then-accept path as a user tap. The bar is hidden first.
                onClick(receiveButton);
            }else{
                setBottomVisibility(View.VISIBLE);
                updateTipsText(false);
                cancelText.setText("挂断");
            }



        } else {
            setBottomVisibility(View.GONE);
        }
    }

    /**
     * Dispatches by view id; ids other than the two buttons do nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.agora_avchat_bottom_cancel_btn) {
            AgoraAVChatManager.getInstance().hangUp(true);

        } else if (id == ViewIds.agora_avchat_bottom_receive_btn) {
            // Runs before acceptCall, so any live-stream match is closed before the call is taken.
            LiveStreamManager.getInstance().closeMatch(true);

            AgoraAVChatManager.getInstance().acceptCall();
        }
    }
}
