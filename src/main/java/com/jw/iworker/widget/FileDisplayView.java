/*
 * A vertical LinearLayout that lists file attachments, building one row per URL in code. Each row
 * has an icon chosen from the file name and a single-line name label. Tapping a row wraps its URL
 * and name in a PostFile, stores it on the application singleton and opens FileViewActivity.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.module.documenCenter.ui.FileViewActivity;
import com.jw.iworker.widget.relativeUtils.TitleImageLayout;

/**
 * 附件列表：每个附件一行（类型图标 + 文件名），点击打开文件预览
 */
public class FileDisplayView extends LinearLayout {

    public FileDisplayView(Context context) {
        this(context, null);
    }

    public FileDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * 追加附件，urls[i] 与 names[i] 为同一个文件
     */
    public void addFile(String[] urls, String[] names) {
        // Rows are appended, so rows from an earlier call stay and calling twice lists the files
        // twice.
        if (urls == null) {
            return;
        }
        for (int i = 0; i < urls.length; i++) {
            // names may be null or shorter than urls. A missing name becomes null, and the row is
            // still added with that null name and the icon picked for it.
            String name = names != null && i < names.length ? names[i] : null;
            addView(createFileItem(urls[i], name));
        }
    }

    private View createFileItem(String url, String name) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are dp converted to pixels: 8dp padding and a 32dp icon, e.g. 16px and 64px at
        // density 2.
        int padding = (int) (8 * density);
        item.setPadding(0, padding, 0, padding);

        ImageView icon = new ImageView(getContext());
        icon.setImageResource(TitleImageLayout.getFileResId(name));
        int iconSize = (int) (32 * density);
        item.addView(icon, new LayoutParams(iconSize, iconSize));

        TextView text = new TextView(getContext());
        text.setText(name);
        text.setSingleLine(true);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setTextColor(getResources().getColor(R.color.black_333));
        // Zero width with weight 1 lets the name take all the width left after the icon and its
        // margin.
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        textParams.leftMargin = padding;
        item.addView(text, textParams);

        // One PostFile is built per row and captured by the listener, so each click sends that
        // row's own file.
        final PostFile postFile = new PostFile();
        postFile.setFile_original(url);
        postFile.setFilename(name);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), FileViewActivity.class);
                // 文件通过 Application 传给预览界面
                IworkerApplication.getInstance().setFilesModel(postFile);
                // The model is stored before startActivity, so it is already in place when the
                // preview screen starts.
                getContext().startActivity(intent);
            }
        });
        return item;
    }
}
