/*
 * A FrameLayout that wraps list content and switches between that content and four overlay pages:
 * loading, empty, error and no-network. The pages are inflated in the constructor and styled from
 * one static Config shared by all instances, so Config values reach only layouts built after they
 * are set. A page becomes a child only the first time its status is shown. setStatus then hides
 * every other page, and it hides every non-page child unless the status is SUCCESS. The two check
 * methods turn a load result or a failure into a status, and both error pages' reload buttons
 * forward clicks to one listener.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.jw.iworker.R;

import java.util.List;

/**
 * 列表状态布局：包住列表内容，按状态显示 内容 / 空页面 / 错误页 / 无网络页 / 加载页。
 * <p>
 * 状态值：0 内容(成功)，1 空数据，2 加载出错，3 无网络，4 加载中。
 * 全局默认样式通过 {@link #getConfig()} 设置（在 Application 中初始化）。
 */
public class ListStatusLayout extends FrameLayout {

    public static final int SUCCESS = 0;
    public static final int EMPTY = 1;
    public static final int ERROR = 2;
    public static final int NO_NETWORK = 3;
    public static final int LOADING = 4;

    /** 列表下拉刷新动作，与各列表页 ACTION_PULL 一致 */
    private static final int ACTION_PULL = 1;

    /**
     * There is one Config for the whole process. init reads it once, so later changes do not reach
     * layouts already built.
     */
    private static final Config mConfig = new Config();

    private View mLoadingPage;
    private View mEmptyPage;
    private View mErrorPage;
    private View mNetworkPage;
    /**
     * The initial status is SUCCESS with no page attached, so the wrapped content shows until
     * setStatus is first called.
     */
    private int mStatus = SUCCESS;
    private OnReloadClickListener mOnReloadListener;

    public ListStatusLayout(Context context) {
        this(context, null);
    }

    public ListStatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Pages are inflated with attachToRoot false, so they stay out of the view tree until
        // setStatus first needs them.
        mLoadingPage = inflater.inflate(R.layout.widget_list_status_loading_page, this, false);
        mEmptyPage = inflater.inflate(R.layout.widget_list_status_empty_page, this, false);
        mErrorPage = inflater.inflate(R.layout.widget_list_status_error_page, this, false);
        // The no-network page reuses the error layout and differs only in its text, so it has the
        // same reload button id.
        mNetworkPage = inflater.inflate(R.layout.widget_list_status_error_page, this, false);

        ((TextView) mLoadingPage.findViewById(R.id.widget_list_status_text)).setText(R.string.widget_list_status_loading);
        ((TextView) mErrorPage.findViewById(R.id.widget_list_status_text)).setText(R.string.widget_list_status_error);
        ((TextView) mNetworkPage.findViewById(R.id.widget_list_status_text)).setText(R.string.widget_list_status_no_network);
        if (mConfig.emptyText != null) {
            setEmptyText(mConfig.emptyText);
        }
        // An image id of 0 or below counts as unset, so the layout's own image stays.
        if (mConfig.emptyImage > 0) {
            setEmptyImage(mConfig.emptyImage);
        }
        View[] pages = new View[]{mLoadingPage, mEmptyPage, mErrorPage, mNetworkPage};
        for (View page : pages) {
            // A background colour of 0 counts as unset, so fully transparent cannot be chosen
            // through Config.
            if (mConfig.backgroundColor != 0) {
                page.setBackgroundColor(mConfig.backgroundColor);
            }
            if (mConfig.tipTextSize > 0) {
                TextView tip = (TextView) page.findViewById(R.id.widget_list_status_text);
                tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, mConfig.tipTextSize);
            }
        }
        // One click object serves both reload buttons. It reads mOnReloadListener at click time,
        // so a listener set after construction still receives clicks.
        OnClickListener reloadClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReloadListener != null) {
                    mOnReloadListener.onReloadClick(v);
                }
            }
        };
        mErrorPage.findViewById(R.id.widget_list_status_reload).setOnClickListener(reloadClick);
        mNetworkPage.findViewById(R.id.widget_list_status_reload).setOnClickListener(reloadClick);
    }

    public static Config getConfig() {
        return mConfig;
    }

    /**
     * 设置状态：0 内容，1 空数据，2 出错，3 无网络，4 加载中
     */
    public void setStatus(int status) {
        // Codes with no page, SUCCESS among them, hide all pages, and the content shows only for
        // SUCCESS. E.g. setStatus(7) leaves everything hidden.
        mStatus = status;
        View shown = getStatusPage(status);
        View[] pages = new View[]{mLoadingPage, mEmptyPage, mErrorPage, mNetworkPage};
        for (View page : pages) {
            // A page is attached only when it is first shown. A page never shown has no parent, so
            // the next check skips it.
            if (page == shown && page.getParent() == null) {
                addView(page);
            }
            if (page.getParent() == this) {
                page.setVisibility(page == shown ? VISIBLE : GONE);
            }
        }
        // 其余子View即列表内容，仅在成功状态显示
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isStatusPage(child)) {
                child.setVisibility(status == SUCCESS ? VISIBLE : GONE);
            }
        }
        if (shown != null) {
            // bringToFront moves the shown page to the end of the child list, so it draws above
            // the content.
            shown.bringToFront();
        }
    }

    public int getStatus() {
        return mStatus;
    }

    private View getStatusPage(int status) {
        switch (status) {
            case EMPTY:
                return mEmptyPage;
            case ERROR:
                return mErrorPage;
            case NO_NETWORK:
                return mNetworkPage;
            case LOADING:
                return mLoadingPage;
            default:
                return null;
        }
    }

    private boolean isStatusPage(View view) {
        return view == mLoadingPage || view == mEmptyPage || view == mErrorPage || view == mNetworkPage;
    }

    /**
     * 用自定义视图替换空页面
     */
    public void setEmptyPage(View emptyView) {
        // A null view or the current page is ignored.
        if (emptyView == null || emptyView == mEmptyPage) {
            return;
        }
        // If the old empty page is attached, the new one takes its child index so the drawing
        // order is kept. If not, setStatus attaches the new one when EMPTY is first shown.
        boolean attached = mEmptyPage.getParent() == this;
        int index = attached ? indexOfChild(mEmptyPage) : -1;
        if (attached) {
            removeView(mEmptyPage);
        }
        mEmptyPage = emptyView;
        // The Config background applies only when the custom view has no background of its own.
        if (mConfig.backgroundColor != 0 && emptyView.getBackground() == null) {
            emptyView.setBackgroundColor(mConfig.backgroundColor);
        }
        if (attached) {
            addView(emptyView, index);
            emptyView.setVisibility(mStatus == EMPTY ? VISIBLE : GONE);
        }
    }

    public void setEmptyText(String text) {
        // Looks up the standard tip id; a custom empty page without that id ignores the call.
        TextView tip = (TextView) mEmptyPage.findViewById(R.id.widget_list_status_text);
        if (tip != null) {
            tip.setText(text);
        }
    }

    public void setEmptyImage(int resId) {
        ImageView image = (ImageView) mEmptyPage.findViewById(R.id.widget_list_status_image);
        if (image != null) {
            // The image is turned visible whenever one is set.
            image.setImageResource(resId);
            image.setVisibility(VISIBLE);
        }
    }

    public void setOnReloadListener(OnReloadClickListener listener) {
        mOnReloadListener = listener;
    }

    /**
     * 数据加载完成后检查：下拉刷新得到空列表时显示空页面，否则显示内容
     */
    public void checkListDataSetStatus(List list, int action) {
        // Only a pull action with no rows counts as empty. Any other action code that returns an
        // empty list still shows the content.
        if (action == ACTION_PULL && (list == null || list.isEmpty())) {
            setStatus(EMPTY);
        } else {
            setStatus(SUCCESS);
        }
    }

    /**
     * 加载出错后检查：列表没有数据时显示错误页（没有连接时显示无网络页），已有数据时保留内容
     */
    public void checkListDataIsException(Exception exception, List list) {
        if (list == null || list.isEmpty()) {
            // Volley's NoConnectionError picks the no-network page. Any other exception, null
            // included, picks the error page.
            setStatus(exception instanceof NoConnectionError ? NO_NETWORK : ERROR);
        } else {
            // When rows are already shown, a failure keeps them visible.
            setStatus(SUCCESS);
        }
    }

    public interface OnReloadClickListener {
        void onReloadClick(View v);
    }

    /**
     * 全局默认样式
     */
    public static class Config {
        /**
         * Zero or null fields mean unset. Each setter returns this so calls can be chained, e.g.
         * getConfig().setEmptyText(text).setAllTipTextSize(14).
         */
        private int backgroundColor;
        private String emptyText;
        private int emptyImage;
        private int tipTextSize;

        public Config setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Config setEmptyText(String text) {
            this.emptyText = text;
            return this;
        }

        public Config setEmptyImage(int resId) {
            this.emptyImage = resId;
            return this;
        }

        /**
         * The size is in sp and applies to the tip text of all four built-in pages.
         */
        public Config setAllTipTextSize(int sizeSp) {
            this.tipTextSize = sizeSp;
            return this;
        }
    }
}
