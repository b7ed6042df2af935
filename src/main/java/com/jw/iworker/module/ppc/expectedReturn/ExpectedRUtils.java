/*
 * Builds the two entries of an expected-return popup grid: contract and business opportunity. Each
 * entry is a map holding an icon, a label and a click listener. Clicking an entry starts a list
 * screen from the given activity for a result, tagged with one of the request codes below.
 * setCreateItemParam bundles an item's id, name, icon and activity class into a CreateItemModel,
 * and the icon and name are then copied into the entry's map.
 */
package com.jw.iworker.module.ppc.expectedReturn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.commons.GridViewAdapter;
import com.jw.iworker.db.model.New.CreateItemModel;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ContractListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ReturnMoneyContractListActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCBussinessActivity;
import com.jw.iworker.util.CreateItemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpectedRUtils {

    /**
     * Request codes passed to startActivityForResult; they are distinct so the activity's result
     * handling can tell which screen returned.
     */
    public static final int RQ_CODE_PROJECT = 108;

    public static final int RQ_CODE_CUSTOMER = 109;

    public static final int RQ_CODE_BUSINESS = 110;

    public static final int RQ_CODE_CONTRACT = 111;

    /**
     * Returns a new list with the contract entry first and the business entry second. Both
     * listeners hold the given activity, so results come back to it rather than to the popup.
     */
    public static List<Map<String, Object>> getPopupMaps(final Activity activity) {
        List<Map<String, Object>> dataMaps = new ArrayList<>();

          /* 加载合同 */
        CreateItemModel contract = setCreateItemParam(CreateItemUtils.CONTRACT_INDEX, activity.getString(R.string.crm_contract), R.drawable.icon_jw_contract_money, ContractListActivity.class);
        Map<String, Object> contractMaps = new HashMap<>();
        // Both entries use the same three keys: "pic" for the icon resource id, "text" for the
        // label and "click" for the listener.
        contractMaps.put("pic", contract.getItemIcon());
        contractMaps.put("text", contract.getItemName());
        contractMaps.put("click", new GridViewAdapter.PopupItemClickListener() {
            //合同
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(activity, ReturnMoneyContractListActivity.class);
                // The extra is put as a long (1L), so the receiving screen has to read it as a
                // long for the value to be found.
                intent.putExtra("extra.param.obj.key", 1L);
                activity.startActivityForResult(intent, RQ_CODE_CONTRACT);
            }
        });
        dataMaps.add(contractMaps);

           /* 加载商机 */
        CreateItemModel business = setCreateItemParam(CreateItemUtils.BUSINESS_INDEX, "商机", R.drawable.icon_jw_business_money, PPCBussinessActivity.class);
        Map<String, Object> businessMaps = new HashMap<>();
        businessMaps.put("pic", business.getItemIcon());
        businessMaps.put("text", business.getItemName());
        businessMaps.put("click", new GridViewAdapter.PopupItemClickListener() {
            //商机
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(activity, PPCBussinessActivity.class);
                // Type 13 is sent as an int, along with two boolean flags, and the result comes
                // back under RQ_CODE_BUSINESS.
                intent.putExtra("extra.param.type.key", 13);//类型
                intent.putExtra("need_replay", true);
                intent.putExtra("need_detail", true);
                activity.startActivityForResult(intent, RQ_CODE_BUSINESS);
            }
        });
        dataMaps.add(businessMaps);
        return dataMaps;
    }

    /**
     * Only copies its arguments into a fresh model and never checks them, so a null name or class
     * is stored as given.
     */
    public static CreateItemModel setCreateItemParam(long itemId, String name, int icon, Class clazz) {
        CreateItemModel item = new CreateItemModel();
        item.setItemId(itemId);
        item.setItemName(name);
        item.setItemIcon(icon);
        item.setItemMainActivity(clazz);
        return item;
    }
}
