/*
 * Shows a question with its answers from a QuestionAttachment, aligned left for received messages
 * and right for sent ones, with one inflated row per non-empty answer. On the receiving side each
 * answer row can be tapped, which posts the question id and that answer's code to the agree
 * endpoint. Depending on the response, the coin balance goes to the adapter's event listener, the
 * pay dialog opens for result -5, or the server message is shown. bindContentView sets alignment
 * before content, and truthAttachment is refreshed on every bind, so a tap sends the id of the
 * message currently displayed.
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
import com.beltetix.quyouchat.attachment.QuestionAttachment;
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
 *  真心话消息：接收方点击答案提交认可
 */
public class TruthAgreeViewHolder extends MsgViewHolderBase {
    private TextView contentText;
    private LinearLayout parentLayout;
    private LinearLayout answerLayout;
    private TextView tipsText;
    private LinearLayout answerListLayout;

    /**
     * Set by updateViews on each bind and read by submitAgree when an answer is tapped.
     */
    private QuestionAttachment truthAttachment;

    private void updateViews() {
        // The cast requires this holder to be registered only for QuestionAttachment messages;
        // with a null attachment the method returns before any view is updated.
        truthAttachment = (QuestionAttachment) message.getAttachment();
        if (truthAttachment == null) {
            return;
        }

        final String content = truthAttachment.getQuestion();
        if (!TextUtils.isEmpty(content)) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content);
            // A click on the question falls through to the base item click and a long press to the
            // base long-click listener. MoonUtil turns emoji codes in the text into image spans
            // aligned to the bottom, and LinkMovementMethod makes links in it tappable.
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

        // Rows from an earlier bind are cleared first because the holder is reused; without this,
        // answers from several messages would pile up.
        answerListLayout.removeAllViews();
        List<ChatBean2> data = truthAttachment.getAnswers();
        if(data!=null&&data.size()>0){
            for(int i=0;i<data.size();i++){
                final ChatBean2 answer = data.get(i);
                // Skipped answers still use up their index, so the spacing test below goes by list
                // position and not by rows shown: with answers [empty, "A"], "A" is the first
                // visible row yet still gets the top gap.
                if(TextUtils.isEmpty(answer.getContent())){
                    continue;
                }
                // The FrameLayout.LayoutParams cast below depends on the text view's parent in
                // msg_item_truth_answer_text being a FrameLayout.
                View answerView = LayoutInflater.from(context).inflate(R.layout.msg_item_truth_answer_text, null);
                TextView answerText = answerView.findViewById(R.id.msg_item_truth_text);
                answerListLayout.addView(answerView);
                answerText.setText(answer.getContent());
                // Rows after position 0 get a 10dp top gap, computed as density times 10 and
                // truncated to whole pixels; at density 2.75 that gives 27 px.
                if(i>0){
                    ((FrameLayout.LayoutParams)answerText.getLayoutParams()).topMargin = (int)(ScreenUtil.density*10);
                }
                // Only the receiver can submit an answer; on the sender's side the rows are
                // display-only.
                if(isReceivedMessage()){
                    answerText.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitAgree(answer.getCode());
                        }
                    }));
                }
            }
        }

        // Tips are shown only to the receiver and only when non-empty; sent messages always hide
        // them.
        if (isReceivedMessage()) {
            String tips = truthAttachment.getTips();
            if (!TextUtils.isEmpty(tips)) {
                tipsText.setVisibility(View.VISIBLE);
                tipsText.setText(tips);
            } else {
                tipsText.setVisibility(View.GONE);
            }
        } else {
            tipsText.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the displayed question's id as "agree_id" and the tapped answer's code as "answer_id"
     * to the shared auth parameters, then posts them to /social/trueordare/agree and parses the
     * reply as TruthApplyResponse.
     */
    private void submitAgree(int answerId){
        Map<String, String> params = ChatUtils.getAuthParams();
        params.put("agree_id", "" + truthAttachment.getQuestionId());
        params.put("answer_id", "" + answerId);

        SignedApi.post(ServerUrls.getApiUrl("/social/trueordare/agree"), params,
                new JsonHttpResponseHandler(TruthApplyResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        TruthApplyResponse applyResponse = (TruthApplyResponse) response;
                        // Any result other than 1 is a refusal: -5 opens the pay dialog with
                        // argument "2", and any other code shows the server's message. The coin
                        // check below runs whatever the result.
                        if (response.getResult() != 1) {
                            if(response.getResult()==-5){
                                LinkRouter.openPayDialog("2");
                            }else {
                                ChatUtils.showToast(response.getMsg());

                            }

                        }
                        if(applyResponse.getData()!=null){
                            int mycoin = applyResponse.getData().get_mycoin();
                            // A balance of -1 or lower is not forwarded; 0 and above go to
                            // updateEnergyQMDBeanCoin.
                            if(mycoin> -1){
                                getAdapter().getEventListener().updateEnergyQMDBeanCoin(mycoin);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A transport failure only shows a fixed retry toast, and the request is
                        // not repeated.
                        ChatUtils.showToast("网络异常，请稍后重试");
                    }

                });
    }
    /**
     * Aligns the question, the answer block and the outer container to the left for received
     * messages and to the right for sent ones, then passes the question text as both arguments of
     * setDefaultInfo.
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
     * Overrides bubble styling with fixed padding of 34dp left and right and 26dp top and bottom
     * on the question text, on either side.
     */
    @Override
    protected void setBubbleCallback(boolean isReceivedMessage) {
        contentText.setPadding(ScreenUtil.dip2px(34),ScreenUtil.dip2px(26),ScreenUtil.dip2px(34),ScreenUtil.dip2px(26));
    }
    /**
     * Both background hooks return 0 instead of a drawable resource id.
     */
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
