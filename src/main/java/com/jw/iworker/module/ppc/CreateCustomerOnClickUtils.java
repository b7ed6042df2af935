/*
 * Routes a tap on one row of a customer-creation form to an editor: a wheel picker for fixed
 * option lists, provinces and cities, a date picker, or a text-editing activity started for a
 * result. Each picker helper stores the new WheelViewHelper in a static field, and the selection
 * callbacks read that field and selectIndexCurrent to turn an index into a name. Picked text goes
 * straight into the tapped row, while the activity branches leave the result to the caller's
 * onActivityResult via itemRquestCode.
 */
package com.jw.iworker.module.ppc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jw.iworker.module.ppc.bean.MyCustomerField;
import com.jw.iworker.module.ppc.ui.secondary.CustomerCNKIActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.util.LinkManHelper;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class CreateCustomerOnClickUtils {

    /**
     * The picker most recently opened; callbacks read it back to look up the selected entry's
     * name.
     */
    private static WheelViewHelper mWheelViewHelper;
    /**
     * Index of the last valid wheel selection, shared by all callbacks and reset to 0 when a list
     * picker is opened, so dismissing without scrolling resolves to entry 0.
     */
    private static int selectIndexCurrent;


    /**
     * Branches are tried in order, so a field with non-blank options gets the option-list picker
     * even if its key is province, city or customer_name.
     */
    public static void distributeOnClick(Context context, final ContentRelativeLayout current, final Map<String, ContentRelativeLayout> itemsMap, MyCustomerField itemField, View containerView,int itemRquestCode) {

        // Since && binds tighter than ||, this reads: options non-blank, or type non-blank and
        // equal to 6. A non-numeric type throws NumberFormatException from Integer.valueOf.
        if (StringUtils.isNotBlank(itemField.getOptions()) || StringUtils.isNotBlank(itemField.getType()) && Integer.valueOf(itemField.getType()) == 6) {
            //固定数据（字符串）
            showWheelViewAddDefaultInfo(context, itemField.getOptions(), getCallback(current), containerView);
        } else if ("province".equals(itemField.getKey())) {
            //省份
            selectIndexCurrent = 0;
            // A default entry sits at index 0, so index 1 is the first listed province. This
            // branch needs its own callback because dismissing must also clear the dependent city
            // row.
            showWheelViewAddDefaultInfo(context, "北京市,上海市,天津市,重庆市,河北省,山西省,辽宁省,吉林省,河南省,江苏省,浙江省,安徽省,福建省,江西省,山东省,湖北省,湖南省,广东省,海南省,四川省,贵州省,云南省,陕西省,甘肃省,青海省,黑龙江省,内蒙古自治区,广西壮族自治区,西藏自治区,宁夏回族自治区,新疆维吾尔自治区,台湾省,香港特别行政区,澳门特别行政区", new WheelViewHelper.SelectCallBack() {
                @Override
                public void callback(String mTimeStr, int selectIndex) {
                    String text;
                    try {
                        // An out-of-range index throws here, and the catch redisplays the last
                        // valid selection instead.
                        text = mWheelViewHelper.getSingleSelectData().get(selectIndex).getName();
                        current.setRightTextViewText(text);
                        selectIndexCurrent = selectIndex;
                    } catch (Exception e) {
                        text = mWheelViewHelper.getSingleSelectData().get(selectIndexCurrent).getName();
                        current.setRightTextViewText(text);
                    }
                }

                @Override
                public void dismissCallBack() {
                    String text;
                    try {
                        // Index 0 with the name checked below clears both rows. Any other choice
                        // sets the province, clears the city so it cannot belong to another
                        // province, and resets the index. A missing city row makes the lookup
                        // null, and the catch then clears the province.
                        text = mWheelViewHelper.getSingleSelectData().get(selectIndexCurrent).getName();
                        ContentRelativeLayout cityContentRl = itemsMap.get("city");
                        if (text.equals("无") && selectIndexCurrent == 0) {
                            cityContentRl.setRightTextViewText("");
                            current.setRightTextViewText("");
                        } else {
                            cityContentRl.setRightTextViewText("");
                            current.setRightTextViewText(text);
                            selectIndexCurrent = 0;
                        }
                    } catch (Exception e) {
                        current.setRightTextViewText("");
                    }
                }
            }, containerView);
        } else if ("city".equals(itemField.getKey())) {
            //城市
            String province = itemsMap.get("province").getText();
            // Cities are offered only once a province is chosen, with no default entry, so index 0
            // is a real city.
            if (StringUtils.isNotBlank(province)) {
                showWheelView(context, LinkManHelper.PROVINCE_CITYS.get(province), getCallback(current), containerView);
            }
        } else if ("customer_name".equals(itemField.getKey())) {
            Intent intent = new Intent(context, CustomerCNKIActivity.class);
            intent.putExtra(CustomerCNKIActivity.TITLE_NAME, current.getLeftText());
            intent.putExtra(CustomerCNKIActivity.EDIT_NAME, current.getText());
            // Any non-blank length sends a fixed limit of 200, not the parsed length used in the
            // generic branch below.
            if (StringUtils.isNotBlank(itemField.getLength())) {
                intent.putExtra("input_text_length", 200);
            }
            ((Activity)context).startActivityForResult(intent,itemRquestCode);
        } else if (StringUtils.isNotBlank(itemField.getType()) && Integer.valueOf(itemField.getType()) == 3) {
            showDateSelect(context, current, 3);
        } else {
            Intent intent = new Intent(context, EditInformationActivity.class);
            intent.putExtra("title", current.getLeftText());
            intent.putExtra("value", current.getText());
            if (StringUtils.isNotBlank(itemField.getLength())) {
                intent.putExtra("input_text_length", Integer.valueOf(itemField.getLength()));
            }
            ((Activity)context).startActivityForResult(intent,itemRquestCode);
        }
    }

    /**
     * Puts SingleSelectInfo.mDefaultInfo at index 0, then one entry per comma-separated token.
     * StringTokenizer skips empty tokens, so "a,,b" gives default, a, b.
     */
    private static WheelViewHelper showWheelViewAddDefaultInfo(Context context, String showValue, WheelViewHelper.SelectCallBack callback, View containerView) {
        mWheelViewHelper = new WheelViewHelper((Activity) context, containerView);
        StringTokenizer stringTokenizer = new StringTokenizer(showValue, ",");
        List<SingleSelectInfo> mSourceSelectData = new ArrayList<>();
        mSourceSelectData.add(SingleSelectInfo.mDefaultInfo);
        while (stringTokenizer.hasMoreElements()) {
            SingleSelectInfo singleSelectInfo = new SingleSelectInfo();
            singleSelectInfo.setName(stringTokenizer.nextToken());
            mSourceSelectData.add(singleSelectInfo);
        }
        mWheelViewHelper.setSingleSelectStrings(mSourceSelectData);
        mWheelViewHelper.setTime("", 1, 2);
        mWheelViewHelper.setCallBack(callback);
        mWheelViewHelper.showSelectDialog();
        return mWheelViewHelper;
    }

    /**
     * Same as the helper above but without the default entry, so "x,y" maps index 0 to x and index
     * 1 to y.
     */
    private static void showWheelView(Context context, String showValue, WheelViewHelper.SelectCallBack callback, View containerView) {
        mWheelViewHelper = new WheelViewHelper((Activity) context, containerView);
        StringTokenizer stringTokenizer = new StringTokenizer(showValue, ",");
        List<SingleSelectInfo> mSourceSelectData = new ArrayList<>();
        while (stringTokenizer.hasMoreElements()) {
            SingleSelectInfo singleSelectInfo = new SingleSelectInfo();
            singleSelectInfo.setName(stringTokenizer.nextToken());
            mSourceSelectData.add(singleSelectInfo);
        }
        mWheelViewHelper.setSingleSelectStrings(mSourceSelectData);
        mWheelViewHelper.setTime("", 1, 2);
        mWheelViewHelper.setCallBack(callback);
        mWheelViewHelper.showSelectDialog();
    }

    private static WheelViewHelper.SelectCallBack getCallback(final ContentRelativeLayout current) {
        selectIndexCurrent = 0;
        return new WheelViewHelper.SelectCallBack() {
            @Override
            public void callback(String mTimeStr, int selectIndex) {
                String text;
                try {
                    text = mWheelViewHelper.getSingleSelectData().get(selectIndex).getName();
                    selectIndexCurrent = selectIndex;
                    current.setRightTextViewText(text);
                } catch (Exception e) {
                    text = mWheelViewHelper.getSingleSelectData().get(selectIndexCurrent).getName();
                    current.setRightTextViewText(text);
                }
            }

            @Override
            public void dismissCallBack() {
                String text;
                try {
                    text = mWheelViewHelper.getSingleSelectData().get(selectIndexCurrent).getName();
                    // Clears the row only when index 0's name is this literal. For a city list,
                    // dismissing without scrolling therefore fills in the first city.
                    if (text.equals("无") && selectIndexCurrent == 0) {
                        current.setRightTextViewText("");
                    } else {
                        current.setRightTextViewText(text);
                        selectIndexCurrent = 0;
                    }
                } catch (Exception e) {
                    current.setRightTextViewText("");
                }
            }
        };
    }

    protected static void showDateSelect(Context context, final ContentRelativeLayout current, int timeSelectType) {
        // Anchored to the tapped row rather than containerView and seeded with the row's current
        // text. The picker's string is written back unchanged, and no index state is used.
        mWheelViewHelper = new WheelViewHelper((Activity) context, current);
        mWheelViewHelper.setCallBack(new WheelViewHelper.SelectCallBack() {
            @Override
            public void callback(String mTimeStr, int selectIndex) {
                current.setRightTextViewText(mTimeStr);
            }

            @Override
            public void dismissCallBack() {

            }
        });
        mWheelViewHelper.disSelectDialog();
        mWheelViewHelper.setTime(current.getText(), timeSelectType, 1);
        mWheelViewHelper.showSelectDialog();
    }
}
