/*
 * Shows one application-market module's name, icon and description page from a model passed in the
 * launching Intent. initView finds the views and then reads the extras; initData fills the views
 * only when a model was passed, so without it the screen stays empty. The description is loaded
 * into a WebView from the model's detail URL.
 */
package com.jw.iworker.module.application.ui.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.module.application.model.AppCategoryModel;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.ViewUtils;

/**
 * 应用商店----模块详情
 */

public class AppMoudleDetailActivity extends BaseActivity {
    /**
     * Intent extra keys: callers put a Serializable AppMarketDetailModel under the first and an
     * int under the second.
     */
    public static final String APP_MOUDLE_DETAIL_OBJ = "app_moudle_detail_obj";
    public static final String APP_MOUDLE_DETAIL_IS_ADMIN = "app_moudle_detail_is_admin";

    private ImageView mIvIcon;
    private TextView mTvName;
    private CheckBox mRbIsOpen;
    private WebView mWbDesc;

    private AppCategoryModel.AppMarketDetailModel appMoudle;
    private int isAdminFlag = 0;//是否管理员

    @Override
    protected int getActivityTag() {
        return R.integer.ApplicationMoudleDetailActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_app_moudle_detail;
    }

    @Override
    protected void initView() {
        setLeftDefault();
        setText(getString(R.string.application_app_moudle_detail));

        mTvName = (TextView) findViewById(R.id.app_moudle_detail_name_tv);
        mIvIcon = (ImageView) findViewById(R.id.app_moudle_detail_icon_iv);
        mRbIsOpen = (CheckBox) findViewById(R.id.app_moudle_detail_is_open_rb);
        mWbDesc = (WebView) findViewById(R.id.app_moudle_detail_desc_wb);
        initIntent();
    }

    private void initIntent() {
        appMoudle = (AppCategoryModel.AppMarketDetailModel) getIntent().getSerializableExtra(APP_MOUDLE_DETAIL_OBJ);
        // Falls back to 0 when the extra is absent.
        isAdminFlag = getIntent().getIntExtra(APP_MOUDLE_DETAIL_IS_ADMIN,0);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        if(appMoudle != null){
            mTvName.setText(appMoudle.getName());
            Glide.with(activity)
                    .load(appMoudle.getImg())
                    .placeholder(appMoudle.getDrawableResId() == 0 ? R.mipmap.home_application_default : appMoudle.getDrawableResId())
                    .override(ViewUtils.dip2px(36), ViewUtils.dip2px(36))
                    .into(mIvIcon);

            // The page is loaded only for a non-empty URL; otherwise the WebView stays blank.
            if(!TextUtils.isEmpty(appMoudle.getDetail_url())){
                mWbDesc.loadUrl(appMoudle.getDetail_url());
            }
        }
    }
}
