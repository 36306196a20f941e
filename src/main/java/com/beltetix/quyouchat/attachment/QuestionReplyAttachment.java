/*
 * Mirrors QuestionAttachment under type code 5: the same question_id, question, answers and tips
 * keys, built through QuestionAttachment.answersPayload and parsed by an identical loop into
 * ChatBean2 objects. A missing string key reads as null and a missing question_id as 0, and with
 * no setters only parsing fills the fields.
 */
package com.beltetix.quyouchat.attachment;

import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.chat.model.ChatBean2;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class QuestionReplyAttachment extends CustomAttachment {

    private int questionId;
    private String question;
    private List<ChatBean2> answers;
    private String tips;

    public QuestionReplyAttachment() {
        super(5);
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject data = new JSONObject();
        data.put("question_id", questionId);
        data.put("question", question);
        // Each element carries answer_id and content, as reading expects.
        data.put("answers", QuestionAttachment.answersPayload(answers));
        data.put("tips", tips);
        return data;
    }

    @Override
    protected void parsePayload(JSONObject data) {
        // One try for every read, so an element that is not an JSONObject ends parsing there and tips is
        // not read.
        try {
            questionId = data.getIntValue("question_id");
            question = data.getString("question");
            JSONArray answersArr = data.getJSONArray("answers");
            // Without an answers array the list is not replaced, so it stays null on a fresh
            // instance or keeps the list from an earlier parse.
            if (answersArr != null) {
                answers = new ArrayList<>();
                JSONObject obj;
                ChatBean2 bean;
                for (int i = 0; i < answersArr.size(); i++) {
                    obj = (JSONObject) answersArr.get(i);
                    bean = new ChatBean2();
                    // Each element maps answer_id to the bean's code, 0 when absent, and content
                    // to its content, keeping array order.
                    bean.setCode(obj.getIntValue("answer_id"));
                    bean.setContent(obj.getString("content"));
                    answers.add(bean);
                }
            }
            tips = data.getString("tips");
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
