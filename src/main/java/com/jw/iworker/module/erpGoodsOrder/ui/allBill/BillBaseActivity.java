/*
 * Abstract host for a bill detail screen, with a single BillBaseFragment placed into the
 * container. initData resolves the bill type and id from intent extras and builds the presenter
 * around mCurrentFragment, so replaceViewToFragment (run from initEvent) must already have run for
 * the presenter to get a non-null view. The fragment calls getDataToUi, and the presenter's
 * results reach the fragment. The fragment then calls getHashMapLayout and initAssociateLayout
 * back here, which fill the header and store the flow that onResumeFragments uses to reload
 * comments. A PDA print module is fetched in onResume, destroyed in onPause, and released globally
 * in onDestroy.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.allBill;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.device.pda.PdaManager;
import com.jw.iworker.device.pda.base.BasePdaPrintMoudle;
import com.jw.iworker.device.pda.exception.PdaPrintException;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.ErpBillInterfaceModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.presenter.AllBillPresenter;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpDetailModel;
import com.jw.iworker.widget.ActionLayout;
import com.jw.iworker.widget.relativeUtils.TitleAssociatedLayout;

import io.realm.RealmList;

import java.util.List;

public abstract class BillBaseActivity extends BaseActivity {
    protected FragmentTransaction fragmentTransaction;
    public static final String TITLE_NAME = "title_name";
    protected AllBillPresenter billPresenter;

    public BillBaseFragment getmCurrentFragment() {
        return mCurrentFragment;
    }

    protected BillBaseFragment mCurrentFragment;
    protected long mBill_id;
    /**
     * Used when the intent carries neither an object key nor an explicit bill type.
     */
    protected ErpCommonEnum.BillType billType = ErpCommonEnum.BillType.ORDER_BILL;
    public AllBillPresenter getBillPresenter() {
        return billPresenter;
    }

    @Override
    public void refresh() {
        billPresenter.getDataFromNet(mBill_id,billType);
    }

    protected ActionLayout postActionLayout;

    protected ImageView mHeadView;
    protected TextView mNameText;

    @Override
    protected void initView() {
        mHeadView = (ImageView) getViewById(R.id.user_logo_imageview);
        postActionLayout = (ActionLayout) getViewById(R.id.action_layout);
        mNameText = (TextView) getViewById(R.id.name);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        replaceViewToFragment();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("object_key")) {
            String objectKey = intent.getStringExtra("object_key");
            billType = ErpCommonEnum.BillType.getBillTypeForObjectKey(objectKey);
        }
        // data_id is read only when the object key mapped to a bill type; a null type skips it.
        if(billType != null && intent.hasExtra("data_id")){
            mBill_id = intent.getLongExtra("data_id",-1);
        }
        // These checks come after the object-key ones, so an explicit ERP_BILL_TYPE replaces the
        // mapped type and bill_id replaces data_id.
        if (intent.hasExtra(ErpBaseActivity.ERP_BILL_TYPE)) {
            billType = (ErpCommonEnum.BillType) intent.getSerializableExtra(ErpBaseActivity.ERP_BILL_TYPE);
        }
        if (intent.hasExtra("bill_id")) {
            mBill_id = intent.getLongExtra("bill_id",-1);
        }
        ErpBillInterfaceModel billInterfaceModel  = new ErpBillInterfaceModel(billType);
        // The TITLE_NAME extra wins; otherwise the bill type's own tag becomes the title.
        setText(intent.getStringExtra(TITLE_NAME) == null ? billInterfaceModel.getBillTag() : intent.getStringExtra(TITLE_NAME));
        billPresenter = new AllBillPresenter(mCurrentFragment);
    }

    @Override
    protected int getActivityTag() {
        return R.integer.FlowDetailsActivity;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // mNewFlow is set only by getHashMapLayout, so nothing reloads before the first bill load.
        // An empty query result leaves the shown comments untouched.
        if (mNewFlow != null) {
            List<MyComment> lCommentModels = DbHandler.findAllWithEqual(MyComment.class, "created_at", "link_status", mNewFlow.getId());
            if (mCurrentFragment != null && lCommentModels != null && lCommentModels.size() != 0) {
                mCurrentFragment.refreshComments(lCommentModels);
            }
        }
    }

    /**
     * Local data is requested before the network call, so cached content can appear before the
     * server answers.
     */
    public void getDataToUi(){
        billPresenter.getDataFromLoc(mBill_id);
        billPresenter.getDataFromNet(mBill_id,billType);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bill_base_details;
    }

    protected void replaceViewToFragment(){
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mCurrentFragment = BillBaseFragment.getInstance();
        fragmentTransaction.replace(R.id.container, mCurrentFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the fragment, which refreshes the bill and forwards the
        // result to its action handler.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The avatar and name are filled only when the builder exists in the local user table;
     * otherwise the header is left unchanged.
     */
    public void loadHeaderUi(long builder_id,String builder_name){
        MyUser user = DbHandler.findById(MyUser.class,builder_id);
        if(user != null) {
            String imageUrl = user.getProfile_image_url();
            Glide.with(this)
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(mHeadView);
            mNameText.setText(builder_name);
        }
    }

    public void getHashMapLayout(LinearLayout mErpContentList, ErpFlowModel flowModel, RealmList list, MyFlow mMyFlow) {
        // The flow is stored even when flowModel is null, so a later resume still reloads comments
        // for it.
        this.mNewFlow = mMyFlow;
        if(flowModel != null) {
            mMyBillDetail = flowModel;
            long builder_id = flowModel.getBuilder_id();
            loadHeaderUi(builder_id,flowModel.getBuilder_name());
        }
    }

    private ErpFlowModel mMyBillDetail;
    protected MyFlow mNewFlow;
    private BasePdaPrintMoudle pdaPrintMoudle;

    /**
     * Does nothing here; the fragment calls this overload right after the flow one on each load.
     */
    public void getHashMapLayout(LinearLayout mErpContentList, ErpDetailModel mErpDetailData) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The module is fetched only once per instance; a failure leaves it null, and onPause then
        // skips destroy.
        if (PdaManager.isPdaAndSupportPrint()) {
            if (pdaPrintMoudle == null) {
                try {
                    pdaPrintMoudle = PdaManager.getPdaPrintModule(this);
                } catch (Exception e) {
                }
            }
        }

        // isRefresh is an inherited flag; when set, every resume reloads the bill from the
        // network.
        if(isRefresh){
            refresh();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The field keeps its reference after destroy, so a later onResume does not fetch a new
        // module.
        if (PdaManager.isPdaAndSupportPrint()) {
            if (pdaPrintMoudle != null) {
                try {
                    pdaPrintMoudle.destroy();
                } catch (PdaPrintException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PdaManager.destroyPrintModule();
    }

    /**
     * Called by the fragment after it has cleared mAssociateLayout, so subclasses can add views
     * without removing old ones.
     */
    public abstract void initAssociateLayout(ErpDetailModel erpDetailModel, TitleAssociatedLayout mAssociateLayout);
}
