/*
 * Defines an abstract banner with three display states for offline stock-taking data: nothing
 * downloaded, downloading, and downloaded with update and delete actions. setTypeState is the
 * single entry point: it shows or hides the action texts and rebinds click listeners. Subclasses
 * supply the prompt text and the work behind each action through startLoading, stopLoading and
 * deleteFile. setTypeState(TYPE_LOADING) calls startLoading itself, and cancel calls stopLoading,
 * so subclasses drive transitions by calling setTypeState back. The company id is read from
 * preferences once, in init.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.Utils;

/**
 * 移动实盘下载view
 */
public abstract class DownLoadView extends FrameLayout {

    private TextView contentText;
    private TextView rarUpdate;
    private TextView rarDelete;
    private TextView rarCancel;
    protected ImageView imageQuestion;
    /**
     * State codes accepted by setTypeState; any other value only rebinds the content text listener
     * and leaves visibility untouched.
     */
    public static final int TYPE_NONE = 1;
    public static final int TYPE_LOADING = 2;
    public static final int TYPE_UPDATE = 3;
    private Context content;
    /**
     * Read from preferences during construction, so it reflects the company stored when the view
     * was created; it falls back to 0 when nothing is stored.
     */
    protected long company_id;

    public DownLoadView(Context context) {
        super(context);
        init(context);
    }

    public DownLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DownLoadView(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        company_id =((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        content = context;
        View.inflate(getContext(), R.layout.erp_stock_taking_down_load_view, this);
        contentText = findView(R.id.contentText);
        rarUpdate = findView(R.id.rarUpdate);
        rarDelete =findView(R.id.rarDelete);
        rarCancel = findView(R.id.rarCancel);
        imageQuestion = findView(R.id.image_question);
    }

    public void setTypeState(int type){
        // Rebound on every call with the new type captured, so tapping the content text starts a
        // download only while the banner is in TYPE_NONE.
        contentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type == TYPE_NONE){
                    setTypeState(TYPE_LOADING);
                }
            }
        });
        switch (type){
            case TYPE_NONE:
                setVisibility(VISIBLE);
                rarUpdate.setVisibility(GONE);
                rarDelete.setVisibility(GONE);
                rarCancel.setVisibility(GONE);
                // Only TYPE_NONE sets the text here; in the other states the subclass sets it,
                // either before the call or inside startLoading.
                setContentText(getContextString());
                imageQuestion.setVisibility(VISIBLE);
                imageQuestion.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageQuestionClick(view);
                    }
                });
                break;
            case TYPE_LOADING:
                setVisibility(VISIBLE);
                rarUpdate.setVisibility(GONE);
                rarDelete.setVisibility(GONE);
                imageQuestion.setVisibility(GONE);
                rarCancel.setVisibility(VISIBLE);
                // startLoading runs before the cancel listener is bound, so a subclass that
                // finishes synchronously and calls setTypeState still leaves this branch's cancel
                // listener bound afterwards.
                startLoading();
                rarCancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stopLoading();
                    }
                });
                break;
            case TYPE_UPDATE:
                setVisibility(VISIBLE);
                rarUpdate.setVisibility(VISIBLE);
                rarDelete.setVisibility(VISIBLE);
                rarCancel.setVisibility(GONE);
                imageQuestion.setVisibility(GONE);
                rarUpdate.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DownLoadView.this.setTypeState(TYPE_LOADING);
                    }
                });

                rarDelete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The file is deleted first, then the banner resets to TYPE_NONE; any
                        // state change the subclass makes during deleteFile is overridden right
                        // away.
                        deleteFile();
                        setTypeState(DownLoadView.TYPE_NONE);
                    }
                });

                break;
        }
    }

    protected  abstract String  getContextString();

    protected abstract void deleteFile();

    protected abstract void stopLoading();

    protected abstract void startLoading();

    /**
     * Default is a no-op; the hint icon is visible only in TYPE_NONE, so this hook fires only from
     * that state.
     */
    protected void imageQuestionClick(View view){

    };

    /**
     * Unchecked cast to whatever view type the caller assigns to; a mismatch throws
     * ClassCastException at the assignment, and lookup exceptions are logged and rethrown.
     */
    protected <T extends View> T findView(int id) {
        try {
            return (T) findViewById(id);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public void setContentText(String contentText) {
        this.contentText.setText(Utils.fromHtml(contentText));
    }

}
