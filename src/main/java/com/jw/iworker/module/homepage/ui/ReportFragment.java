/*
 * Shows a web page in the hybrid webview fragment, with the title bar's left menu hidden and a
 * right-hand icon that opens ReportSortEditActivity for a result. When a result comes back
 * carrying REFRESH_RESULT_CODE, the page reloads through the base class's refresh.
 */
package com.jw.iworker.module.homepage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jw.iworker.R;
import com.jw.iworker.hybrid.HybridWebviewFragment;
import com.jw.iworker.module.homepage.ui.report.ReportSortEditActivity;

public class ReportFragment extends HybridWebviewFragment {
    /**
     * A single instance is created when the class loads; newInstance returns a new fragment on each call.
     */
    private static ReportFragment ourInstance = new ReportFragment();
    /**
     * The result code that a started activity must return for this fragment to reload its page.
     */
    public static final int REFRESH_RESULT_CODE = 244;

    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.ReportFragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // INVISIBLE rather than GONE keeps the container's space, so the rest of the title bar
        // does not shift.
        mWbTitlebar.getLeftMenuContainer().setVisibility(View.INVISIBLE);

        ImageView titleRightIv = (ImageView) mWbTitlebar.findViewById(R.id.widget_webview_right_iv);
        titleRightIv.setVisibility(View.VISIBLE);
        titleRightIv.setImageResource(R.drawable.ic_report_sort_set);
        titleRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 193 is sent, but onActivityResult checks only the result code,
                // never the request code.
                startActivityForResult(new Intent(getActivity(),ReportSortEditActivity.class), 193);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == REFRESH_RESULT_CODE){
            refresh();
        }
    }
}
