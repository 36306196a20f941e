/*
 * Shows a question with selectable answers from a QuestionReplyAttachment, laid out like
 * TruthAgreeViewHolder: left for received messages, right for sent ones, one inflated row per
 * non-empty answer. Answer rows can be tapped on either side, and a tap posts the question id and
 * the answer code to the answer endpoint. Result 1 passes a non-negative coin balance to the
 * adapter's event listener, -5 opens the pay dialog, and any other result shows the server
 * message. The tips line appears whenever it has text.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.bean.http.TruthApplyResponse;
import com.beltetix.quyouchat.attachment.QuestionReplyAttachment;
import com.beltetix.quyouchat.chat.model.ChatBean2;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;
import java.util.Map;

/**
 *  真心话消息：点击答案提交回答
 */
public class TruthAnswerViewHolder extends MsgViewHolderBase {
    private TextView contentText;
    private LinearLayout parentLayout;
    private LinearLayout answerLayout;
    private TextView tipsText;
    private LinearLayout answerListLayout;

    /**
     * Refreshed by updateViews on every bind and read later by submitAnswer when a row is tapped.
     */
    private QuestionReplyAttachment truthAttachment;

    private void updateViews() {
        // The cast requires this holder to be registered only for QuestionReplyAttachment
        // messages; with a null attachment nothing is updated.
        truthAttachment = (QuestionReplyAttachment) message.getAttachment();
        if (truthAttachment == null) {
            return;
        }

        final String content = truthAttachment.getQuestion();
        if (!TextUtils.isEmpty(content)) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content);
            // A click on the question goes to the base item click and a long press to the base
            // long-click listener; emoji codes become bottom-aligned image spans, and links become
            // tappable.
            contentText.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            }));
            MoonUtil.identifyFaceExpression(NimUIKit.getContext(), contentText, content, ImageSpan.ALIGN_BOTTOM);
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
            contentText.setOnLongClickListener(longClickListener);
        } else {
            contentText.setVisibility(View.GONE);
        }

        // Rows from an earlier bind are removed first because the holder is reused for other
        // messages.
        answerListLayout.removeAllViews();
        List<ChatBean2> data = truthAttachment.getAnswers();
        if(data!=null&&data.size()>0){
            for(int i=0;i<data.size();i++){
                final ChatBean2 answer = data.get(i);
                // Skipped answers keep their index, so with answers [empty, "A"] the first visible
                // row, "A", still gets the top gap below.
                if(TextUtils.isEmpty(answer.getContent())){
                    continue;
                }
                // The FrameLayout.LayoutParams cast below depends on the text view's parent in
                // msg_item_truth_answer_text being a FrameLayout.
                View answerView = LayoutInflater.from(context).inflate(R.layout.msg_item_truth_answer_text, null);
                TextView answerText = answerView.findViewById(R.id.msg_item_truth_text);
                answerListLayout.addView(answerView);
                answerText.setText(answer.getContent());
                // The gap is density times 10, truncated: at density 3.0 it is 30 px.
                if(i>0){
                    ((FrameLayout.LayoutParams)answerText.getLayoutParams()).topMargin = (int)(ScreenUtil.density*10);
                }
                // Every row is clickable, whether the message was sent or received.
                answerText.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitAnswer(answer.getCode());
                    }
                }));
            }
        }

        // Tips show whenever they are non-empty, on either side of the conversation.
        String tips = truthAttachment.getTips();
        if (!TextUtils.isEmpty(tips)) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(tips);
        } else {
            tipsText.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the displayed question's id as "question_id" and the tapped answer's code as
     * "answer_id" to the auth parameters and posts them to /social/trueordare/answer.
     */
    private void submitAnswer(int answerId){
        Map<String, String> params = ChatUtils.getAuthParams();
        params.put("question_id", "" + truthAttachment.getQuestionId());
        params.put("answer_id", "" + answerId);

        SignedApi.post(ServerUrls.getApiUrl("/social/trueordare/answer"), params,
                new JsonHttpResponseHandler(TruthApplyResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        TruthApplyResponse applyResponse = (TruthApplyResponse) response;
                        // The coin balance is read only when the result is 1, and only values of 0
                        // or more are passed to the listener.
                        if (response.getResult() == 1) {
                            if(applyResponse.getData()!=null){
                                int mycoin = applyResponse.getData().get_mycoin();
                                if(mycoin> -1){
                                    getAdapter().getEventListener().updateEnergyQMDBeanCoin(mycoin);
                                }
                            }
                        } else {
                            // Result -5 opens the pay dialog with argument "2"; any other non-1
                            // result shows the server's message.
                            if(response.getResult()==-5){
                                LinkRouter.openPayDialog("2");
                            }else {
                                ChatUtils.showToast(response.getMsg());

                            }

                        }

                    }

                });
    }

    /**
     * Left alignment for received messages and right alignment for sent ones, applied to the
     * question, the answer block and the outer container.
     */
    private void layoutDirection() {
        if (isReceivedMessage()) {
            ((LinearLayout.LayoutParams) contentText.getLayoutParams()).gravity = Gravity.LEFT;
            ((LinearLayout.LayoutParams) answerLayout.getLayoutParams()).gravity = Gravity.LEFT;
            ((FrameLayout.LayoutParams) parentLayout.getLayoutParams()).gravity = Gravity.LEFT;
        } else {
            ((LinearLayout.LayoutParams) contentText.getLayoutParams()).gravity = Gravity.RIGHT;
            ((LinearLayout.LayoutParams) answerLayout.getLayoutParams()).gravity = Gravity.RIGHT;
            ((FrameLayout.LayoutParams) parentLayout.getLayoutParams()).gravity = Gravity.RIGHT;

        }
        setDefaultInfo(contentText,contentText);
    }

    @Override
    protected void bindContentView() {
        layoutDirection();
        updateViews();
    }

    @Override
    protected int getContentResId() {
        return R.layout.msg_item_truth;
    }

    @Override
    protected void inflateContentView() {
        contentText = (TextView) findView(R.id.message_item_truth_text);
        parentLayout = (LinearLayout) findView(R.id.message_item_truth_parent);
        answerLayout = (LinearLayout) findView(R.id.message_item_truth_answer);
        answerListLayout = (LinearLayout) findView(R.id.message_item_truth_answer_layout);
        tipsText = (TextView) findView(R.id.message_item_truth_tips);

    }

    @Override
    protected void onItemClick() {
        super.onItemClick();

    }
    /**
     * Fixed padding of 34dp horizontally and 26dp vertically on the question text, in place of the
     * default bubble styling.
     */
    @Override
    protected void setBubbleCallback(boolean isReceivedMessage) {
        contentText.setPadding(ScreenUtil.dip2px(34),ScreenUtil.dip2px(26),ScreenUtil.dip2px(34),ScreenUtil.dip2px(26));
    }
    @Override
    protected int rightBackground() {
        return 0;
    }
    @Override
    protected int leftBackground() {
        return 0;
    }
    @Override
    public boolean isDefaultPadding() {
        return false;
    }
}
