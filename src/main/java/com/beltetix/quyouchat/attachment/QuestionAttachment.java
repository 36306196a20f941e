/*
 * Carries a question with its id, answer choices and tips under type code 4, turning them into and
 * out of JSON. Answers are held as ChatBean2 objects, whose code maps to answer_id and whose
 * content maps to content. answersPayload builds that array and is also used by
 * QuestionReplyAttachment, while parsePayload rebuilds the list from it. There are no setters, so
 * only parsePayload fills the fields.
 */
package com.beltetix.quyouchat.attachment;

import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.chat.model.ChatBean2;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class QuestionAttachment extends CustomAttachment {

    private int questionId;
    private String question;
    private List<ChatBean2> answers;
    private String tips;

    public QuestionAttachment() {
        super(4);
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject data = new JSONObject();
        data.put("question_id", questionId);
        data.put("question", question);
        data.put("answers", answersPayload(answers));
        data.put("tips", tips);
        return data;
    }

    /** Each answer with the answer_id and content keys that parsePayload reads; null stays null. */
    static List<JSONObject> answersPayload(List<ChatBean2> answers) {
        List<JSONObject> answerList = null;
        if (answers != null) {
            answerList = new ArrayList<>();
            for (ChatBean2 answer : answers) {
                JSONObject item = new JSONObject();
                item.put("answer_id", answer.getCode());
                item.put("content", answer.getContent());
                answerList.add(item);
            }
        }
        return answerList;
    }

    @Override
    protected void parsePayload(JSONObject data) {
        try {
            // getIntValue gives 0 when question_id is absent, and answers is replaced only when an
            // answers array exists, so otherwise it keeps its earlier value, null on a fresh
            // instance.
            questionId = data.getIntValue("question_id");
            question = data.getString("question");
            JSONArray answersArr = data.getJSONArray("answers");
            if (answersArr != null) {
                answers = new ArrayList<>();
                JSONObject obj;
                ChatBean2 bean;
                // Each element becomes one ChatBean2 in array order, and a missing answer_id gives
                // code 0.
                for (int i = 0; i < answersArr.size(); i++) {
                    // An element that is not a JSONObject throws ClassCastException, caught below,
                    // leaving answers with only the elements before it and tips unread.
                    obj = (JSONObject) answersArr.get(i);
                    bean = new ChatBean2();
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
