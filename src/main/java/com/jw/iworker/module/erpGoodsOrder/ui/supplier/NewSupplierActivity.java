/*
 * Create-or-edit form for a supplier record. initData chooses edit mode when a SupplierModel
 * arrives as the "bill_data" extra and fills the rows from it; otherwise it prefills the logged-in
 * user as manager. Each row opens a picker, an edit screen, the location screen or the address
 * book through startActivityForResult, and onActivityResult writes the returned value back into
 * that row. Province and city come from two lazily built wheel dialogs, and the city wheel is
 * rebuilt after the province changes. Submitting checks the required rows in hasMust before asking
 * the presenter to commit, and getParam turns the row texts and stored coordinates into the
 * request map.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.supplier;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.business.SelectCustomAuditUtils;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.model.SupplierModel;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.presenter.SupplierCreatePresenter;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.viewInterface.SupplierCreateView;
import com.jw.iworker.module.location.ui.CustomerLocationActivity;
import com.jw.iworker.module.ppc.ui.activity.AddressBookActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.LinkManHelper;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.StringTokenizer;

public class NewSupplierActivity extends BaseActivity implements View.OnClickListener, SupplierCreateView<SupplierModel> {


    /**
     * Request codes that onActivityResult uses to route each returned value to its row; the
     * location screen uses the literal 200 instead of a constant.
     */
    private static final int RQ_CODE_USER = 102;
    private static final int RQ_CODE_NAME = 103;
    private static final int RQ_CODE_AREA = 104;
    private static final int RQ_CODE_ADDRESS = 105;
    private static final int RQ_CODE_CONTACT_NAME = 106;
    private static final int RQ_CODE_CONTACT_PHONE = 107;
    private static final int RQ_CODE_SELECT_CONTACT = 108;

    private View mParentView;
    private ContentRelativeLayout mUserLayout;
    private ContentRelativeLayout mCanSeeLayout;
    private ContentRelativeLayout mNameLayout;
    private ContentRelativeLayout mAreaLayout;
    private ContentRelativeLayout mCityLayout;
    private ContentRelativeLayout mAddressLayout;
    private ContentRelativeLayout mAttendLayout;
    private ContentRelativeLayout mContactName;
    private ContentRelativeLayout mContactPhone;
    private ContentRelativeLayout mChooseContact;
    /**
     * Manager shown in the user row and sent as manager_id and manager_name; it comes from
     * preferences, from edit data or from the user picker.
     */
    private long mUserId;
    private String mUserName;
    /**
     * Coordinates from the location screen or the edit data; 0 is the default when the result
     * carries none.
     */
    private double mLatitude;
    private double mLongitude;

    /**
     * The city helper is cached and reset to null when the province changes, so its city list is
     * rebuilt; the province helper is built once and kept.
     */
    private WheelViewHelper mWheelCityHelper;
    private WheelViewHelper mWheelProvinceHelper;
    /**
     * Name of the chosen province, used as the key into LinkManHelper.PROVINCE_CITYS; while it is
     * blank the city row does nothing.
     */
    private String provinceString;
    private SupplierCreatePresenter createPresenter;
    /**
     * True when the screen was opened with supplier data to edit.
     */
    private boolean isEditLeave;
    private SupplierModel supplierModel;

    /**
     * Required rows registered by getViewById(..., true): user, name, contact name and contact
     * phone, checked in that order on submit.
     */
    List<ContentRelativeLayout> hasMust = new ArrayList<>();

    @Override
    protected int getActivityTag() {
        return R.integer.ErpNewSupplierActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.erp_new_supplier_layout;
    }

    @Override
    protected void initView() {
        mParentView = getViewById(R.id.parent_view);
        mUserLayout = getViewById(R.id.supplier_main_user_layout, this,true);
        mCanSeeLayout = getViewById(R.id.supplier_can_see_layout, this,false);
        mCanSeeLayout.setVisibility(View.GONE);
        mNameLayout = getViewById(R.id.supplier_name_layout, this,true);
        mAreaLayout = getViewById(R.id.supplier_area_layout, this,false);
        mCityLayout = getViewById(R.id.supplier_city_layout, this,false);
        mAddressLayout = getViewById(R.id.supplier_address_layout, this,false);
        mAttendLayout = getViewById(R.id.supplier_attend_layout, this,false);
        mContactName = getViewById(R.id.supplier_contact_name_layout, this,true);
        mContactPhone = getViewById(R.id.supplier_contact_phone_layout, this,true);
        mChooseContact = getViewById(R.id.supplier_select_contact_layout, this,false);
    }

    @Override
    protected void initEvent() {

        createPresenter = new SupplierCreatePresenter(this);
        setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first required row with blank text and toasts its label followed by
                // "不能为空"; commit runs only when all registered rows are filled.
                for(int i=0;i<hasMust.size();i++){
                    ContentRelativeLayout layout=hasMust.get(i);
                    if(StringUtils.isBlank(layout.getText())){
                        ToastUtils.showShort(layout.getLeftText()+"不能为空");
                        return;
                    }
                }
                createPresenter.commit(activity);
            }
        });

        setLeftDefault();

    }

    @Override
    protected void initData() {
        // supplierModel also decides later whether getHeaderJsonObject adds data_id, so only edit
        // mode sends the existing record's id.
        supplierModel=(SupplierModel) getIntent().getSerializableExtra("bill_data");
        if(supplierModel!=null){
            setText("编辑供应商");
            setEditView(supplierModel);
            isEditLeave=true;
        }else{
            setText("新建供应商");
            setInitView();
            isEditLeave=false;
        }
    }

    @Override
    public void setInitView() {
        // User id comes from preferences with default 0; if no MyUser row matches, mUserName stays
        // null and the user row is left as it was, though the id is still kept.
        mUserId = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
        MyUser myUser = DbHandler.findById(MyUser.class, mUserId);
        if (myUser != null) {
            mUserName = myUser.getName();
            mUserLayout.setRightTextViewText(mUserName);
        }
        mAttendLayout.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_nor);
    }

    @Override
    public void setEditView(SupplierModel editData) {
        supplierModel=editData;
        mUserId=editData.getManager_id();
        mUserName=editData.getManager_name();
        mUserLayout.setRightTextViewText(editData.getManager_name());
        mNameLayout.setRightTextViewText(editData.getName());
        provinceString=editData.getProvince();
        mAreaLayout.setRightTextViewText(provinceString);
        mCityLayout.setRightTextViewText(editData.getCity());
        mAddressLayout.setRightTextViewText(editData.getAddress());
        mLatitude=editData.getLat();
        mLongitude=editData.getLng();
        // Only when both coordinates are non-zero is the point treated as located; if either is
        // exactly 0 the plain icon is shown.
        if(mLatitude != 0.000000 && mLongitude != 0.000000 ){
            mAttendLayout.setRightImageView(R.mipmap.icon_jw_location_prs);
        }else{
            mAttendLayout.setRightImageView(R.mipmap.icon_jw_location_nor);
        }
        mContactName.setRightTextViewText(editData.getLink_man());;
        mContactPhone.setRightTextViewText(editData.getLink_phone());;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.supplier_main_user_layout:
                // Passes the current manager as the preselected entry of a single-user picker.
                List<Long> mUserSet = new ArrayList<>();
                mUserSet.add(mUserId);
                LinkedHashMap<Long, String> mSelectNamesMap = new LinkedHashMap<>();
                mSelectNamesMap.put(mUserId, mUserName);
                intent.putExtra("has_select_id", (Serializable) mUserSet);
                intent.putExtra("has_select_name", mSelectNamesMap);
                intent.putExtra("single_user", true);
                intent.putExtra("select_holder_layout", 0);
                intent.setClass(activity, SelectDGOUserActivity.class);
                startActivityForResult(intent, RQ_CODE_USER);
                break;
            case R.id.supplier_name_layout:
                intent = EditInformationActivity.setOpenEditTextIntent(activity, mNameLayout.getLeftText(), mNameLayout.getText(), 50, false);
                startActivityForResult(intent, RQ_CODE_NAME);
                break;
            case R.id.supplier_area_layout:
                // The comma-separated string is split into wheel entries after a default entry;
                // the callback reads the chosen entry back by index.
                showWheelViewAddDefaultInfo("\u5317\u4eac\u5e02,\u4e0a\u6d77\u5e02,\u5929\u6d25\u5e02,\u91cd\u5e86\u5e02,\u6cb3\u5317\u7701,\u5c71\u897f\u7701,\u8fbd\u5b81\u7701,\u5409\u6797\u7701,\u6cb3\u5357\u7701,\u6c5f\u82cf\u7701,\u6d59\u6c5f\u7701,\u5b89\u5fbd\u7701,\u798f\u5efa\u7701,\u6c5f\u897f\u7701,\u5c71\u4e1c\u7701,\u6e56\u5317\u7701,\u6e56\u5357\u7701,\u5e7f\u4e1c\u7701,\u6d77\u5357\u7701,\u56db\u5ddd\u7701,\u8d35\u5dde\u7701,\u4e91\u5357\u7701,\u9655\u897f\u7701,\u7518\u8083\u7701,\u9752\u6d77\u7701,\u9ed1\u9f99\u6c5f\u7701,\u5185\u8499\u53e4\u81ea\u6cbb\u533a,\u5e7f\u897f\u58ee\u65cf\u81ea\u6cbb\u533a,\u897f\u85cf\u81ea\u6cbb\u533a,\u5b81\u590f\u56de\u65cf\u81ea\u6cbb\u533a,\u65b0\u7586\u7ef4\u543e\u5c14\u81ea\u6cbb\u533a,\u53f0\u6e7e\u7701,\u9999\u6e2f\u7279\u522b\u884c\u653f\u533a,\u6fb3\u95e8\u7279\u522b\u884c\u653f\u533a", new WheelViewHelper.SelectCallBack() {
                    @Override
                    public void callback(String mTimeStr, int selectIndex) {

                        try {
                            List<SingleSelectInfo> singleSelectInfos = mWheelProvinceHelper.getSingleSelectData();
                            // selectIndex counts the default entry at index 0, so the first token
                            // of the string is at index 1.
                            provinceString = singleSelectInfos.get(selectIndex).getName();
                            //当选择不同省份时，清空城市信息。
                            if(!provinceString.equals(mAreaLayout.getText())) {
                                mWheelCityHelper = null;
                                mCityLayout.setRightTextViewText("");
                            }
                            mAreaLayout.setRightTextViewText(provinceString);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void dismissCallBack() {
                        // Closing the wheel with nothing chosen or with "无" clears the province
                        // and city rows and provinceString, which also disables the city row.
                        if(StringUtils.isBlank(provinceString) || "无".equals(provinceString)) {
                            provinceString = "";
                            mAreaLayout.setRightTextViewText("");
                            mCityLayout.setRightTextViewText("");
                        }
                    }
                });
                break;
            case R.id.supplier_city_layout:
                if(StringUtils.isNotBlank(provinceString)) {
                    // A province with no entry in PROVINCE_CITYS yields null, which showWheelView
                    // turns into an empty list.
                    showWheelView(LinkManHelper.PROVINCE_CITYS.get(provinceString), new WheelViewHelper.SelectCallBack() {
                        @Override
                        public void callback(String mTimeStr, int selectIndex) {
                            try {
                                List<SingleSelectInfo> singleSelectInfos = mWheelCityHelper.getSingleSelectData();
                                String cityString = singleSelectInfos.get(selectIndex).getName();
                                mCityLayout.setRightTextViewText(cityString);
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void dismissCallBack() {
                        }
                    });
                }
                break;
            case R.id.supplier_address_layout:
                intent = EditInformationActivity.setOpenEditTextIntent(activity, mAddressLayout.getLeftText(), mAddressLayout.getText(), 50, false);
                startActivityForResult(intent, RQ_CODE_ADDRESS);
                break;
            case R.id.supplier_attend_layout:
                intent.setClass(activity, CustomerLocationActivity.class);
                intent.putExtra("type", true);
                intent.putExtra("right_name", "确定");
                intent.putExtra("title_name", "供应商定位");
                // Request code 200 is matched by the location branch in onActivityResult.
                startActivityForResult(intent, 200);
                break;
            case R.id.supplier_contact_name_layout:
                intent = EditInformationActivity.setOpenEditTextIntent(activity, mContactName.getLeftText(), mContactName.getText(), 20, false);
                startActivityForResult(intent, RQ_CODE_CONTACT_NAME);
                break;
            case R.id.supplier_contact_phone_layout:
                intent = EditInformationActivity.setOpenEditTextIntent(activity, mContactPhone.getLeftText(), mContactPhone.getText(), 20, false);
                startActivityForResult(intent, RQ_CODE_CONTACT_PHONE);
                break;
            case R.id.supplier_select_contact_layout:
                // The address book result fills both the contact name row and the contact phone
                // row at once.
                Intent intent1 = new Intent(activity, AddressBookActivity.class);
                intent1.putExtra("extra.param.type.key", 1);
                startActivityForResult(intent1, RQ_CODE_SELECT_CONTACT);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving every row unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == RQ_CODE_USER) {
                List<Long> mHasSelectUserId = (ArrayList<Long>) data.getExtras().get("extra.param.obj.key");
                HashMap<Long, String> mHasSelectUser = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
                // Only the first selected id is used; if the result lists are empty the previous
                // manager stays and is shown again.
                if (CollectionUtils.isNotEmpty(mHasSelectUserId) && null != mHasSelectUser) {
                    mUserId = mHasSelectUserId.get(0);
                    mUserName = mHasSelectUser.get(mUserId);
                }
                mUserLayout.setRightTextViewText(mUserName);
            } else if (requestCode == RQ_CODE_NAME) {
                mNameLayout.setRightTextViewText(data.getExtras().getString("extra.param.obj.key"));
            } else if (requestCode == RQ_CODE_AREA) {
                mAreaLayout.setRightTextViewText(data.getExtras().getString("extra.param.obj.key"));
            } else if (requestCode == RQ_CODE_ADDRESS) {
                mAddressLayout.setRightTextViewText(data.getExtras().getString("extra.param.obj.key"));
            } else if (requestCode == RQ_CODE_CONTACT_NAME) {
                mContactName.setRightTextViewText(data.getExtras().getString("extra.param.obj.key"));
            } else if (requestCode == RQ_CODE_CONTACT_PHONE) {
                mContactPhone.setRightTextViewText(data.getExtras().getString("extra.param.obj.key"));
            } else if(requestCode == RQ_CODE_SELECT_CONTACT) {
                mContactName.setRightTextViewText(data.getStringExtra(AddressBookActivity.SCHEDULE_CUSTOMER_NAME));
                mContactPhone.setRightTextViewText(data.getStringExtra(AddressBookActivity.SCHEDULE_CUSTOMER_MOBILE));
            } else if (requestCode == 200) {
                // With an address already entered, the user is asked whether to replace it. Both
                // answers store the coordinates and show the located icon, but only the positive
                // one overwrites the address; missing extras give 0.
                if(StringUtils.isNotBlank(mAddressLayout.getText())) {
                    PromptManager.showMessageWithBtnDialog(this, getString(R.string.is_well_notify), getString(R.string.is_replace_location_address_to_cutomer_address), new OnDialogClickInvoke() {
                        @Override
                        public void onPositiveInvoke() {
                            mAttendLayout.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                            mAddressLayout.setRightTextViewText(data.getStringExtra("address"));
                            mLatitude = data.getDoubleExtra("lat", 0d);
                            mLongitude = data.getDoubleExtra("lng", 0d);
                        }

                        @Override
                        public void onNegativeInvoke() {
                            mAttendLayout.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                            mLatitude = data.getDoubleExtra("lat", 0d);
                            mLongitude = data.getDoubleExtra("lng", 0d);
                        }
                    });
                } else {
                    // With no address yet, the located address is taken directly together with the
                    // coordinates.
                    mAttendLayout.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                    mAddressLayout.setRightTextViewText(data.getStringExtra("address"));
                    mLatitude = data.getDoubleExtra("lat", 0d);
                    mLongitude = data.getDoubleExtra("lng", 0d);
                }
            }
        }
    }

    /**
     * 组装请求参数
     */
    @Override
    public HashMap<String, Object> getParam() {
        // Company id is read from preferences with default 0 and sent both at the top level and
        // inside the header.
        HashMap<String, Object> mParam = new HashMap<>();
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        mParam.put("company_id",company_id);
        //表头部分
        JSONObject header = getHeaderJsonObject(company_id);
        //最外壳部分
        JSONObject headerObj = new JSONObject();
        headerObj.put("object_data_key","base_supplier_header");
        headerObj.put("structure","header");
        headerObj.put("data",header);
        // save_data is the JSON text of an array holding a single header object tagged
        // base_supplier_header and header.
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(headerObj);
        mParam.put("save_data",jsonArray.toJSONString());
        mParam.put("object_key", ErpCommonEnum.BillType.BASE_SUPPLIER.getObject_key());

        // audit_user is added only when the inherited dynamic node layout exists and has at least
        // one child.
        if(mDynamicNodeLayout != null && mDynamicNodeLayout.getChildCount() > 0 ) {
            mParam.put("audit_user", SelectCustomAuditUtils.getAuditUserArray(mAuditUserMap));
        }
        return mParam;
    }

    private JSONObject getHeaderJsonObject(long company_id) {
        JSONObject header = new JSONObject();
        header.put("manager_id",mUserId);
        header.put("manager_name",mUserName);
        header.put("name",mNameLayout.getText());
        header.put("province",mAreaLayout.getText().trim());
        // City is sent empty whenever the province is blank or "无", even if the city row still
        // holds text.
        header.put("city",(StringUtils.isBlank(mAreaLayout.getText().trim())
                || "无".equals(mAreaLayout.getText().trim()) ? "" : mCityLayout.getText()));
        header.put("county","");
        header.put("address",mAddressLayout.getText());
        header.put("link_man",mContactName.getText());
        header.put("link_phone",mContactPhone.getText());
        // Joins province, city and county with no separator; county is always empty here, so
        // province "P" and city "C" give "PC".
        header.put("location",(header.getString("province") + header.getString("city") + header.getString("county")));
        header.put("lat",mLatitude);
        header.put("lng",mLongitude);
        // Edit mode sends data_id so the request refers to the existing supplier rather than a new
        // one.
        if(supplierModel!=null){
            header.put("data_id",supplierModel.getId());
        }
        header.put("company_id",company_id);
        return header;
    }

    /**
     * Builds the city helper only when none is cached. The callback is bound at that moment, so
     * callbacks passed on later calls are ignored until the helper is nulled. A null value gives
     * an empty tokenizer and therefore a wheel with no entries.
     */
    private void showWheelView(String showValue, WheelViewHelper.SelectCallBack callback) {
        if (null == mWheelCityHelper) {
            mWheelCityHelper = new WheelViewHelper(this, mParentView);
            StringTokenizer stringTokenizer = new StringTokenizer(showValue == null ? "" : showValue, ",");
            List<SingleSelectInfo> mSourceSelectData = new ArrayList<>();
            while(stringTokenizer.hasMoreElements()) {
                SingleSelectInfo singleSelectInfo = new SingleSelectInfo();
                singleSelectInfo.setName(stringTokenizer.nextToken());
                mSourceSelectData.add(singleSelectInfo);
            }
            mWheelCityHelper.setSingleSelectStrings(mSourceSelectData);
            mWheelCityHelper.setTime("", 1, 2);
            mWheelCityHelper.setCallBack(callback);
        }
        mWheelCityHelper.showSelectDialog();
    }

    /**
     * Same construction as showWheelView but with SingleSelectInfo.mDefaultInfo prepended, so the
     * token at position n lands at index n+1. This helper is never reset here, so its list and
     * callback persist for the life of the screen.
     */
    private void showWheelViewAddDefaultInfo(String showValue, WheelViewHelper.SelectCallBack callback) {
        if (null == mWheelProvinceHelper) {
            mWheelProvinceHelper = new WheelViewHelper(this, mParentView);
            StringTokenizer stringTokenizer = new StringTokenizer(showValue, ",");
            List<SingleSelectInfo> mSourceSelectData = new ArrayList<>();
            mSourceSelectData.add(SingleSelectInfo.mDefaultInfo);
            while(stringTokenizer.hasMoreElements()) {
                SingleSelectInfo singleSelectInfo = new SingleSelectInfo();
                singleSelectInfo.setName(stringTokenizer.nextToken());
                mSourceSelectData.add(singleSelectInfo);
            }
            mWheelProvinceHelper.setSingleSelectStrings(mSourceSelectData);
            mWheelProvinceHelper.setTime("", 1, 2);
            mWheelProvinceHelper.setCallBack(callback);
        }
        mWheelProvinceHelper.showSelectDialog();
    }
    /**
     * Wraps the inherited getViewById(resId, oc), so the id must refer to a ContentRelativeLayout.
     * The required flag both shows the red marker and adds the row to hasMust, which makes
     * registration order the order in which submit validates the rows.
     */
    protected ContentRelativeLayout getViewById(int resId,View.OnClickListener oc,boolean isMust) {
        ContentRelativeLayout view= (ContentRelativeLayout) getViewById(resId,oc);
        view.setLeftRedTvVisible(isMust);
        if(isMust){
            hasMust.add(view);
        }
        return view;
    }
}
