/*
 * Builds a questionnaire screen from the post held by IworkerApplication, with one numbered
 * question label and one answer box for each entry of getSu_title(), then sends every answer in a
 * single vote request. initData fills mAnswerEts in the same order as the question list, and
 * submit depends on that order to pair answer i with questions.get(i). A blank answer stops
 * submission before any request is made. On success the activity sets RESULT_OK and closes. On
 * error it stays open and the typed answers are kept.
 */
package com.jw.iworker.module.dynamicState.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.db.model.New.MySurvey;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 回答问卷：问卷动态由调用方通过 IworkerApplication.setMyPost 交来，每道题（su_title）一个输入框，
 * 全部作答后提交（post_str 为 [{title, answer}] 的 JSON），成功返回 RESULT_OK。
 */
public class SurveyActivity extends BaseActivity {

    /**
     * Assigned in initView and used by initData, which adds one inflated row per question to it,
     * so initData needs initView to have run first.
     */
    private LinearLayout mQuestionContainer;
    private MyPost mPost;
    /**
     * Entry i is the answer box for the i-th element of mPost.getSu_title(); submit reads both
     * lists by the same index.
     */
    private List<EditText> mAnswerEts = new ArrayList<>();

    @Override
    protected int getActivityTag() {
        return R.integer.SurveyActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_survey;
    }

    @Override
    protected void initView() {
        setText(R.string.survey_title);
        setLeftDefault();
        mQuestionContainer = (LinearLayout) findViewById(R.id.survey_question_container);
    }

    @Override
    protected void initEvent() {
        setRightText(getString(R.string.survey_submit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        mPost = IworkerApplication.getInstance().getMyPost();
        // A missing post or a null question list closes the screen with a toast. An empty list
        // does not, so the screen then shows no questions and submit sends post_str "[]".
        if (mPost == null || mPost.getSu_title() == null) {
            ToastUtils.showDataEmpty();
            finish();
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        // Numbering starts at 1, so the third question is shown as "3." followed by its title.
        int index = 1;
        for (MySurvey survey : mPost.getSu_title()) {
            // Passing the container as parent with attachToRoot false lets the row keep its layout
            // params; the addView call below then attaches it.
            View item = inflater.inflate(R.layout.item_survey_question, mQuestionContainer, false);
            ((TextView) item.findViewById(R.id.survey_question_tv)).setText(index + "." + survey.getTitle());
            mAnswerEts.add((EditText) item.findViewById(R.id.survey_answer_et));
            mQuestionContainer.addView(item);
            index++;
        }
    }

    private void submit() {
        JSONArray answers = new JSONArray();
        List<MySurvey> questions = mPost.getSu_title();
        // Boxes are checked in order, and text is trimmed first, so a box holding only spaces
        // counts as blank and aborts the whole submit with nothing sent.
        for (int i = 0; i < mAnswerEts.size(); i++) {
            String answer = mAnswerEts.get(i).getText().toString().trim();
            if (answer.length() == 0) {
                ToastUtils.showShort(R.string.survey_unanswered);
                return;
            }
            JSONObject item = new JSONObject();
            // Answers "A" and "B" to two questions produce post_str [{"title":first
            // title,"answer":"A"},{"title":second title,"answer":"B"}].
            item.put("title", questions.get(i).getTitle());
            item.put("answer", answer);
            answers.add(item);
        }
        // The title bar's right text is disabled while the request runs so a second tap cannot
        // send another vote; both callbacks enable it again.
        final View submitView = findViewById(R.id.right_text_tv);
        submitView.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", mPost.getId());
        params.put("post_str", answers.toJSONString());
        // Both callbacks dismiss this dialog, so it cannot outlive the request.
        final MaterialDialog dialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        NetworkLayerApi.vote(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                submitView.setEnabled(true);
                PromptManager.dismissDialog(dialog);
                ToastUtils.showShort(R.string.is_sending_success);
                // Only the success path sets a result before finishing; the error path sets none
                // and leaves the screen open.
                setResult(RESULT_OK);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                submitView.setEnabled(true);
                PromptManager.dismissDialog(dialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }
}
