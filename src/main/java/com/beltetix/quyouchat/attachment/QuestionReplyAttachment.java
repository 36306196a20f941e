package com.beltetix.quyouchat.attachment;

import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.chat.model.ChatBean2;

import java.util.ArrayList;
import java.util.List;

import g.a.b.b;
import g.a.b.e_2;

/**
 * Reply card, type 5. Its payload mirrors QuestionAttachment.
 */
public class QuestionReplyAttachment extends CustomAttachment {

    private int questionId;
    private String question;
    private List<ChatBean2> answers;
    private String tips;

    public QuestionReplyAttachment() {
        super(5);
    }

    @Override
    protected e_2 buildPayload() {
        e_2 data = new e_2();
        data.put("question_id", questionId);
        data.put("question", question);
        // Each element carries answer_id and content, as reading expects.
        data.put("answers", QuestionAttachment.answersPayload(answers));
        data.put("tips", tips);
        return data;
    }

    @Override
    protected void parsePayload(e_2 data) {
        // One try for every read, so an element that is not an e_2 ends parsing there and tips is
        // not read.
        try {
            questionId = data.v("question_id");
            question = data.B("question");
            b answersArr = data.w("answers");
            // answers remains null if no array is returned.
            if (answersArr != null) {
                answers = new ArrayList<>();
                e_2 obj;
                ChatBean2 bean;
                for (int i = 0; i < answersArr.size(); i++) {
                    obj = (e_2) answersArr.get(i);
                    bean = new ChatBean2();
                    bean.setCode(obj.v("answer_id"));
                    bean.setContent(obj.B("content"));
                    answers.add(bean);
                }
            }
            tips = data.B("tips");
        } catch (Exception e) {
            Logger.getInstance().logError(e);
        }
    }

    public List<ChatBean2> getAnswers() {
        return answers;
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getTips() {
        return tips;
    }
}
