/*
 * Lets the user pick the image upload quality from four rows, each with a check image marking the
 * current choice. The choice is kept as one of the four PIC_LEAVE_* strings under the
 * "picture_type" preference, and initData reads it to show the matching check. Tapping a row
 * passes the level to ImageUtils.setCompressQualityType, stores it, returns it to the caller as an
 * OK result and closes the screen.
 */
package com.jw.iworker.module.more.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.PreferencesUtils;

public class PictureSetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These strings are both the stored preference value and the value in the result extra, so
     * changing them stops earlier saved values from matching any level.
     */
    public static final String PIC_LEAVE_AUTO = "自动";
    public static final String PIC_LEAVE_H = "高";
    public static final String PIC_LEAVE_M = "中";
    public static final String PIC_LEAVE_L = "低";
    private RelativeLayout picAutomationLay;
    private RelativeLayout picAdvancedLay;
    private RelativeLayout picMediumLay;
    private RelativeLayout picLowLay;
    /**
     * The currently selected level, always one of the PIC_LEAVE_* constants once set here.
     */
    private String pirtureType;
    private ImageView picAuImg;
    private ImageView picAdImg;
    private ImageView picImg;
    private ImageView lowImg;

    @Override
    protected int getActivityTag() {
        return R.integer.PictureSetActivity;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_picture_set;
    }
    @Override
    protected void initView() {
        picAutomationLay=(RelativeLayout) findViewById(R.id.picAutomationLay);
        picAdvancedLay=(RelativeLayout) findViewById(R.id.picAdvancedLay);
        picMediumLay=(RelativeLayout) findViewById(R.id.picMediumLay);
        picLowLay=(RelativeLayout) findViewById(R.id.picLowLay);
        picAuImg= (ImageView) findViewById(R.id.picAuImg);
        picAdImg= (ImageView) findViewById(R.id.picAdImg);
        picImg= (ImageView) findViewById(R.id.picImg);
        lowImg= (ImageView) findViewById(R.id.lowImg);
    }

    @Override
    protected void initEvent() {
        picAutomationLay.setOnClickListener(this);
        picAdvancedLay.setOnClickListener(this);
        picMediumLay.setOnClickListener(this);
        picLowLay.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // With nothing stored, PIC_LEAVE_AUTO is assumed.
        pirtureType = (String) PreferencesUtils.getPreferenceValue("picture_type",PIC_LEAVE_AUTO);
        setText(R.string.is_uploadingImageQulity);
        setLeftDefault();
        ImageShow();
    }
    /**
     * Makes only the matching check visible and changes no other check; a stored value matching
     * none of the four shows no check at all.
     */
    private void ImageShow(){
        if(pirtureType.equals(PIC_LEAVE_AUTO)){
            picAuImg.setVisibility(View.VISIBLE);
        }
        else if(pirtureType.equals(PIC_LEAVE_H)){
            picAdImg.setVisibility(View.VISIBLE);
        }
        else if(pirtureType.equals(PIC_LEAVE_M)){
            picImg.setVisibility(View.VISIBLE);
        }
        else if(pirtureType.equals(PIC_LEAVE_L)){
            lowImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.picAutomationLay:
                // Each case passes the same constant to ImageUtils and to showDraw, keeping the
                // compression setting and the stored preference in step.
                ImageUtils.setCompressQualityType(PIC_LEAVE_AUTO);
                showDraw((RelativeLayout) v,PIC_LEAVE_AUTO);
                break;
            case R.id.picAdvancedLay:
                ImageUtils.setCompressQualityType(PIC_LEAVE_H);
                showDraw((RelativeLayout) v,PIC_LEAVE_H);
                break;
            case R.id.picMediumLay:
                ImageUtils.setCompressQualityType(PIC_LEAVE_M);
                showDraw((RelativeLayout) v,PIC_LEAVE_M);
                break;
            case R.id.picLowLay:
                ImageUtils.setCompressQualityType(PIC_LEAVE_L);
                showDraw((RelativeLayout) v,PIC_LEAVE_L);
                break;
        }

    }
    private void VisibleSet(){
        picAuImg.setVisibility(View.GONE);
        picAdImg.setVisibility(View.GONE);
        picImg.setVisibility(View.GONE);
        lowImg.setVisibility(View.GONE);
    }
        /**
         * The parameter shadows the field of the same name and holds whichever row was tapped.
         * Child index 2 of that row is taken as its check image, so each row's layout must keep
         * the check at that position.
         */
        public void showDraw(RelativeLayout picAdvancedLay, String pictureType){
        VisibleSet();
        picAdvancedLay.getChildAt(2).setVisibility(View.VISIBLE);
            pirtureType = pictureType;
            // Saved before finishing, so the next time this screen opens it shows the new choice.
            PreferencesUtils.putPreferenceValue("picture_type", pirtureType);
        Intent intent=new Intent();
            // The caller receives the level under "extra.param.type.key" with RESULT_OK, and
            // finish closes the screen straight after a single tap.
            intent.putExtra("extra.param.type.key", pirtureType);
        setResult(RESULT_OK,intent);
        finish();
    }

}
