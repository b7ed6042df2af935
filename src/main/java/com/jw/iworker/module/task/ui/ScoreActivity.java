/*
 * Lets the user score a task's participants or a work plan and submits the result. For each
 * MyTaskGrade passed in the intent, initEvent appends to content a label, a tappable score row, a
 * comment box capped at 500 characters and a hidden remaining-character counter, keeping boxes and
 * counters in parallel lists. Tapping a score row opens NumberKeyBoardHelper and shifts the scroll
 * view so the row stays between the title bar and the keypad. The keypad callbacks write the value
 * back and undo the shift. The submit button reads rows back by child index and posts either one
 * JSON batch for a task or a single point and comment for a work plan.
 */
package com.jw.iworker.module.task.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.help.NumberKeyBoardHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreActivity extends BaseActivity {
    /**
     * Holds four children per item, in the order the submit handler indexes them: label, score
     * row, comment box, counter.
     */
    LinearLayout content;
    List<MyTaskGrade> mScoreModelList;
    long postId;
    private ScoreType mScoreType = ScoreType.TASK;
    /**
     * The score row whose keypad is open; keypad callbacks write into it.
     */
    private ContentRelativeLayout mCurrOnClick;
    boolean isEdit = false;
    /**
     * score_height, keyboardHeight and title_height feed the row-shifting arithmetic in the score
     * row click handler.
     */
    private int score_height;
    private int keyboardHeight;
    private int title_height;
    private ScrollView scrollview;
    private LogRelativeLayout title;
    /**
     * Set when the scroll view's top margin was changed, so complete() knows to reset it.
     */
    private boolean move = false;
    private NumberKeyBoardHelper mNumberKeyBoardHelper;
    private EditText currentEditText;
    /**
     * mEditText and mTextView grow together, one entry per item, so the same index pairs a comment
     * box with its counter.
     */
    private List<EditText> mEditText = new ArrayList<>();
    private TextView currentTextView;
    private List<TextView> mTextView = new ArrayList<>();
    /**
     * Index of the focused comment box, or -1 before any box has had focus.
     */
    private int current = -1;
    private static final int TEXT_LENGTH = 500;
    private String hint;
    @Override
    protected int getActivityTag() {
        return R.integer.ScoreActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_score;
    }

    @Override
    protected void initView() {
        content=(LinearLayout) findViewById(R.id.content_ll);
        scrollview=(ScrollView)findViewById(R.id.scrollview1);
        title=(LogRelativeLayout) findViewById(R.id.title);
    }

    @Override
    protected void initEvent() {
        // Overwrites the TASK default. With no "type" extra this is null, which picks the
        // work-plan title and hint and matches neither submit branch, so submit sends nothing.
        mScoreType= (ScoreType) getIntent().getSerializableExtra("type");
        setLeftText(R.string.is_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setText(mScoreType==ScoreType.TASK?R.string.is_TaskScore:R.string.is_workplanScore);
        setRightText(R.string.is_submit,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              try {
                  // Only the first item's score and comment are read here, and only the work-plan
                  // branch uses them. The parse also runs for tasks, so a non-numeric first score
                  // ends in the failure toast instead of a request.
                  double point = Double.parseDouble(((ContentRelativeLayout) content.getChildAt(1)).getText());
                  String desc = ((EditText)content.getChildAt(2)).getText().toString();
                  if (mScoreType == ScoreType.TASK) {
                      JSONObject json=new JSONObject();
                      json.put("post_id",postId);
                      JSONArray itemJsonArray=new JSONArray();
                      for (int i = 0; i < mScoreModelList.size(); i++) {
                          JSONObject jsonTemp=new JSONObject();
                          // user_id is sent as a string, and the point goes out as the row's text
                          // rather than the parsed number.
                          jsonTemp.put("user_id","" + mScoreModelList.get(i).getUser().getId());
                          // Item i's score row and comment box sit at children i*4+1 and i*4+2;
                          // for the second item (i = 1) that is children 5 and 6.
                          jsonTemp.put("point",((ContentRelativeLayout) content.getChildAt(i * 4 +1)).getText());
                          jsonTemp.put("content",((EditText)content.getChildAt(i*4+2)).getText().toString());
                          itemJsonArray.put(jsonTemp);
                      }
                      json.put("data",itemJsonArray);
                      evaluateTask(json.toString());
                      return;
                  }else if(mScoreType==ScoreType.WORKPLAN){
                      evaluateWorkPlan(postId,point,desc);
                  }
              }catch (Exception e){
                  e.printStackTrace();
                  ToastUtils.showShort("评分失败，请稍后重试");
              }
            }
        });
        // A missing postId defaults to 0.
        postId=getIntent().getLongExtra("postId",0);
        mScoreModelList = (List<MyTaskGrade>) getIntent().getSerializableExtra("extra.param.obj.key");
        if (mScoreModelList != null) {
            int mScoreModelListNumber = 0;
            for (MyTaskGrade scoreModel : mScoreModelList) {
                ViewUtils.getTextView(content, scoreModel.getDesc());
                ContentRelativeLayout contentRelativeLayout = ViewUtils.createContentRelativeLayout(content,
                        "评分（10分制）",StringUtils.isNotBlank(scoreModel.getPoint()) ? scoreModel.getPoint() : "0.0", true);
                contentRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrOnClick = (ContentRelativeLayout) v;
                        mCurrOnClick.measure(0, 0);
                        score_height =mCurrOnClick.getMeasuredHeight();
                        int[] location = new int[2];
                        mCurrOnClick.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
                        // When the row's top is lower than the keypad's top minus one row height,
                        // the scroll view is pulled up by the overlap. With screen height 1920,
                        // keypad 600, row 100 and the row at y = 1300, the threshold is 1220 and
                        // topMargin becomes -(1300 - 1920 + 600 + 100) = -80.
                        if (location[1]>BaseActivity.sScreenHeight-keyboardHeight-score_height){
                            move=true;
                            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) scrollview.getLayoutParams();
                            lp1.topMargin=-(location[1]-BaseActivity.sScreenHeight+keyboardHeight+score_height);
                            scrollview.requestLayout();
                        }
                        // A row above the title bar's bottom edge is pushed down instead. With
                        // title 150, row 100 and y = 100, topMargin becomes 150 - 100 + 100 = 150.
                        if (location[1]<title_height){
                            move=true;
                            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) scrollview.getLayoutParams();
                            lp1.topMargin=title_height-location[1]+score_height;
                            scrollview.requestLayout();
                        }
                        String text=mCurrOnClick.getText();
                        mCurrOnClick.setRightTextViewText(text);
                        // The "0.0" placeholder is not passed to the keypad, so typing starts from
                        // an empty value instead of appending to it.
                        if (text.equals("0.0")){
                            mNumberKeyBoardHelper.setValue("");
                        }else{
                            mNumberKeyBoardHelper.setValue(text);
                        }
                        mNumberKeyBoardHelper.showKeyBoardMenu();
                        // Hides the system soft keyboard so only the number keypad is showing.
                        KeyBoardUtils.hideInputManager(ScoreActivity.this);
                    }
                });
                if(mScoreType==ScoreType.TASK){
                    hint="请输入对"+mScoreModelList.get(mScoreModelListNumber).getDesc()+"在该任务表现的评价";

                } else {
                    hint="请输入对该日志的评价";

                }

                EditText editText=new EditText(this);
                editText.setHint(hint);
                // Only items that already carry a point get prefilled text; the cursor is placed
                // after it so typing appends.
                String text=StringUtils.isNotBlank(scoreModel.getPoint()) ? scoreModel.getDesc() : "";
                editText.setText(text);
                // Also seeds the counter below; for example, 20 prefilled characters show 480.
                int currentlength = text.length();
                editText.setSelection(currentlength);
                editText.setHintTextColor(getResources().getColor(R.color.gray));
                editText.setTextColor(getResources().getColor(R.color.black));
                editText.setBackgroundResource(R.drawable.more_about_one_select);
                editText.setGravity(Gravity.TOP);
                LinearLayout.LayoutParams lpet=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,300);
                lpet.setMargins(10,10,10,0);
                editText.setLayoutParams(lpet);
                editText.setPadding(9,9,9,9);
                InputFilter[] filters = { new InputFilter.LengthFilter(TEXT_LENGTH) };
                editText.setFilters(filters);
                editText.setTextSize(15);
                // Every comment box shares one watcher, which relies on current and
                // currentTextView set by the focus listener. It is added after setText, so the
                // prefill does not trigger it.
                editText.addTextChangedListener(mTextWatcher);
                content.addView(editText);
                mEditText.add(editText);
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View onFocus, boolean hasFocus) {
                        // Finds the focused box's index to pick its paired counter from mTextView.
                        currentEditText = (EditText)onFocus;
                        for (int i = 0; i < mEditText.size(); i++) {
                            if (mEditText.get(i) == currentEditText) {
                                current = i;
                                currentTextView = mTextView.get(i);
                                break;
                            }
                        }
                        // The counter is visible only while its box has focus.
                        if (hasFocus) {
                            currentTextView.setVisibility(EditText.VISIBLE);
                        } else {
                            currentTextView.setVisibility(EditText.INVISIBLE);
                        }
                    }
                });
                mScoreModelListNumber++;
                TextView mMaxCountTv=new TextView(this);
                mMaxCountTv.setVisibility(TextView.INVISIBLE);
                mMaxCountTv.setText(String.valueOf((TEXT_LENGTH - currentlength)));
                mMaxCountTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                LinearLayout.LayoutParams lptv=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                mMaxCountTv.measure(0, 0);
                int mMaxCountTv_width = mMaxCountTv.getMeasuredWidth();
                // A left margin of screen width minus the counter's measured width minus 10 pushes
                // the counter to the right edge.
                lptv.setMargins(BaseActivity.sScreenWidth-mMaxCountTv_width-10,0,0,30);
                mMaxCountTv.setLayoutParams(lptv);
                content.addView(mMaxCountTv);
                mTextView.add(mMaxCountTv);
            }
        }else{
            ToastUtils.showShort("数据错误，请稍后重试");
        }
    }
    private TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            temp = s;
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void afterTextChanged(Editable s) {
            // current stays -1 until a box first gains focus, so the counter update is skipped
            // before then.
            if (current !=-1){
                // Shows characters left; for example, 120 typed leaves 380. At 0 the LengthFilter
                // blocks further input and the counter turns red.
                currentTextView.setText(String.valueOf((TEXT_LENGTH - temp.length())));
                if ((TEXT_LENGTH - temp.length())<=0){
                    currentTextView.setTextColor(getResources().getColor(R.color.red));
                }else{
                    currentTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        }

    };
    @Override
    protected void initData() {

        // The helper must exist before any score row is tapped, since the row's click handler uses
        // it. keyboardHeight comes from the helper and title_height from measuring the title bar,
        // both for the shift arithmetic.
        mNumberKeyBoardHelper=new NumberKeyBoardHelper(this,content,isEdit,2,numberKeyBoardCallBack);
        keyboardHeight=mNumberKeyBoardHelper.getWindowHeight();
        title.measure(0,0);
        title_height=title.getMeasuredHeight();
    }
    NumberKeyBoardHelper.Callback numberKeyBoardCallBack=new NumberKeyBoardHelper.Callback() {
        @Override
        public void callback(String moneyStr) {
            // A blank keypad value leaves the row's current text in place.
            if(!StringUtils.isBlank(moneyStr)){
                mCurrOnClick.setRightTextViewText(moneyStr);
            }
        }

        @Override
        public void complete() {
            // Restores the scroll view's top margin only if a score row click had moved it.
            if (move){
                FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) scrollview.getLayoutParams();
                lp1.topMargin=0;
                scrollview.requestLayout();
                move=false;
            }
        }
    };
    /**
     * Chooses the title, the hint text and which submit branch runs.
     */
    public enum ScoreType {
        WORKPLAN, TASK
    }
    /**
     * Sends the whole batch as one string under "json". Unlike the work-plan request, no progress
     * dialog is shown.
     */
    private void evaluateTask(String sendJson) {
        Map<String, Object> maps = new HashMap();
        maps.put("json",sendJson);
        NetworkLayerApi.evaluateTask(maps, new Response.Listener<com.alibaba.fastjson.JSONObject>() {

            @Override
            public void onResponse(com.alibaba.fastjson.JSONObject response) {
                // A non-null body counts as success: RESULT_OK is set for the caller and the
                // screen closes. A null body leaves it open for another try.
                if (response != null) {
                    ToastUtils.showShort(getString(R.string.is_evaluate_success));
                    ScoreActivity.this.setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort(getString(R.string.is_evaluate_fail));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }
    private void evaluateWorkPlan(long postId, double point, String content) {
        // The dialog is final so both callbacks can dismiss it, whether on success, a null body or
        // a network error.
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", postId);
        params.put("point", point);
        params.put("content", content);
        NetworkLayerApi.evaluateWorkPlan(params, new Response.Listener<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResponse(com.alibaba.fastjson.JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    ToastUtils.showShort(getString(R.string.is_evaluate_success));
                    ScoreActivity.this.setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort(getString(R.string.is_evaluate_fail));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }
}
