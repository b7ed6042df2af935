/*
 * Turns promotion records into rule models, list-row views, display text and price results for a
 * goods ordering screen. The activity type string decides the kind of promotion: threshold (spend
 * or quantity) promotions keep their rules as a JSON array, and timed discounts keep theirs as a
 * single JSON object. getSaleModelRulesModel parses these rules, and initSaleModelToView inflates
 * one row per rule, placing timed-discount rows first. A scope JSON of product ids, together with
 * sale_type_id (0 all goods, 1 only listed goods, 2 all but listed goods), decides which
 * promotions and goods apply. A threshold row that is clicked is reported through
 * GoodsSalesSelectBack, and initPreferentialPic then works out whether the chosen rule is met and
 * how much it takes off.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsSaleModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsSaleRuleModel;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.GoodsSalesPromotionLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ErpGoodsSalesEntryHelper {

    /**
     * These constants are compared against two different fields. In the scope methods they match
     * sale_type_id (0 all goods, 1 listed goods, 2 all except listed goods). In
     * initSaleModelToView they match the rule's own saleType (0 threshold, 1 timed discount), and
     * there SALETYPEOTHER never matches.
     */
    private final int SALETYEPALL = 0;
    private final int SALETYPEPART = 1;
    private final int SALETYPEOTHER = 2;
    /**
     * Listener for row clicks, assigned only through setGoodsSalesSelectBack. Until it is
     * assigned, clicking a threshold row does nothing.
     */
    private GoodsSalesSelectBack goodsSalesSelectBack;

    /**
     * Receives the promotion that owns the clicked rule, found by saleId, together with the
     * clicked rule itself.
     */
    public interface GoodsSalesSelectBack{
        void selectRuleMessage(ErpGoodsSaleModel saleModel,ErpGoodsSaleRuleModel ruleModel);
    }

    /**
     * 初始化ScrollView itemView
     */
    public List<View> initSaleModelToView(FragmentActivity moduleFManager ,List<ErpGoodsSaleModel> mListSaleModel
            ,List<ErpGoodsSaleRuleModel> erpGoodsSaleRuleModels,ErpGoodsSaleRuleModel hasSelectRule,boolean showLine){
        // Threshold rows (type 0) are appended in input order, and timed-discount rows (type 1)
        // are inserted at index 0. Discount rows therefore come first, in reverse order: rules
        // [T1, D1, D2] give rows [D2, D1, T1]. A rule is dropped if its view could not be built
        // (null) or if its type is neither 0 nor 1.
        List<View> layoutList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(erpGoodsSaleRuleModels)){
            int length = erpGoodsSaleRuleModels.size();
            for(int i=0;i<length;i++){
                ErpGoodsSaleRuleModel erpGoodsSaleRuleModel = erpGoodsSaleRuleModels.get(i);
                if(erpGoodsSaleRuleModel != null){
                    int salesType = erpGoodsSaleRuleModel.getSaleType();
                    // The view is inflated before the type is checked, so a rule of any other type
                    // is built and then thrown away. setClick is always true here, so whether a
                    // row is clickable depends only on its type.
                    View view = initMessageSaleOverflowing(moduleFManager,mListSaleModel,erpGoodsSaleRuleModel,hasSelectRule,true,showLine);
                    if(view != null){
                        if(salesType == SALETYEPALL){
                            layoutList.add(view);
                        }else if(salesType == SALETYPEPART){
                            layoutList.add(0,view);
                        }
                    }
                }
            }
        }
        return layoutList;
    }

    /**
     * 初始化ErpGoodsSaleRuleModels
     */
    public List<ErpGoodsSaleRuleModel> initSaleRuleModels(List<ErpGoodsSaleModel> mListSaleModel){
        // The ordering matches initSaleModelToView: threshold promotions append all their rules,
        // and timed-discount promotions insert their rule block at index 0. For example,
        // [A(threshold, rules a0 a1), B(discount, b0)] gives [b0, a0, a1]. A promotion whose
        // activity type is not recognised contributes nothing.
        List<ErpGoodsSaleRuleModel> saleRuleModels = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(mListSaleModel)){
            for(ErpGoodsSaleModel erpGoodsSaleModel : mListSaleModel){
                int salesType = judgeSalesType(erpGoodsSaleModel);
                if(salesType == 0){
                    List<ErpGoodsSaleRuleModel> saleRuleItemModels = getSaleModelRulesModel(erpGoodsSaleModel);
                    saleRuleModels.addAll(saleRuleItemModels);
                }else if(salesType == 1){
                    List<ErpGoodsSaleRuleModel> saleRuleItemModels = getSaleModelRulesModel(erpGoodsSaleModel);
                    saleRuleModels.addAll(0,saleRuleItemModels);
                }
            }
        }

        return saleRuleModels;
    }

    /**
     * Parses sale_rule according to the promotion type, which is worked out again here. Each rule
     * gets the type, the owning promotion id and a tag of the form "<id>_<index>": promotion 12
     * with two threshold rules gives "12_0" and "12_1", and a discount always gives "<id>_0". The
     * tag is what initMessageSaleOverflowing compares to mark the selected row. Any exception
     * during parsing is printed, and the list keeps whatever rules were added before it.
     */
    private List<ErpGoodsSaleRuleModel> getSaleModelRulesModel(ErpGoodsSaleModel erpGoodsSaleModel){
        List<ErpGoodsSaleRuleModel> saleRuleItemModels = new ArrayList<>();
        if(erpGoodsSaleModel != null){
            int saleType = judgeSalesType(erpGoodsSaleModel);
            try{
                if(saleType == 0){
                    JSONArray saleRuleArray = JSONArray.parseArray(erpGoodsSaleModel.getSale_rule());
                    int length = saleRuleArray.size();
                    for(int j=0;j<length;j++){
                        JSONObject ruleJsonObject = saleRuleArray.getJSONObject(j);
                        ErpGoodsSaleRuleModel erpGoodsSaleRuleModel = ErpGoodsSaleRuleHelper.initSaleRuleModelToJson(ruleJsonObject);
                        erpGoodsSaleRuleModel.setSaleType(0);
                        erpGoodsSaleRuleModel.setSaleId(erpGoodsSaleModel.getId());
                        erpGoodsSaleRuleModel.setTag(erpGoodsSaleModel.getId()+"_"+j);
                        if(erpGoodsSaleRuleModel != null){
                            saleRuleItemModels.add(erpGoodsSaleRuleModel);
                        }
                    }
                }else if(saleType == 1){
                    JSONObject saleRuleObject = JSONObject.parseObject(erpGoodsSaleModel.getSale_rule());
                    ErpGoodsSaleRuleModel erpGoodsSaleRuleModel = ErpGoodsSaleRuleHelper.initSaleRuleModelToJson(saleRuleObject);
                    erpGoodsSaleRuleModel.setSaleType(1);
                    erpGoodsSaleRuleModel.setSaleId(erpGoodsSaleModel.getId());
                    erpGoodsSaleRuleModel.setTag(erpGoodsSaleModel.getId()+"_0");
                    if(erpGoodsSaleRuleModel != null) {
                        saleRuleItemModels.add(0,erpGoodsSaleRuleModel);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return saleRuleItemModels;
    }

    /**
     * 判断促销信息的类型
     */
    private int judgeSalesType(ErpGoodsSaleModel erpGoodsSaleModel){
        // Compares the activity type for exact equality with the two literal type names. It
        // returns 0 for threshold full-reduction/gift promotions and 1 for timed discounts. It
        // returns -1 for a null model, a null type or any other string, and callers then skip that
        // promotion.
        int salesType = -1;
        if(erpGoodsSaleModel != null){
            String activityType = erpGoodsSaleModel.getActivity_type();
            if(activityType!= null && activityType.equals("满减满送")){
                salesType = 0;
            }else if(activityType!= null && activityType.equals("限时打折")){
                salesType = 1;
            }
        }
        return salesType;
    }

    /**
     * 获得拥有商品打折的活动
     * @param erpGoodsSaleModels
     * @return
     */
    public List<ErpGoodsSaleModel> getIsDiscount(List<ErpGoodsSaleModel> erpGoodsSaleModels){
        // Returns null rather than an empty list when the input is empty or has no timed-discount
        // promotion, so callers must check for null. Matching promotions keep their input order.
        List<ErpGoodsSaleModel> results = null;
        if(CollectionUtils.isNotEmpty(erpGoodsSaleModels)){
            for(ErpGoodsSaleModel erpGoodsSaleModel : erpGoodsSaleModels){
                int salesType = judgeSalesType(erpGoodsSaleModel);
                if(salesType == 1){
                    if(results == null){
                        results = new ArrayList<>();
                    }
                    results.add(erpGoodsSaleModel);
                }
            }
        }
        return results;
    }

    /**
     * When salesList is empty or null, the bundle holds discount_tag 0 and an empty scope_goods.
     * Otherwise discount_tag is 1 and the ids are gathered per promotion: scope type 0 adds every
     * goods id, 1 adds the listed product ids, and 2 adds the goods not listed. Ids are appended
     * without removing duplicates. For example, goods [1,2,3] with a type-1 promotion scoped [2]
     * and a type-2 promotion scoped [3] give [2,1,2]. goodsList must be non-null whenever a type 0
     * or type 2 promotion is present.
     */
    public Bundle getDiscountScope(final List<ErpGoodsSaleModel> salesList , List<ErpGoodsModel> goodsList){
        Bundle bundle = new Bundle();
        bundle.putInt("discount_tag",0);
        bundle.putSerializable("scope_goods", (Serializable) new ArrayList<>());
        if(CollectionUtils.isNotEmpty(salesList)){
            bundle.putInt("discount_tag",1);
            List<Long> mScopeList = new ArrayList<>();
            for(ErpGoodsSaleModel erpGoodsSaleModel : salesList){
                int saleType = erpGoodsSaleModel.getSale_type_id();
                String scope = erpGoodsSaleModel.getSale_scope();
                List<Long> mNewScopeList = getScopeList(scope);
                if(saleType == 0){
                    for(ErpGoodsModel erpGoodsModel : goodsList){
                        mScopeList.add(erpGoodsModel.getId());
                    }
                }else if(saleType == 1){
                    mScopeList.addAll(mNewScopeList);
                }else if(saleType == 2){
                    for(ErpGoodsModel erpGoodsModel : goodsList){
                        if(!mNewScopeList.contains(erpGoodsModel.getId())){
                            mScopeList.add(erpGoodsModel.getId());
                        }
                    }
                }
            }
            bundle.putSerializable("scope_goods", (Serializable) mScopeList);
        }
        return bundle;
    }

    /**
     * 根据ErpGoodsSaleRuleModel生成itemView
     */
    private View initMessageSaleOverflowing(FragmentActivity moduleFManager ,final List<ErpGoodsSaleModel> erpGoodsSaleModels,final ErpGoodsSaleRuleModel erpGoodsSaleRuleModel,ErpGoodsSaleRuleModel hasSelectRule,boolean setClick,boolean showLine){
        // Inflates one row. Its badge and message text are chosen by the rule's saleType, and a
        // rule of any other type keeps the layout's default text. Any exception, such as a missing
        // view id, is printed and gives null, which initSaleModelToView skips. Only threshold
        // rules get a click listener; every other row is disabled.
        try {
            int saleType = erpGoodsSaleRuleModel.getSaleType();
            View view = LayoutInflater.from(moduleFManager).inflate(R.layout.act_goods_sales_item_layout,null);
            ImageView checkIv = (ImageView) view.findViewById(R.id.item_has_select_iv);
            GoodsSalesPromotionLayout salesPromotionTv = (GoodsSalesPromotionLayout) view.findViewById(R.id.goods_sales_type_tv);
            TextView mSaleMessageTv = (TextView) view.findViewById(R.id.goods_sales_item_message_tv);
            if(saleType == 0){
                salesPromotionTv.setSalesText(IworkerApplication.getContext().getResources().getString(R.string.erp_sales_full_reduction));
                mSaleMessageTv.setText(initFullReductionStr(erpGoodsSaleRuleModel.getRuleSring()));
            }else if(saleType == 1){
                salesPromotionTv.setSalesText(IworkerApplication.getContext().getResources().getString(R.string.erp_sales_at_discount));
                mSaleMessageTv.setText(initDiscountStr(erpGoodsSaleRuleModel.getRuleSring()));
            }
            ImageView mLineIv = (ImageView) view.findViewById(R.id.goods_sales_line_iv);
            if(showLine){
                mLineIv.setVisibility(View.VISIBLE);
            }else{
                mLineIv.setVisibility(View.GONE);
            }
            if(setClick && saleType == 0){
                // The selected row is found by tag equality, so when hasSelectRule is non-null its
                // tag must be non-null too. The check icon is only ever made visible here;
                // otherwise the layout default applies.
                if(hasSelectRule != null && hasSelectRule.getTag().equals(erpGoodsSaleRuleModel.getTag())){
                    checkIv.setVisibility(View.VISIBLE);
                }
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(goodsSalesSelectBack != null){
                            // Looks up the owning promotion by id in the list captured when the
                            // row was built, and reports the first match. If no promotion has that
                            // id, nothing is reported.
                            long saleId = erpGoodsSaleRuleModel.getSaleId();
                            for(ErpGoodsSaleModel erpGoodsSaleModel : erpGoodsSaleModels){
                                if(erpGoodsSaleModel.getId() == saleId){
                                    goodsSalesSelectBack.selectRuleMessage(erpGoodsSaleModel,erpGoodsSaleRuleModel);
                                    break;
                                }
                            }
                        }
                    }
                });
            }else{
                view.setEnabled(false);
            }
            mSaleMessageTv.setMaxLines(2);

            return view;
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the text piece by piece from whichever keys are present, and leaves out a piece whose
     * key is missing. A limit_roof of 1 switches the prefix to "per every", adds the "no cap"
     * suffix and is reused at the end. Numbers are appended as doubles. For example,
     * {limit_roof:1, limit_amount:100, limit_condition:0, discount_unit:0, discount:10} gives
     * 每满100.0元减10.0元  上不封顶. Any exception, including unparseable input, is printed and gives "".
     */
    public String initFullReductionStr(String saleRuleStr){
        try{
            JSONObject saleRule = JSONObject.parseObject(saleRuleStr);
            StringBuffer mShowStr = new StringBuffer();
            int roof = 0;
            if(saleRule.containsKey("limit_roof")){
                roof = saleRule.getIntValue("limit_roof");
            }
            if(saleRule.containsKey("limit_amount")){
                if(roof == 1){
                    mShowStr.append("每满");
                }else{
                    mShowStr.append("满");
                }
                mShowStr.append(saleRule.getDoubleValue("limit_amount"));
            }
            if(saleRule.containsKey("limit_condition")){
                int condition = saleRule.getIntValue("limit_condition");
                if(condition == 1){
                    mShowStr.append("件");
                }else if(condition == 0){
                    mShowStr.append("元");
                }
            }
            // The discount part appears only when both discount_unit and discount are present and
            // discount is positive. Unit 1 is shown as a rate (打X折) and unit 0 as a fixed amount
            // off (减X元).
            if(saleRule.containsKey("discount_unit")){
                int unit = saleRule.getIntValue("discount_unit");
                if(saleRule.containsKey("discount")){
                    double discount = saleRule.getDoubleValue("discount");
                    if(discount > 0){
                        if(unit == 1){
                            mShowStr.append("打");
                            mShowStr.append(discount);
                            mShowStr.append("折");
                        }else if(unit == 0){
                            mShowStr.append("减");
                            mShowStr.append(discount);
                            mShowStr.append("元");
                        }
                    }
                }
            }

            if(saleRule.containsKey("present_type")){
                int presentType = saleRule.getIntValue("present_type");
                if(presentType == 0){
                    mShowStr.append("  送赠品");
                }else if(presentType == 1){
                    mShowStr.append(" 送赠品任意搭配");
                }
            }
            if(roof == 1){
                mShowStr.append("  上不封顶");
            }

           return mShowStr.toString();
        }catch(Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获得 限时打折 显示的字符串
     * 减1.2元 / 打7.0折,限购3.0件
     */
    private String  initDiscountStr(String ruleStr){
        // If type is present but discount is missing, discount stays 0.0, so type 0 gives "打0.0折".
        // A type other than 0 or 1 adds no text.
        try {
            StringBuffer mShowStr = new StringBuffer();
            JSONObject saleRule = JSONObject.parseObject(ruleStr);
            if(saleRule.containsKey("type")){
                int type = saleRule.getIntValue("type");//type=0折扣模式,type=1固定模式

                double discount = 0.0d;
                if(saleRule.containsKey("discount")){
                    discount = saleRule.getDoubleValue("discount");
                }
                if(type == 1){
                    mShowStr.append("减");
                    mShowStr.append(discount);
                    mShowStr.append("元");
                }else if(type == 0){
                    mShowStr.append("打");
                    mShowStr.append(discount);
                    mShowStr.append("折");
                }
            }
            // The purchase limit is read from the key spelled "litmit_count" and is appended only
            // when it is above 0. Any exception is printed and the result is "".
            if(saleRule.containsKey("litmit_count")){
                double count =  saleRule.getDoubleValue("litmit_count");
                if(count > 0){
                    mShowStr.append("限购");
                    mShowStr.append(count);
                    mShowStr.append("件");
                }

            }
            return mShowStr.toString();
        }catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 筛选出满减满送类型的活动
     */
    public List<ErpGoodsSaleModel> getDifferentSalesPromotion(List<ErpGoodsSaleModel> erpGoodsSaleModels){
        // Returns null when the input is null. Otherwise it returns a new list holding only the
        // threshold promotions, in input order, skipping null elements.
        if(erpGoodsSaleModels != null){
            List<ErpGoodsSaleModel> fullReduction = new ArrayList<>();
            int length = erpGoodsSaleModels.size();
            for(int i=0;i<length;i++){
                ErpGoodsSaleModel erpGoodsSaleModel = erpGoodsSaleModels.get(i);
                if(erpGoodsSaleModel != null){
                    int type = judgeSalesType(erpGoodsSaleModel);
                    if(type == 0){
                        fullReduction.add(erpGoodsSaleModel);
                    }
                }
            }
            return fullReduction;
        }
        return erpGoodsSaleModels;
    }

    /**
     * 获得赠品机制的最大倍数
     */
    public int getGiftRoofTimes(ErpGoodsSaleRuleModel saleRuleModel,List<ErpGoodsModel> goodsModels){
        // The total is the cart value (price times cart count) when limit_condition is 0, and the
        // item count otherwise. Below the threshold the result is 0. With limit_roof 0 a met
        // threshold gives 1, and any other roof gives the whole multiple: threshold 100 with a
        // total of 250 gives 2. goodsModels must be non-null.
        double limitAmount = saleRuleModel.getLimit_amount();
        int limitUnit = saleRuleModel.getLimit_condition();
        int roof = saleRuleModel.getLimit_roof();
        double total = 0;
        int times = 0;
        for(ErpGoodsModel goodsModel : goodsModels){
            if(limitUnit == 0){
                total += goodsModel.getPrice()* goodsModel.getCartnNumber();
            }else{
                total += goodsModel.getCartnNumber();
            }
        }
        if(total >= limitAmount){
            if(roof == 0){
                times = 1;
            }else{
                times =(int) (total / limitAmount);
            }
        }

        return times;
    }

    /**
     * 根据Goods  &  List<ErpGoodsSaleModel> 筛选出本次商品的活动集合
     */
    public List<ErpGoodsSaleModel> getObtainSalesData(List<ErpGoodsSaleModel> salesList ,List<ErpGoodsModel> goodsList){
        // Keeps a promotion if it applies to at least one cart item. Scope type 0 always applies,
        // type 1 needs some goods id inside the scope, and type 2 needs some goods id outside it.
        // For example, with goods ids [5,6], a type-2 scope [5,6] is dropped but a type-2 scope
        // [5] is kept because 6 lies outside. Other types are dropped, input order is kept, and an
        // empty list comes back when either list is empty.
        List<ErpGoodsSaleModel> appropriateList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(salesList) && CollectionUtils.isNotEmpty(goodsList)){
            int size = salesList.size();
            for(int i=0;i<size;i++){
                ErpGoodsSaleModel erpGoodsSaleModel = salesList.get(i);
                String scope = erpGoodsSaleModel.getSale_scope();
                int saleType = erpGoodsSaleModel.getSale_type_id();
                List<Long> mScopeList = getScopeList(scope);
                if(saleType == SALETYEPALL){
                    appropriateList.add(erpGoodsSaleModel);
                }else if(saleType == SALETYPEPART){
                    boolean appropriate = false;
                    if(mScopeList != null){
                        for(ErpGoodsModel erpGoodsModel : goodsList){
                            long goodsId = erpGoodsModel.getId();
                            if(mScopeList.contains(goodsId)){
                                appropriate = true;
                                break;
                            }
                        }
                        if(appropriate){
                            appropriateList.add(erpGoodsSaleModel);
                        }
                    }
                }else if (saleType == SALETYPEOTHER){
                    boolean appropriate = false;
                    if(mScopeList != null){
                        for(ErpGoodsModel erpGoodsModel : goodsList){
                            long goodsId = erpGoodsModel.getId();
                            if(!mScopeList.contains(goodsId)){
                                appropriate = true;
                                break;
                            }
                        }
                        if(appropriate){
                            appropriateList.add(erpGoodsSaleModel);
                        }
                    }
                }
            }
        }

        return appropriateList;
    }

    /**
     * 根据商品id  &  List<ErpGoodsSaleModel> 筛选出本次商品的活动集合
     */
    public List<ErpGoodsSaleModel> getObtainSalesDataById(List<ErpGoodsSaleModel> salesList ,List<Long> goodsIds){
        // Applies the same rules as getObtainSalesData, but takes raw goods ids in place of goods
        // models.
        List<ErpGoodsSaleModel> appropriateList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(salesList) && CollectionUtils.isNotEmpty(goodsIds)){
            int size = salesList.size();
            for(int i=0;i<size;i++){
                ErpGoodsSaleModel erpGoodsSaleModel = salesList.get(i);
                String scope = erpGoodsSaleModel.getSale_scope();
                int saleType = erpGoodsSaleModel.getSale_type_id();
                List<Long> mScopeList = getScopeList(scope);
                if(saleType == SALETYEPALL){
                    appropriateList.add(erpGoodsSaleModel);
                }else if(saleType == SALETYPEPART){
                    boolean appropriate = false;
                    if(mScopeList != null){
                        for(Long goodsId : goodsIds){
                            if(mScopeList.contains(goodsId)){
                                appropriate = true;
                                break;
                            }
                        }
                        if(appropriate){
                            appropriateList.add(erpGoodsSaleModel);
                        }
                    }
                }else if (saleType == SALETYPEOTHER){
                    boolean appropriate = false;
                    if(mScopeList != null){
                        for(Long goodsId : goodsIds){
                            if(!mScopeList.contains(goodsId)){
                                appropriate = true;
                                break;
                            }
                        }
                        if(appropriate){
                            appropriateList.add(erpGoodsSaleModel);
                        }
                    }
                }
            }
        }

        return appropriateList;
    }

    /**
     * 解析活动范围中的商品id列表
     */
    private List<Long> getScopeList(String scope){
        // Expects a JSON array of objects and collects each object's product_id as a long. A blank
        // scope gives an empty list. A parse failure is printed and keeps the ids read so far, so
        // the result is never null.
        List<Long> mSkuList = new ArrayList<>();
        if(StringUtils.isNotBlank(scope)){
            try{
                JSONArray scopeArray = JSONArray.parseArray(scope);
                int scopeSize = scopeArray.size();
                if(scopeSize > 0){
                    for(int k=0;k<scopeSize;k++){
                        JSONObject scopeObject = scopeArray.getJSONObject(k);
                        long sku_id = scopeObject.getLongValue("product_id");
                        mSkuList.add(sku_id);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return mSkuList;
    }

    /**
     * 根据 scope规则 和 活动范围类型 控制显示哪些商品可以购买
     * @param erpGoodsModelist 商品列表
     * @param scope 规则Scope
     * @param saleType 活动范围类型
     * @return 店铺优惠规则 中 刷选出来的商品list
     */
    public List<ErpGoodsModel> initSelectSaleRuleGoods(List<ErpGoodsModel> erpGoodsModelist ,String scope,int saleType){
        // Filters the goods themselves, whereas getObtainSalesData keeps or drops whole
        // promotions. Type 0 keeps all goods, type 1 keeps the listed ones and type 2 keeps the
        // unlisted ones. Any other type, or an empty goods list, gives an empty list.
        List<ErpGoodsModel>  salesGoodsList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(erpGoodsModelist)){
            if(saleType == SALETYEPALL){
                salesGoodsList.addAll(erpGoodsModelist);
            }else if(saleType == SALETYPEPART){
                List<Long> mScopeList = getScopeList(scope);
                for(ErpGoodsModel erpGoodsModel : erpGoodsModelist){
                    if(mScopeList.contains(erpGoodsModel.getId())){
                        salesGoodsList.add(erpGoodsModel);
                    }
                }
            }else if(saleType == SALETYPEOTHER){
                List<Long> mScopeList = getScopeList(scope);
                for(ErpGoodsModel erpGoodsModel : erpGoodsModelist){
                    if(!mScopeList.contains(erpGoodsModel.getId())){
                        salesGoodsList.add(erpGoodsModel);
                    }
                }
            }
        }
        return salesGoodsList;
    }

    /**
     * 根据已经确定的店铺优惠规则 刷新减免提示信息
     * @param erpGoodsModelist  当前商品
     * @param hasSelectRule   已经确定的店铺优惠规则
     * @return has_meet 表示是否满足优惠条件, reduce_money 为减免金额
     */
    public Bundle initPreferentialPic(List<ErpGoodsModel> erpGoodsModelist , ErpGoodsSaleRuleModel hasSelectRule){
        // has_meet is always present. reduce_money is written only when both arguments are
        // non-null and nothing throws, and it stays 0 when the threshold is not met. The threshold
        // is compared with the summed total prices when condition is 0, and with the summed cart
        // counts when condition is 1.
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_meet",false);
        try{
            if(hasSelectRule != null && erpGoodsModelist != null){
                double amount = hasSelectRule.getLimit_amount();
                int condition = hasSelectRule.getLimit_condition();
                double discount = hasSelectRule.getDiscount();
                int discountUnit = hasSelectRule.getDiscount_unit();
                int roof = hasSelectRule.getLimit_roof();
                double preferentialMoney = 0;
                double totalPrices = 0;
                double cartNumber = 0;
                for(ErpGoodsModel erpGoodsModel : erpGoodsModelist){
                    // Total prices are summed even for the quantity condition, because a rate
                    // discount is always taken off the total price.
                    totalPrices += erpGoodsModel.getTotalPrices();
                    if(condition == 1){
                        cartNumber += erpGoodsModel.getCartnNumber();
                    }
                }

                if(condition == 0){
                    if(totalPrices >= amount){
                        bundle.putBoolean("has_meet",true);

                        if(discountUnit == 1){
                            // A rate counts in tenths: a discount of 8 on a total of 200 takes off
                            // (1-0.8)*200 = 40. With a fixed amount and roof 0 the discount is
                            // taken off once, so threshold 100, discount 20 and total 150 give 20.
                            // With roof 1 the fixed amount is multiplied by
                            // ErpNumberHelper.calculateGoodSalesPercentage applied to the
                            // total-to-threshold ratio. Any other roof value takes nothing off.
                            preferentialMoney += (1-discount/10) * totalPrices;
                        }else{
                            if(roof == 0){
                                preferentialMoney += discount;
                            }else if(roof == 1){
                                preferentialMoney += ErpNumberHelper.calculateGoodSalesPercentage(totalPrices/amount) * discount;
                            }
                        }
                    }
                }else if(condition == 1){
                    if(cartNumber >= amount){
                        bundle.putBoolean("has_meet",true);
                        if(discountUnit == 1){
                            preferentialMoney += (1-discount/10) * totalPrices;
                        }else{
                            if(roof == 0){
                                preferentialMoney += discount;
                            }else if(roof == 1){
                                preferentialMoney += ErpNumberHelper.calculateGoodSalesPercentage(cartNumber/amount) * discount;
                            }
                        }
                    }
                }
                bundle.putDouble("reduce_money",preferentialMoney);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        return bundle;
    }

    /**
     * A null argument is ignored, so this method cannot clear a listener once it is set.
     */
    public void setGoodsSalesSelectBack(GoodsSalesSelectBack selectBack){
        if(selectBack != null){
            goodsSalesSelectBack = selectBack;
        }
    }

    /**
     * 判断已选择的SaleModel 是否包含在goodsSaleModels中
     */
    public boolean toCompareGoodsSaleModel(List<ErpGoodsSaleModel> goodsSaleModels,ErpGoodsSaleModel hasSelectModel){
        // Compares promotions by id only and stops at the first match. It returns false when the
        // list is empty or null, or when hasSelectModel is null.
        boolean result = false;
        if(CollectionUtils.isNotEmpty(goodsSaleModels) && hasSelectModel != null){
            for(ErpGoodsSaleModel erpGoodsSaleModel : goodsSaleModels){
                if(erpGoodsSaleModel.getId() == hasSelectModel.getId()){
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

}
