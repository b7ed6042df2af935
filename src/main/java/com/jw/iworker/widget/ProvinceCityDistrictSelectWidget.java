/*
 * Shows a popup with three linked wheels for choosing province, city and district, filled from a
 * JSON tree in the app assets. show resets the three indexes, loads the data once, shows the
 * popup, points the city and district wheels at the first province's branches and dims the window.
 * Scroll listeners cascade: a new province reloads the city and district lists, and a new city
 * reloads the district list, each reset to its first item. The sure button sends the selected
 * names to the listener and dismisses the popup. The dismiss listener restores the window and
 * reports onCancel. The three index fields and the three lazily created adapters are the state
 * that every part shares.
 */
package com.jw.iworker.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.jw.iworker.R;
import com.jw.iworker.help.PopWindowViewHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.wheel.JW_WheelAdapter;
import com.jw.iworker.util.wheel.JW_WheelView;
import com.jw.iworker.util.wheel.OnWheelScrollListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class ProvinceCityDistrictSelectWidget {

    private Activity mContext;
    private  View mParentView;
    private PopupWindow mPopwindow;

    private JW_WheelView mWheelViewProvice;
    private JW_WheelView mWheelViewCity;
    private JW_WheelView mWheelViewDistrict;

    private LinearLayout mFirstLayout, mSecondLayout, mThirdLayout, mFouthLayout, mFivthLayout, mSureLayout;

    /**
     * These mirror the wheels' current items, updated when a scroll finishes and reset to 0 by
     * show and by the cascades.
     */
    private int curSelectedProviceIndex;
    private int curSelectedCityIndex;
    private int curSelectedDistrictIndex;

    private WheelDataAdapter proviceDataAdapter;
    private WheelDataAdapter cityDataAdapter;
    private WheelDataAdapter districtDataAdapter;
    private OnSelectOperationListener onSelectOperationListener;

    /**
     * Doubles as a loaded flag: initProviceCityDistrictData parses only while this is empty.
     */
    private String dataJson;
    private float textSize;
    /**
     * Parsed tree in which each entry's regionEntitys holds the next level down.
     */
    private List<TypeDataBean> fullDataList;

    public ProvinceCityDistrictSelectWidget(Activity context, View parentView) {
        mContext = context;
        mParentView = parentView;
        initPopwindow();
    }


    private void initPopwindow() {
        View lDatePickerView = View.inflate(mContext, R.layout.single_select_view, null);
        mPopwindow = PopWindowViewHelper.getPopWrapContent(mContext, lDatePickerView);

        textSize = mContext.getResources().getDimension(R.dimen.font_size_14sp);

        mWheelViewProvice = (JW_WheelView) lDatePickerView.findViewById(R.id.first_wheelview);
        mWheelViewCity = (JW_WheelView) lDatePickerView.findViewById(R.id.second_wheelview);
        mWheelViewDistrict = (JW_WheelView) lDatePickerView.findViewById(R.id.third_wheelview);


        mFirstLayout = (LinearLayout) lDatePickerView.findViewById(R.id.one_wheelview_layout);
        mSecondLayout = (LinearLayout) lDatePickerView.findViewById(R.id.second_wheelview_layout);
        mThirdLayout = (LinearLayout) lDatePickerView.findViewById(R.id.third_wheelview_layout);
        mFouthLayout = (LinearLayout) lDatePickerView.findViewById(R.id.fouth_wheelview_layout);
        mFivthLayout = (LinearLayout) lDatePickerView.findViewById(R.id.fivth_wheelview_layout);

        mFirstLayout.setWeightSum(1);
        mSecondLayout.setWeightSum(1.4f);
        mThirdLayout.setWeightSum(1.2f);

        mSecondLayout.setVisibility(View.VISIBLE);
        mThirdLayout.setVisibility(View.VISIBLE);

        mFouthLayout.setVisibility(View.GONE);
        mFivthLayout.setVisibility(View.GONE);

        mWheelViewProvice.setLabel("");
        mWheelViewCity.setLabel("");
        mWheelViewDistrict.setLabel("");

        mSureLayout = (LinearLayout) lDatePickerView.findViewById(R.id.sure_layout);
        mSureLayout.setVisibility(View.VISIBLE);

        mSureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectOperationListener != null) {
                    // getItem returns null for an empty list or an index out of range, so each
                    // name falls back to "" and the joined result never contains "null".
                    String provinceStr = proviceDataAdapter.getItem(curSelectedProviceIndex) != null ? proviceDataAdapter.getItem(curSelectedProviceIndex) : "";
                    String cityStr = cityDataAdapter.getItem(curSelectedCityIndex) != null ? cityDataAdapter.getItem(curSelectedCityIndex) : "";
                    String districtStr = districtDataAdapter.getItem(curSelectedDistrictIndex) != null ? districtDataAdapter.getItem(curSelectedDistrictIndex) : "";

                    if (!TextUtils.isEmpty(provinceStr) && provinceStr.equalsIgnoreCase(cityStr)) { //例如北京对应的北京，则不传区
                        // For example, province "A", city "A" and district "B" give cityStr "B",
                        // districtStr "" and a result of "AB".
                        cityStr = districtStr;
                        districtStr = "";
                    }

                    onSelectOperationListener.onSubmit(provinceStr + cityStr + districtStr, provinceStr, cityStr, districtStr);
                }
                // Dismissal is skipped once the activity is finishing or the popup is already
                // closed.
                if (mContext != null && !mContext.isFinishing() && mPopwindow != null && mPopwindow.isShowing()) {
                    mPopwindow.dismiss();
                }
            }
        });


        mPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.7 alpha and the dim flag that show applies.
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
                mPopwindow.dismiss();
                ViewUtils.setLayoutAlpha(mContext, 1f);
                // This runs on every dismissal, including the one the sure button triggers, so
                // after a submit the listener hears onSubmit and then onCancel.
                if (onSelectOperationListener != null) {
                    onSelectOperationListener.onCancel();
                }

            }
        });

        mWheelViewProvice.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(JW_WheelView wheel) {
                curSelectedProviceIndex = wheel.getCurrentItem();
                List<TypeDataBean> fullDataList = proviceDataAdapter.getData();
                if (CollectionUtils.isNotEmpty(fullDataList)) {
                    List<TypeDataBean> cityItems = fullDataList.get(curSelectedProviceIndex).regionEntitys;
                    cityDataAdapter.updateSourceData(cityItems);
                    mWheelViewCity.setAdapter(cityDataAdapter);
                    // City and district go back to 0, so an index from the previous province can't
                    // point past a shorter list.
                    curSelectedCityIndex = 0;
                    mWheelViewCity.setCurrentItem(curSelectedCityIndex);

                    curSelectedDistrictIndex = 0;
                    if (CollectionUtils.isNotEmpty(cityItems)) {
                        districtDataAdapter.updateSourceData(cityItems.get(curSelectedCityIndex).regionEntitys);
                        mWheelViewDistrict.setCurrentItem(curSelectedDistrictIndex);
                    } else {
                        // A province with no cities leaves the district wheel empty.
                        districtDataAdapter.updateSourceData(null);
                    }

                    // The adapter is set again after its data is swapped so that the wheel redraws
                    // with the new list.
                    mWheelViewDistrict.setAdapter(districtDataAdapter);
                }

            }
        });


        mWheelViewCity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(JW_WheelView wheel) {
                curSelectedCityIndex = wheel.getCurrentItem();
                List<TypeDataBean> fullDataList = cityDataAdapter.getData();
                if (CollectionUtils.isNotEmpty(fullDataList)) {
                    // Only the district level changes here; the province and city selections stay
                    // as they are.
                    List<TypeDataBean> districtItems = fullDataList.get(curSelectedCityIndex).regionEntitys;
                    districtDataAdapter.updateSourceData(districtItems);
                    curSelectedDistrictIndex = 0;
                    mWheelViewDistrict.setAdapter(districtDataAdapter);
                    mWheelViewDistrict.setCurrentItem(curSelectedDistrictIndex);
                }
            }
        });

        mWheelViewDistrict.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(JW_WheelView wheel) {
                // The district is the last level, so recording the index is all that is needed.
                curSelectedDistrictIndex = wheel.getCurrentItem();
            }
        });


    }

    public void show() {
        // Indexes are reset before loading because the lazy city and district adapters read them
        // when they are first created.
        curSelectedProviceIndex = 0;
        curSelectedCityIndex = 0;
        curSelectedDistrictIndex = 0;
        initProviceCityDistrictData();
        PopWindowViewHelper.showPop(mPopwindow, mParentView);

        // Seeding and dimming happen only when the asset parsed into a non-empty list.
        if (!CollectionUtils.isEmpty(fullDataList)) {
            mWheelViewProvice.setCurrentItem(curSelectedProviceIndex);
            TypeDataBean provinceDataBeans = fullDataList.get(curSelectedProviceIndex);
            if (provinceDataBeans != null && CollectionUtils.isNotEmpty(provinceDataBeans.regionEntitys)) {
                cityDataAdapter.updateSourceData(provinceDataBeans.regionEntitys);
                mWheelViewCity.setAdapter(cityDataAdapter);
                mWheelViewCity.setCurrentItem(curSelectedCityIndex);

                TypeDataBean cityDataBeans = provinceDataBeans.regionEntitys.get(curSelectedDistrictIndex);
                if (cityDataBeans != null && CollectionUtils.isNotEmpty(cityDataBeans.regionEntitys)) {
                    districtDataAdapter.updateSourceData(cityDataBeans.regionEntitys);
                } else {
                    districtDataAdapter.updateSourceData(null);
                }
                mWheelViewDistrict.setAdapter(districtDataAdapter);
                mWheelViewDistrict.setCurrentItem(curSelectedDistrictIndex);
            }

            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            // Dims the window behind the popup; the dismiss listener sets it back to 1.
            lp.alpha = 0.7f;
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(lp);
        }
    }

    /**
     * The listener hears onCancel once: from the dismiss listener while the popup is showing,
     * otherwise directly.
     */
    public void dismiss() {
        if(onSelectOperationListener != null && !mPopwindow.isShowing()) {
            onSelectOperationListener.onCancel();
        }
        PopWindowViewHelper.dissmissPopHasAlpha(mContext,mPopwindow);
    }


    /**
     * Parses on the first call only. If the asset can't be read, dataJson stays empty and the next
     * call tries again.
     */
    public void initProviceCityDistrictData() {
        if (TextUtils.isEmpty(dataJson)) {
            dataJson = getStringFromAssets(mContext, "province_data.json");
            fullDataList = JSON.parseArray(dataJson, TypeDataBean.class);
            if (CollectionUtils.isNotEmpty(fullDataList)) {
                mWheelViewProvice.setAdapter(getProviceAdapter(fullDataList));
                mWheelViewCity.setAdapter(getCityAdapter());
                mWheelViewDistrict.setAdapter(getDistrictAdapter());
                mWheelViewProvice.setCurrentItem(curSelectedProviceIndex);
                mWheelViewCity.setCurrentItem(curSelectedCityIndex);
                mWheelViewDistrict.setCurrentItem(curSelectedDistrictIndex);
                mWheelViewProvice.setTextSize(textSize);
                mWheelViewCity.setTextSize(textSize);
                mWheelViewDistrict.setTextSize(textSize);
            }
        }
    }

    /**
     * Returns true while no JSON has been loaded yet.
     */
    public boolean dataIsInit() {
        return TextUtils.isEmpty(dataJson);
    }

    /**
     * Created once; the list passed in is used only on that first call, and later calls return the
     * same adapter.
     */
    private JW_WheelAdapter getProviceAdapter(List<TypeDataBean> fullDataList) {
        if (proviceDataAdapter == null) {
            proviceDataAdapter = new WheelDataAdapter(fullDataList);
        }
        return proviceDataAdapter;
    }

    private JW_WheelAdapter getCityAdapter() {
        if (cityDataAdapter == null) {
            // The bounds check falls back to an empty adapter rather than indexing past the list.
            if (CollectionUtils.isNotEmpty(fullDataList) && curSelectedProviceIndex < fullDataList.size()) {
                cityDataAdapter = new WheelDataAdapter(fullDataList.get(curSelectedProviceIndex).regionEntitys);
            } else {
                cityDataAdapter = new WheelDataAdapter(null);
            }
        }
        return cityDataAdapter;
    }

    private JW_WheelAdapter getDistrictAdapter() {
        if (districtDataAdapter == null) {
            // Both levels are checked in turn, and any gap leaves the district adapter empty.
            if (CollectionUtils.isNotEmpty(fullDataList) && curSelectedProviceIndex < fullDataList.size()) {
                List<TypeDataBean> cityList = fullDataList.get(curSelectedProviceIndex).regionEntitys;
                if (CollectionUtils.isNotEmpty(cityList) && curSelectedCityIndex < cityList.size()) {
                    districtDataAdapter = new WheelDataAdapter(cityList.get(curSelectedCityIndex).regionEntitys);
                }
            }
            if (districtDataAdapter == null) {
                districtDataAdapter = new WheelDataAdapter(null);
            }
        }
        return districtDataAdapter;
    }


    public interface OnSelectOperationListener {
        void onSubmit(String result, String proviceName, String CityName, String DistriceName);

        void onCancel();
    }


    public void setOnSelectOperationListener(OnSelectOperationListener listener) {
        onSelectOperationListener = listener;
    }


    /**
     * Reads the asset line by line, joins the lines with "\r\n" and then removes the final two
     * characters; for example, lines "a" and "b" become "a\r\nb". Returns null if the file can't
     * be opened or read.
     */
    private String getStringFromAssets(Context context, String file) {
        String Result = null;
        try {
            InputStream inputReader = context.getResources().getAssets().open(file);
            BufferedReader bufReader = null;
            try {
                StringBuilder sb = new StringBuilder();
                String line = null;
                bufReader = new BufferedReader(new InputStreamReader(inputReader));
                while ((line = bufReader.readLine()) != null) {
                    sb.append(line).append("\r\n");
                }
                Result = sb.delete(sb.length() - 2, sb.length()).toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                FileUtils.closeIO(bufReader);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return Result;
    }


    /**
     * Has the same shape at every level: a name plus child regions, province to city to district.
     */
    public static class TypeDataBean {
        public String name;
        public List<TypeDataBean> regionEntitys;
    }


    /**
     * Holds its list by reference; updateSourceData swaps it, and a null or empty list reports
     * zero items.
     */
    class WheelDataAdapter implements JW_WheelAdapter {


        private List<TypeDataBean> datas;

        public WheelDataAdapter(List<TypeDataBean> datas) {
            updateSourceData(datas);
        }


        public void updateSourceData(List<TypeDataBean> datas) {
            this.datas = datas;
        }


        public List<TypeDataBean> getData() {
            return datas;
        }

        @Override
        public int getItemsCount() {
            return CollectionUtils.isNotEmpty(datas) ? datas.size() : 0;
        }

        @Override
        public String getItem(int i) {
            // Returns null instead of throwing for an index out of range; the sure button relies
            // on this.
            return CollectionUtils.isNotEmpty(datas) && i < datas.size() ? datas.get(i).name : null;
        }

        @Override
        public int getMaximumLength() {
            // Reports the item count here as well.
            return CollectionUtils.isNotEmpty(datas) ? datas.size() : 0;
        }
    }

}
