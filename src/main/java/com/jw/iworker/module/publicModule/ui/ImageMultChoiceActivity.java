/*
 * Shows the device's local images in a grid and lets the user pick them, either one at a time or
 * up to max_count, then hands the selection to the application object. initEvent creates the
 * selection list, gives it to ImageMultAdapter, loads images through LocalImageObtain and routes
 * taps to setSelection. setSelection updates the list, the adapter's selected list, count and the
 * checkmark on the visible cell. Confirm stores the list through
 * IworkerApplication.setSelectImages and returns RESULT_OK with an empty intent. The back key and
 * the left button return RESULT_CANCELED.
 */
package com.jw.iworker.module.publicModule.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.adapter.ImageMultAdapter;
import com.jw.iworker.util.LocalImageObtain;
import com.jw.iworker.util.Logger;
import com.jw.iworker.util.ToastUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 多图选择页面
 *
 */
public class ImageMultChoiceActivity extends BaseActivity {
    public static final String MAX_COUNT = "max_count";
    private GridView gridView;
    private ImageMultAdapter imageMultAdapter;
    /**
     * 已选中图片的数量
     */
    private int count;
    private ArrayList<FileItem> mPositionSelect;
    private MultipleChoiceType mMultipleChoiceType;
    /**
     * Replaced in initView by the MAX_COUNT extra, which falls back to 10.
     */
    private int max_count = 10; //最多允许选择多少张图片
    /**
     * Grid position of the last selected cell, used in single mode to clear its checkmark; -1
     * means nothing has been selected yet.
     */
    private int mSingleChoiceLastPosition = -1;

    public ImageMultChoiceActivity() {
        this.mMultipleChoiceType = MultipleChoiceType.MULT;
    }

    @Override
    protected int getActivityTag() {
        return R.integer.ImageMultChoiceActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.image_mult_choice;
    }

    @Override
    protected void initView() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        setRightText(R.string.is_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //点击确定之后把选中的图片交给应用并返回
                if (count > max_count) {
                    ToastUtils.showShort("只能选择" + max_count + "张图片");
                } else {
                    Intent intent = new Intent();
                    IworkerApplication.getInstance().setSelectImages(mPositionSelect);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        setText("选择图片");
        gridView = (GridView) findViewById(R.id.gridView);
        max_count = getIntent().getIntExtra(MAX_COUNT, 10);
    }

    @Override
    protected void initEvent() {


        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), "file path", "name", "hha");
        } catch (FileNotFoundException e) {
            Logger.v("FileNotFoundException");
        }
        // Without a "type" extra the constructor's MULT mode stays in effect.
        if (getIntent().hasExtra("type")) {
            mMultipleChoiceType = (MultipleChoiceType) getIntent().getSerializableExtra("type");

        }
        //记录选中的图片
        mPositionSelect = new ArrayList<>();
        imageMultAdapter = new ImageMultAdapter(getApplicationContext());

        //把选中的image传递到适配器里面
        imageMultAdapter.setSelectImageInfos(mPositionSelect);
        gridView.setAdapter(imageMultAdapter);
        LocalImageObtain.getInstance(getApplicationContext()).getImage(new LocalImageObtain.ResultInvoke() {
            @Override
            public void invoke(List<FileItem> fileInfos) {
                if (fileInfos != null) {
                    imageMultAdapter.refresh(fileInfos, true);
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mMultipleChoiceType == MultipleChoiceType.MULT) {
                    FileItem item = (FileItem) imageMultAdapter.getItem(position);
                    //最多选择max_count张，已选中的仍可取消
                    if (count > max_count - 1 && !mPositionSelect.contains(item)) {
                        ToastUtils.showShort("只能选择" + max_count + "张图片");
                    } else {
                        setSelection(item, position, true);

                    }
                } else {
                    // Single mode has no count check, because setSelection replaces the previous
                    // choice.
                    setSelection((FileItem) imageMultAdapter.getItem(position), position, false);
                }


            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 点击一个item之后改变当前视图状态
     * 选中或者取消选中
     */
    private void setSelection(FileItem pFileItem, int position, boolean isMult) {

        // A tap on an image not yet chosen selects it; in single mode the previous checkmark and
        // list are cleared first. A tap on an image already chosen deselects it in both modes.
        if (!mPositionSelect.contains(pFileItem)) {
            if (!isMult && mSingleChoiceLastPosition != -1) {
                updateView(mSingleChoiceLastPosition, false);
                mPositionSelect.clear();
            }

            mSingleChoiceLastPosition = position;
            mPositionSelect.add(pFileItem);
            // The adapter's selected list is updated in step with mPositionSelect so that redrawn
            // cells can reflect the selection.
            imageMultAdapter.getSelectedPositionList().add(pFileItem);
            updateView(position, true);
        } else {
            mPositionSelect.remove(pFileItem);
            imageMultAdapter.getSelectedPositionList().remove(pFileItem);
            updateView(position, false);
        }
        count = mPositionSelect.size();
    }

    private void updateView(int index, boolean isDisplay) {
        // getChildAt takes an index among the visible children, so the first visible position is
        // subtracted. A cell scrolled off screen yields null, and only the lists change.
        View v = gridView.getChildAt(index - gridView.getFirstVisiblePosition());
        if (v != null) {
            ImageView okImageView = (ImageView) v.findViewById(R.id.okImageView);
            okImageView.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * 选择类型  单选或者多选
     */
    public enum MultipleChoiceType {
        /**
         * Chosen by the caller through the "type" extra; SINGLE keeps at most one image selected.
         */
        SINGLE, MULT
    }
}
