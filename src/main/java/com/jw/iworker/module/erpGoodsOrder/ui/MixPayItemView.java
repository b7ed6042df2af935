/*
 * Builds one payment row for a mixed-payment screen from a layout with two divider lines, an icon,
 * a title and an amount field, configured from styleable attributes. The row starts off: gray icon
 * and title, amount field disabled and hidden. Each tap on the row flips payAmountEtEnable and
 * calls refreshViewStatus. Turning it on colors the icon and title, then shows, focuses and opens
 * the keyboard on the amount field. Turning it off grays them, clears the amount and hides the
 * field. The registered AmountEditTextChangeCallBack is how the owner learns to re-read
 * getPayAmount, both after edits made while the field has focus and after the amount is cleared.
 */
package com.jw.iworker.module.erpGoodsOrder.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.payManager.bean.PayConfig;

public class MixPayItemView extends RelativeLayout implements View.OnClickListener {

    private View toplineView;
    private View bottomlineView;
    private ImageView payLeftImg;
    private TextView payTitleTv;
    private EditText payAmountEt ;
    private ColorFilter grayColorFilter;   //灰色颜色过滤器
    private PayConfig payConfig;

    private AmountEditTextChangeCallBack callBack;

    private boolean payAmountEtEnable; //支付金额是否可编辑状态

    public MixPayItemView(Context context) {
        super(context);
        initView(context,null);
    }

    public MixPayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public MixPayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);

    }

    public MixPayItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);

    }

    private void initView(Context context, AttributeSet attrs){
        grayColorFilter = getGrayColorFilter();

        LayoutInflater.from(context).inflate(R.layout.mix_pay_item_layout,this);
        // With the one-argument constructor attrs is null, so every lookup below falls back to its
        // default: no title, hint or icon, top line hidden and bottom line shown.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MixPayItemView);
        toplineView = findViewById(R.id.top_line_view);
        bottomlineView = findViewById(R.id.bottom_line_view);
        payLeftImg = (ImageView)findViewById(R.id.pay_left_icon);
        payTitleTv = (TextView)findViewById(R.id.pay_title_tv);
        payAmountEt = (EditText)findViewById(R.id.pay_amount_et);

        // 自定义属性下标：0 顶部分割线，1 底部分割线，2 图标，3 标题，4 金额提示
        CharSequence titleTv = ta.getText(3);
        CharSequence amounthint = ta.getText(4);
        Drawable iconImg = ta.getDrawable(2);
        // The default arguments here decide the look when an attribute is not set: top divider
        // hidden, bottom divider shown.
        boolean showToplineView = ta.getBoolean(0,false);
        boolean showBottomlineView = ta.getBoolean(1,true);

        // The field starts disabled, and is hidden at the end of this method, to match
        // payAmountEtEnable being false, so the first tap turns the row on.
        payAmountEt.setEnabled(false);
        if(showToplineView){
            toplineView.setVisibility(VISIBLE);
        }else{
            toplineView.setVisibility(GONE);
        }

        if(showBottomlineView){
            bottomlineView.setVisibility(VISIBLE);
        }else{
            bottomlineView.setVisibility(GONE);
        }

        if(iconImg!=null){
            payLeftImg.setImageDrawable(iconImg);
            //设置默认是灰色
            setLeftIconGrayFilter(true);
        }

        if(titleTv!=null){
            payTitleTv.setText(titleTv);
            setPayTitleGrayColor();
        }

        if(amounthint!=null){
            payAmountEt.setHint(amounthint);
        }

        setEditTextAccuracy(payAmountEt);
        // The whole row is the click target, so a tap anywhere toggles the payment method rather
        // than only a tap on the field.
        setOnClickListener(this);

        payAmountEt.setVisibility(GONE);
    }

    /**
     * 设置支付参数是灰色tag
     */
    public void setPayTitleGrayColor(){
        payTitleTv.setTextColor(getResources().getColor(R.color.gray));
    }

    /**
     * 设置支付参数是黑色tag
     */
    public void setPayTitleBlackColor(){
        payTitleTv.setTextColor(getResources().getColor(R.color.text_black_color));
    }

    public void setLeftIconGrayFilter(boolean greyFilter) {
        //设置过滤
        if (greyFilter) {
            payLeftImg.setColorFilter(grayColorFilter);
        } else {
            payLeftImg.setColorFilter(null);
        }
    }

    private ColorMatrixColorFilter getGrayColorFilter() {
        final ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        final ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
        return grayColorFilter;
    }

    /**
     * Input rules come from ErpUtils; its change callback is forwarded only while the field has
     * focus, and both branches of the number check notify the listener, so any focused edit, valid
     * or not, reaches it.
     */
    private void setEditTextAccuracy(final EditText editText) {
        ErpUtils.setEditTextAccuracy(editText, 2, 7, new ErpUtils.EditTextCallBack() {
            @Override
            public void callBack(CharSequence charSequence) {

                //获得焦点时走回调函数
                if(editText.hasFocus()){
                    if (StringUtils.checkNumIsValid(charSequence + "")){
                        if(callBack!=null){
                            callBack.callBack();
                        }
                    }else{
                        if(callBack!=null){
                            callBack.callBack();
                        }

                    }
                }

            }
        });
    }

    public void setAmountEditTextChangeCallBack(AmountEditTextChangeCallBack callBack){
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before refreshing, so the view state always follows the toggled
        // value, e.g. false becomes true, which shows the field.
        payAmountEtEnable = !payAmountEtEnable;
        refreshViewStatus(payAmountEtEnable);
    }

    /**
     * 刷新View 显示
     */
    public void refreshViewStatus(boolean enable){
        payAmountEt.setEnabled(enable);
        //可用为黑色，不可用灰色
        if(enable){
            setLeftIconGrayFilter(false);
            setPayTitleBlackColor();
        }else{
            setLeftIconGrayFilter(true);
            setPayTitleGrayColor();
            //关闭如果有输入金额，则清除金额
            payAmountEt.setText("");
            if(callBack!=null){
                callBack.callBack();
            }
        }
        payAmountEt.setVisibility(!enable ? GONE:VISIBLE);
        //打开
        if(enable){
            // The field is made focusable before requestFocus so focus can land on it and the
            // keyboard opens on this input.
            payAmountEt.setFocusable(true);
            payAmountEt.setFocusableInTouchMode(true);
            payAmountEt.requestFocus();
            KeyBoardUtils.openKeybord(payAmountEt,getContext());
        }
    }

    public void setPayConfig(PayConfig payConfig) {
        this.payConfig = payConfig;
    }

    public PayConfig getPayConfig() {
        return payConfig;
    }

    /**
     * A blank field counts as 0; otherwise the text is parsed, so "12.50" gives 12.5.
     */
    public double getPayAmount(){
        return StringUtils.isNotBlank(payAmountEt.getText().toString())?
                Double.parseDouble(payAmountEt.getText()+""):0;
    }

    public boolean getPayAmountEtEnable(){
        return payAmountEtEnable;
    }

    /**
     * Setting a new title also resets its color to gray, whatever the current on/off state.
     */
    public void setPayTitle(String title) {
        if(title!=null){
            payTitleTv.setText(title);
            setPayTitleGrayColor();
        }
    }
    /*
        设置支付参数的提示Hint
     */
    public void setPayHintText(String hitText) {
        if(hitText!=null){
            payAmountEt.setHint(hitText);
        }
    }

    public interface AmountEditTextChangeCallBack{
        void callBack();
    }
}
