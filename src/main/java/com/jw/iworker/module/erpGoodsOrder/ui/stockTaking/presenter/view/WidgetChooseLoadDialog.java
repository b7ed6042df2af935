/*
 * Shows a modal dialog that asks the user to pick one of two caller-supplied labels and confirm.
 * The radio group records the choice in number, and the confirm button reads it to call top or
 * bottom on the callback, then closes the dialog. The dialog cannot be cancelled, so confirming is
 * the only way to close it.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;

public class WidgetChooseLoadDialog extends Dialog {
    private View view;
    private Context content;
    private TextView chooseSure;
    private RadioGroup m_RadioGroup;
    private RadioButton m_Radio1, m_Radio2;
    private final String top, bottom;
    private ChooseCallBack chooseCb;
    /**
     * Starts at 0, so confirming without touching the radios selects the top option.
     */
    private int number;

    public WidgetChooseLoadDialog(BaseActivity activity, String top, String bottom, ChooseCallBack chooseCb) {
        super(activity, R.style.gt_dialog);
        this.top = top;
        this.bottom = bottom;
        this.chooseCb = chooseCb;
        init(activity);
    }

    private void init(Context context) {
        content = context;
        view = View.inflate(getContext(), R.layout.widget_choose_load_center, null);

        addContentView(view, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
        setContentView(view);
        // Back press and outside taps are ignored; dismiss happens only after a choice is
        // confirmed.
        setCancelable(false);
        chooseSure = findView(R.id.sure_choose);
        m_RadioGroup = findView(R.id.RadioGroup01);
        m_Radio1 = findView(R.id.RadioButton1);
        m_Radio1.setText(top);
        m_Radio2 = findView(R.id.RadioButton2);
        m_Radio2.setText(bottom);


        m_RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Checked ids other than the two buttons leave number unchanged.
                switch (checkedId) {
                    case R.id.RadioButton1:
                        number = 0;
                        break;
                    case R.id.RadioButton2:
                        number = 1;
                        break;
                }
            }
        });


        chooseSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any value other than 0 routes to bottom.
                if (number == 0) {
                    if (chooseCb != null) {
                        chooseCb.top();
                    }
                } else {
                    if (chooseCb != null) {
                        chooseCb.bottom();
                    }
                }
                // Dismisses even when no callback was supplied, so the dialog never stays stuck on
                // screen.
                dismiss();
            }
        });
    }

    /**
     * Searches the inflated root view; the cast is unchecked, so a type mismatch surfaces at the
     * assignment.
     */
    protected <T extends View> T findView(int id) {
        try {
            return (T) view.findViewById(id);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public interface ChooseCallBack {
        void top();

        void bottom();
    }

}
