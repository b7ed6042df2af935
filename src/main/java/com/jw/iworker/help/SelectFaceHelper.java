/*
 * Builds an emoji grid inside a given ViewGroup and reports picks through OnFaceOprateListener.
 * initFaces fills two parallel lists from EmojiParser's face names: mTokens holds each "[name]"
 * token and mDisplays holds the parsed text shown in the cell, with one delete entry added last.
 * The adapter shows mDisplays and the click listener reads mTokens at the same position, so both
 * lists must keep the same length and order.
 */
package com.jw.iworker.help;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.emoji.EmojiParser;
import com.jw.iworker.util.emoji.ParseEmojiMsgUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天的表情面板：放在faceView(ViewGroup)中，点表情插入"[名称]"，最后一格为删除
 */
public class SelectFaceHelper {

    private static final int COLUMNS = 7;
    /**
     * Label of the trailing delete cell.
     */
    private static final String DELETE_TEXT = "\u232B";

    public interface OnFaceOprateListener {
        void onFaceSelected(SpannableString spanEmojiStr);

        void onFaceDeleted();
    }

    private final Context mContext;
    private OnFaceOprateListener mListener;
    private final List<String> mTokens = new ArrayList<>();
    private final List<String> mDisplays = new ArrayList<>();

    public SelectFaceHelper(Context context, View faceView) {
        mContext = context;
        initFaces();
        // Existing children are removed and replaced by the grid; a faceView that is not a
        // ViewGroup gets nothing added.
        if (faceView instanceof ViewGroup) {
            ((ViewGroup) faceView).removeAllViews();
            ((ViewGroup) faceView).addView(createGridView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setFaceOpreateListener(OnFaceOprateListener listener) {
        mListener = listener;
    }

    private void initFaces() {
        EmojiParser parser = EmojiParser.getInstance(mContext);
        for (String name : EmojiParser.getFaceNames()) {
            String token = "[" + name + "]";
            mTokens.add(token);
            mDisplays.add(parser.parseEmoji(token));
        }
        // A null token marks the delete cell, and adding it after every face keeps it as the last
        // cell.
        mTokens.add(null);
        mDisplays.add(DELETE_TEXT);
    }

    private GridView createGridView() {
        GridView gridView = new GridView(mContext);
        gridView.setNumColumns(COLUMNS);
        gridView.setBackgroundColor(Color.WHITE);
        int padding = ViewUtils.dip2px(mContext, 8);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setVerticalSpacing(padding);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mDisplays.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the token, so the delete cell's item is null.
                return mTokens.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled TextView when the grid passes one, and sets gravity, size and
                // text again each time.
                TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                textView.setText(mDisplays.get(position));
                return textView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are ignored while no listener is set; setFaceOpreateListener can be
                // called at any time after construction.
                if (mListener == null) {
                    return;
                }
                String token = mTokens.get(position);
                if (token == null) {
                    mListener.onFaceDeleted();
                } else {
                    int size = ViewUtils.dip2px(mContext, 20);
                    // Turns the token into a spannable, passing 20 dp converted to pixels, which
                    // differs from the 24 sp text used in the grid cells.
                    mListener.onFaceSelected(ParseEmojiMsgUtil.getExpressionString(mContext, token, size));
                }
            }
        });
        return gridView;
    }
}
