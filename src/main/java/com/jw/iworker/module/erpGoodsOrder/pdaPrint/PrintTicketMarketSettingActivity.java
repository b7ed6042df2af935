/*
 * Edits the marketing footer printed at the end of tickets: an on/off flag, a promotional text and
 * an image path. initData loads the stored bean, and text and image come back from child screens
 * through onActivityResult. saveAction writes a new bean under one storage key and clears the
 * static cache, so getPrintMarketInfo reloads from storage on its next call. Both this screen and
 * the print preview read the settings through that cached static accessor.
 */
package com.jw.iworker.module.erpGoodsOrder.pdaPrint;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.PrintMarketBean;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.publicModule.ui.ImageMultChoiceActivity;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ObjectSaveUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.io.File;
import java.util.List;

/**
 * 小票打印的营销设置界面
 */
public class PrintTicketMarketSettingActivity extends BaseActivity implements View.OnClickListener{


    /**sp中 打印营销模板key*/
    private static final String  PRINT_MARKET_INFO = "print_market_info";


    /**
     * 本地设置的广告语文字,以及图片路径
     */
    public  static PrintMarketBean  sPrintMarketBean;

    private CheckBox mCkIsStart;
    private ContentRelativeLayout mClMarketText;
    private ImageView mIvMarketImg;
    private TextView mTvMarketImgTip;
    private Button mBtnSave;

    /**
     * Local path of the chosen image; it is set from stored settings, from the image picker, or to
     * "" when the image is cleared.
     */
    private String imgPath;

    /**
     * Request codes let onActivityResult tell a text edit result from an image pick result.
     */
    public static final int REQUEST_CODE_GET_PHOTO = 10000;
    public static final int REQUEST_CODE_GET_TEXT = 10001;

    @Override
    protected int getActivityTag() {
        return R.integer.OtherTage;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_print_ticket_market_setting;
    }

    @Override
    protected void initView() {
        mCkIsStart = (CheckBox) findViewById(R.id.print_ticket_setting_start_flag_ck);
        mClMarketText = (ContentRelativeLayout) findViewById(R.id.print_ticket_setting_market_text_cl);
        mIvMarketImg = (ImageView) findViewById(R.id.print_ticket_setting_market_img_iv);
        mTvMarketImgTip = (TextView) findViewById(R.id.print_ticket_setting_market_img_tip_tv);
        mBtnSave = (Button) findViewById(R.id.print_ticket_setting_market_save_btn);

        setText("设置");
        setLeftDefault();
        mClMarketText.setRightTextColor(getResources().getColor(R.color.blue1_4a90e2));
        // "未填写" is the placeholder for no text; saveAction turns it back into an empty string, and
        // the editor is not given it as a starting value.
        mClMarketText.setRightTextViewText("未填写");


        mTvMarketImgTip.setText("点击 \"+\" 上传宣传二维码");


        //根据屏幕宽度设置 广告图片展示比例
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenWidth = metric.widthPixels;
        // Makes the image a square 89% of the screen width; for example, a 1080-pixel-wide screen
        // gives 1080 × 0.89 = 961.2, which the int cast makes 961 × 961.
        int width = (int) (screenWidth * 0.89);
        mIvMarketImg.setLayoutParams(new LinearLayout.LayoutParams(width, width));
    }

    @Override
    protected void initEvent() {
        mBtnSave.setOnClickListener(this);
        mClMarketText.setOnClickListener(this);
        mIvMarketImg.setOnClickListener(this);

        //长按图片 选择清除
        mIvMarketImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PromptManager.showTheCustomDialog(PrintTicketMarketSettingActivity.this, "是否清除图片", "提示", "确定", "取消",
                        new PromptManager.TheCustomInterface() {
                            @Override
                            public void onSureClick() {
                                try {
                                    //清除图片处理
                                    if(Build.VERSION.SDK_INT >= 16) {
                                        mIvMarketImg.setImageBitmap(null);
                                    }else{
                                        mIvMarketImg.setBackgroundDrawable(null);
                                    }
                                    // Runs on every SDK level, so the image bitmap is cleared
                                    // whichever branch ran above.
                                    mIvMarketImg.setImageBitmap(null);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                //清除字样修改
                                mTvMarketImgTip.setText("点击 \"+\" 上传宣传二维码");
                                // An empty path makes the preview screen hide its footer image
                                // after the next save.
                                imgPath = "";
                            }
                            @Override
                            public void onCloseClick() {
                            }
                        });
                return true;
            }
        });

    }

    @Override
    protected void initData() {
        // Goes through the cached accessor, so the last saved bean is shown even when storage was
        // read earlier by the preview screen.
        PrintMarketBean printMarketBean = getPrintMarketInfo(this);
        if(printMarketBean !=  null){
            //更新此时的状态
            mCkIsStart.setChecked(printMarketBean.isStart());
            mClMarketText.setRightTextViewText(printMarketBean.getMarketText());
            String marketImgPath = printMarketBean.getMarketImgPath();
            if(!TextUtils.isEmpty(marketImgPath)){
                // The path is kept even when the file is gone, so saving without picking a new
                // image keeps storing the missing path.
                imgPath = marketImgPath;
                File file = new File(marketImgPath);
                if(file.isFile() && file.exists()){
                    Glide.with(this).load(marketImgPath).centerCrop().into(mIvMarketImg);
                    mTvMarketImgTip.setText("点击图片可更换图片内容；长按图片可删除");
                }else{
                    ToastUtils.showShort("前一次设置的图片已不存在，请重新设置。");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.print_ticket_setting_market_text_cl:
                //跳转到 促销语编辑界面
                Intent intent = new Intent();
                intent.setClass(this, EditInformationActivity.class);
                intent.putExtra("title", "促销语");
                String marketText = mClMarketText.getText().toString();
                // Sends the current text only when it is real text, so the editor opens empty when
                // the placeholder is shown.
                if(!TextUtils.isEmpty(marketText) && !marketText.equals("未填写")){
                    intent.putExtra("value", marketText);
                }
                startActivityForResult(intent, REQUEST_CODE_GET_TEXT);
                break;
            case R.id.print_ticket_setting_market_img_iv:
                //选图片
                getPicFromGalley();

                break;
            case R.id.print_ticket_setting_market_save_btn:
                //进行保存处理
                saveAction();
                break;


        }
    }


    /**
     * 保存处理
     */
    private void saveAction() {
        String marketText = mClMarketText.getText().toString();
        // Treats the placeholder as empty text, so it is never stored as promotional text.
        if("未填写".equals(marketText)){
            marketText = "";
        }
        PrintMarketBean printMarketBean = new PrintMarketBean();
        // A fixed id of 1 and a fixed storage key mean each save replaces the single stored
        // setting.
        printMarketBean.setId(1);
        printMarketBean.setStart(mCkIsStart.isChecked());
        printMarketBean.setMarketText(marketText);
        printMarketBean.setMarketImgPath(imgPath);
        ObjectSaveUtils.saveObject(this, PRINT_MARKET_INFO,printMarketBean);
        // Clearing the cache after the write makes the next getPrintMarketInfo call read the saved
        // bean back from storage.
        sPrintMarketBean = null;
        ToastUtils.showShort("保存成功");
        finish();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result intent is read, so backing out of the editor without returning
        // data leaves the text as it was.
        if(requestCode == REQUEST_CODE_GET_TEXT && data != null){
            String content = data.getStringExtra("extra.param.obj.key");
            mClMarketText.setRightTextViewText(content);
        }
        if(requestCode == REQUEST_CODE_GET_PHOTO){
            //选中的图片由IworkerApplication保存
            List<FileItem> selectImages = IworkerApplication.getInstance().getSelctImages();
            if (selectImages != null && selectImages.size() > 0) {
                imgPath = selectImages.get(0).getmFilePath();
                Glide.with(this).load(imgPath).centerCrop().into(mIvMarketImg);
                mTvMarketImgTip.setText("点击图片可更换图片内容；长按图片可删除");
            }
        }
    }

    private void getPicFromGalley() {
        // With no SD card a toast is shown and the picker never opens.
        if (!FileUtils.checkSDCardExist()) {
            ToastUtils.showShort("没有SD卡");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, ImageMultChoiceActivity.class);
        // Asks the picker for a single image, matching the first-item read in onActivityResult.
        intent.putExtra("type", ImageMultChoiceActivity.MultipleChoiceType.SINGLE);
        startActivityForResult(intent, REQUEST_CODE_GET_PHOTO);
    }



    /**
     * 获取PrintMarketBean
     *
     */
    public static PrintMarketBean getPrintMarketInfo(Context context){

        // The second null check inside the lock stops two callers from both loading storage. If
        // the read throws or finds nothing, the cache stays null and the next call tries again.
        if(sPrintMarketBean == null){
            synchronized (PrintTicketMarketSettingActivity.class){
                if(sPrintMarketBean == null){
                    try{
                        PrintMarketBean printMarketBean = (PrintMarketBean) ObjectSaveUtils.getObject(context, PRINT_MARKET_INFO);
                        sPrintMarketBean = printMarketBean;
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }
        }
        return  sPrintMarketBean;
    }
}
