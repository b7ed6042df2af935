/*
 * Base class for the app's fragments. onCreateView inflates the layout from getResourceId and
 * calls initView. initEvent and initData run later in onActivityCreated, after the views exist.
 * findViewById reads the inflated root, so the title-bar helpers and getViewById work only after
 * inflation. onResume and onPause report page start and end under the class's simple name, and
 * several empty hooks are left for subclasses to override.
 */
package com.jw.iworker.module.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.base.baseInterface.IShowMsg;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.util.CrashReportUtil;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;

import java.util.List;

public abstract class BaseFragment extends Fragment implements IShowMsg {
    protected abstract int getResourceId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    protected View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // An id of 0 or less falls back to super. mView then stays null and initView is skipped,
        // but onActivityCreated still calls initEvent and initData.
        if (getResourceId() > 0) {
            if (getActivity() != null) {
                // The tag is an integer resource id, resolved with getInteger, and it is set only
                // while the fragment is attached to an activity.
                CrashReportUtil.setUserSceneTag(getActivity(), this.getResources().getInteger(getFragmentTag()));
            }
            // With a null parent, the layout_ attributes on the XML root are not applied, and the
            // view is not attached here; the fragment framework adds it to the container.
            mView = inflater.inflate(getResourceId(), null);
            initView();
            return mView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvent();
        initData();
    }

    public View findViewById(int resId) {
        // This needs mView, so calling it before onCreateView inflates a layout throws.
        return mView.findViewById(resId);
    }

    protected abstract int getFragmentTag();

    public void refresh(Object o) {

    }

    /**
     * 设置右侧图标
     *
     * @param resId           右侧要显示的图标资源
     * @param onClickListener 点击事件的监听器
     */
    public void setRightImageRes(int resId, View.OnClickListener onClickListener) {
        // The icon is always made visible. Unlike the activity version, a resource of 0 clears the
        // image instead of hiding it.
        findViewById(R.id.right_iv).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.right_iv)).setImageResource(resId);
        if (onClickListener != null) {
            findViewById(R.id.right_iv).setOnClickListener(onClickListener);
        }

    }

    /**
     * 设置标题
     *
     * @param value 要显示的标题
     */
    public void setText(String value) {
        //标题文字最多显示12个字符
        ((TextView) findViewById(R.id.title_tv)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        ((TextView) findViewById(R.id.title_tv)).setText(value);
    }

    /**
     * 设置右侧文字
     *
     * @param rightText       右侧要显示的文字内容
     * @param onClickListener 点击事件的监听器
     */
    public void setRightText(String rightText, View.OnClickListener onClickListener) {
        // The view is shown even when the text is null. A null listener keeps any earlier one.
        findViewById(R.id.right_text_tv).setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.right_text_tv)).setText(rightText);
        if (onClickListener != null) {
            findViewById(R.id.right_text_tv).setOnClickListener(onClickListener);
        }
    }

    public void refreshComments(List<MyComment> commentModels) {
    }

    public void setReplayDeleteBack(StatusDetailsActivity.ReplayDelectFace replayDelectFace) {
    }

    public void refreshPraisePeople(boolean mIsPraise, List<MyUser> puserModels) {
    }

    public String getFlowToTaskContent() {
        return "";
    }

    public MyFlow getToAfrContent() {
        return null;
    }

    public void refreshIntent() {
        // This simply reruns initData. It does not rebuild the views or rebind events.
        initData();
    }

    public void refresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The simple class name serves as the page name and pairs with the end call in onPause.
        AppAnalyticsUtil.fragmentPageStartAnalytics(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        AppAnalyticsUtil.fragmentPageEndAnalytics(getActivity(), getClass().getSimpleName());
    }

    @Override
    public Activity getContext() {
        return getActivity();
    }

    /**
     * 用于根据id获取view
     *
     * @param resId 要id
     * @param <T>   view类型  View的子类
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(int resId) {
        try {
            // Erasure means a wrong T fails at the caller's assignment, not inside this try.
            return (T) findViewById(resId);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

    /**
     * 显示一个短吐司
     */
    @Override
    public void showMsg(String msg) {
        // This fulfils IShowMsg with a short toast.
        ToastUtils.showShort(msg);
    }
}
