/*
 * Builds a vote as one check box per option, each followed by a progress row, stacked vertically.
 * addChoice rebuilds the children and the two parallel lists that hold them, where index i in both
 * lists is option i. Each check box's id is also i, and the single-choice handler uses it to find
 * the previous pick. updateProgressBarWithText fills each row from the post's counts, optionally
 * adding local picks that are not yet counted. The attach and detach hooks rebuild or empty the
 * lists from the child order, so code that reads the lists needs the view attached.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyPost;

import java.util.ArrayList;
import java.util.List;

public class VoteMultChoiceLayout extends LinearLayout {
    private Context context;
    private List<CheckBox> checkBoxes;// 选项checkbox的集合
    private List<LinearLayout> progressLinearLayout;// 显示进度条的集合
    private boolean isMultChoice = false;// 是否是多选
    /**
     * -1 means no option has been picked yet in single-choice mode. Otherwise it holds the picked
     * box's id, which equals its list index.
     */
    private int mLastCheckBoxIndex = -1;// 当前操作过的单选按钮的索引
    private List<Integer> mCheckedIntegers;

    public VoteMultChoiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VoteMultChoiceLayout(Context context) {
        this(context, null);
    }

    public VoteMultChoiceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化操作
     */
    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        checkBoxes = new ArrayList<CheckBox>();
        mCheckedIntegers = new ArrayList<>();
        progressLinearLayout = new ArrayList<LinearLayout>();
    }

    /**
     * 添加选项
     *
     * @param isMultChoice 是否是多选
     * @param choiceTitle  选项标题
     */
    public void addChoice(boolean isMultChoice, String... choiceTitle) {
        // A null title array leaves the current options unchanged.
        if (choiceTitle != null) {
            // This must be set before the loop, because createCheckBox reads it to choose the
            // button drawable.
            this.isMultChoice = isMultChoice;
            // 清除当前的子View
            removeAllViews();
            progressLinearLayout.clear();
            checkBoxes.clear();
            // Reset so that an index left over from the previous option set is not used to uncheck
            // a box.
            mLastCheckBoxIndex = -1;
            // 添加CheckBox
            for (int i = 0; i < choiceTitle.length; i++) {
                CheckBox checkBox = createCheckBox(choiceTitle[i], i);
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.vote_progress, null);
                progressLinearLayout.add(linearLayout);
                checkBoxes.add(checkBox);
                addView(checkBox);
                addView(linearLayout);
            }
        }
    }

    /**
     * 更新各选项的票数文字及其进度条
     */
    public void updateProgressBarWithText(MyPost myPost, boolean useUpdate) {
        int allNum = myPost.getAll_hit();
        // With no votes at all, the progress rows are neither shown nor changed.
        if (allNum != 0) {
            for (int i = 0; i < progressLinearLayout.size(); i++) {
                progressLinearLayout.get(i).setVisibility(View.VISIBLE);
                // Child 0 of the row is the progress bar and child 1 is the percentage text, in
                // the order of the inflated layout.
                TextView percentageTextView = (TextView) progressLinearLayout.get(i).getChildAt(1);
                ProgressBar progressBar = (ProgressBar) progressLinearLayout.get(i).getChildAt(0);
                // With useUpdate, each checked box adds one vote to its own option and one to the
                // total. For example, with 10 total votes, an option at 3 that is checked, and one
                // box checked in all, the row shows 4 of 11, " 4 (36.36%)". The post's option list
                // must have an entry for every row.
                int curCount = myPost.getOpt_list().get(i).getNum() + (useUpdate ? (checkBoxes.get(i).isChecked() ? 1 : 0) : 0);
                int allCount = myPost.getAll_hit() + (useUpdate ? getCheckedPosition().size() : 0);
                double percentage = getPercentNumber(allCount, curCount);
                String curStr = getPercentString(curCount, percentage);
                percentageTextView.setText(curStr);
                progressBar.setIndeterminate(false);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.vote_progressbar_style));
                progressBar.setMax(100);
                // The cast drops the fraction, so 36.36 fills the bar to 36 of 100.
                progressBar.setProgress((int) percentage);
            }
        }
    }

    /**
     * 计算百分比数值
     */
    private double getPercentNumber(int allCount, int curCount) {
        // Gives curCount's share of allCount on a scale of 100, for example 1 of 4 gives 25.0.
        return ((double) curCount / (double) allCount) * 100;
    }

    /**
     * 根据百分比关系 显示对应形式的文字
     *
     * @param curCount   当前结果的票数
     * @param perscent   百分比
     */
    private String getPercentString(int curCount, double perscent) {
        // Formats with two decimals, so 1 of 3 shows as 33.33.
        String percent = String.format("%1$.2f", perscent);
        String str = " " + curCount + " (" + percent + "%)";
        return str;
    }

    /**
     * 创建 单选/多选 子View
     */
    private CheckBox createCheckBox(String title, Integer integer) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setTextColor(context.getResources().getColor(R.color.black2_333333));
        if (!isMultChoice) {
            checkBox.setButtonDrawable(R.drawable.vote_radio_button_bg);
        } else {
            checkBox.setButtonDrawable(R.drawable.vote_check_box_bg);
        }
        checkBox.setText("  " +title);
        checkBox.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.topMargin = 20;
        checkBox.setLayoutParams(params);
        // The id is the option index, so the listener can look up the box in checkBoxes.
        checkBox.setId(integer);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //单选时取消上一个选中项，多选时记录勾选状态
                if (!isMultChoice) {
                    // The first pick only records its index. A later pick of a different box
                    // unchecks the previous one and becomes the recorded pick.
                    if (mLastCheckBoxIndex == -1) {
                        mLastCheckBoxIndex = buttonView.getId();
                    } else {
                        if (mLastCheckBoxIndex != buttonView.getId()) {
                            checkBoxes.get(mLastCheckBoxIndex).setChecked(false);
                            checkBoxes.get(buttonView.getId()).setChecked(true);
                            mLastCheckBoxIndex = buttonView.getId();
                        }
                    }
                } else {
                    if (isChecked) {
                        mCheckedIntegers.add((Integer) buttonView.getTag());

                    } else {
                        mCheckedIntegers.remove(buttonView.getTag());
                    }
                }
            }
        });
        return checkBox;
    }

    /**
     * 获取已勾选的索引位置
     */
    public List<Integer> getCheckedPosition() {
        // Reads the boxes' checked state directly, so the indices come back in ascending order.
        // The result is empty after detach.
        List<Integer> ckecked = new ArrayList<Integer>();
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (checkBoxes.get(i).isChecked()) {
                ckecked.add(i);
            }
        }
        return ckecked;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, both lists are empty until the view is attached again or addChoice
        // runs again, so updates and getCheckedPosition see no options meanwhile.
        checkBoxes.clear();
        progressLinearLayout.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Children alternate CheckBox and progress row, so index i matches in both lists.
        checkBoxes.clear();
        progressLinearLayout.clear();
        for (int i = 0; i + 1 < getChildCount(); i += 2) {
            checkBoxes.add((CheckBox) getChildAt(i));
            progressLinearLayout.add((LinearLayout) getChildAt(i + 1));
        }
    }

    /**
     * 设置选择是否可用
     */
    public void setChoiceEnable(boolean vote) {
        for (int i = 0; i < checkBoxes.size(); i++) {
            checkBoxes.get(i).setEnabled(vote);
        }
    }

    /**
     * 设置选择的项
     */
    public void setChecked(List<Integer> checkedItem) {
        // This only checks boxes: boxes not in the list keep their current state, and indices
        // beyond the option count are ignored.
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (checkedItem.contains(i)) {
                checkBoxes.get(i).setChecked(true);
            }
        }
    }
}
