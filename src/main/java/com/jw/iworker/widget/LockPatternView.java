/*
 * A custom View for a 3x3 unlock pattern. Touch events add each dot whose drawn circle the finger
 * enters to an ordered list, and a matching boolean grid keeps any dot from being added twice. The
 * list and the grid drive onDraw, which rings every dot, fills the touched ones and joins them in
 * order with a line that trails to the finger while drawing. The listener hears cleared and start
 * on finger down, each added dot, and the whole pattern on finger up. Callers set Wrong mode to
 * tint the pattern with the wrong colour and call clearPattern to reset it.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码视图：手指依次划过 3x3 的点形成图案，抬起时把图案交给监听器。
 */
public class LockPatternView extends View {

    /**
     * Cell indices run from 0 to SIZE-1, and pattern digits run from 1 to SIZE*SIZE.
     */
    private static final int SIZE = 3;

    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_CORRECT = Color.parseColor("#2D8CF0");
    private static final int COLOR_WRONG = Color.parseColor("#F04134");

    /**
     * Dots are kept in the order they were touched. mDrawn mirrors them by grid position, so a
     * duplicate check is one array lookup.
     */
    private final List<Cell> mPattern = new ArrayList<Cell>();
    private final boolean[][] mDrawn = new boolean[SIZE][SIZE];
    private DisplayMode mDisplayMode = DisplayMode.Correct;
    private OnPatternListener mOnPatternListener;
    private boolean mInProgress = false;
    /**
     * The last touch point is drawn as the end of the trailing line while mInProgress is set; -1
     * means none.
     */
    private float mTouchX = -1;
    private float mTouchY = -1;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mLinePath = new Path();

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(2 * density);
        mDotPaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(4 * density);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * 图案中的一个点
     */
    public static class Cell {
        private final int row;
        private final int column;

        /**
         * There is one shared instance per position, so cells can be compared with == and of()
         * never allocates. A row or column outside 0..2 throws ArrayIndexOutOfBoundsException.
         */
        private static final Cell[][] sCells = new Cell[SIZE][SIZE];

        static {
            for (int i = 0; i < SIZE; i++) {
                for (int j = 0; j < SIZE; j++) {
                    sCells[i][j] = new Cell(i, j);
                }
            }
        }

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return sCells[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    /**
     * onDraw tells only Wrong apart; Correct and Animate are drawn the same way.
     */
    public enum DisplayMode {
        /** 正确/正在绘制 */
        Correct,
        /** 动画演示 */
        Animate,
        /** 错误 */
        Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        mOnPatternListener = onPatternListener;
    }

    /**
     * 图案转成字符串：按划过顺序记下每个点的序号(1-9)
     */
    public static String patternToString(List<Cell> pattern) {
        // Each dot becomes row*3 + column + 1, e.g. top-left, centre, bottom-right gives "159". A
        // null pattern yields an empty result.
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Cell cell : pattern) {
            sb.append(cell.getRow() * SIZE + cell.getColumn() + 1);
        }
        return sb.toString();
    }

    public void setDisplayMode(DisplayMode displayMode) {
        mDisplayMode = displayMode;
        invalidate();
    }

    public DisplayMode getDisplayMode() {
        return mDisplayMode;
    }

    public void clearPattern() {
        mPattern.clear();
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                mDrawn[i][j] = false;
            }
        }
        // The reset also returns the mode to Correct, so a Wrong display ends at the next finger
        // down.
        mDisplayMode = DisplayMode.Correct;
        mInProgress = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces a square using the smaller measured side. If that side is 0, the larger side is
        // used so the view does not collapse.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int size = Math.min(width, height);
        if (size <= 0) {
            size = Math.max(width, height);
        }
        setMeasuredDimension(size, size);
    }

    private float cellWidth() {
        // Each cell is a third of the padded content box. E.g. 300px wide with 15px padding on
        // each side gives 90px cells, centres at 60, 150 and 240, and a radius of 27.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    private float radius() {
        return Math.min(cellWidth(), cellHeight()) * 0.3f;
    }

    /**
     * 触点所在的点，没有命中返回 null
     */
    private Cell hitCell(float x, float y) {
        // The hit area is the drawn circle, so touches in the gaps between dots add nothing.
        // Circles at 0.3 of a cell never overlap, so at most one cell matches.
        float r = radius();
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                float dx = x - centerX(j);
                float dy = y - centerY(i);
                if (dx * dx + dy * dy <= r * r) {
                    return Cell.of(i, j);
                }
            }
        }
        return null;
    }

    /**
     * A dot passed a second time is ignored. The listener gets a copy, so later additions do not
     * change a list it keeps. Only dots under an actual touch event are added, so a fast stroke
     * can jump past a dot.
     */
    private void addCellIfNew(Cell cell) {
        if (cell == null || mDrawn[cell.getRow()][cell.getColumn()]) {
            return;
        }
        mDrawn[cell.getRow()][cell.getColumn()] = true;
        mPattern.add(cell);
        if (mOnPatternListener != null) {
            mOnPatternListener.onPatternCellAdded(new ArrayList<Cell>(mPattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false so the touch can go to its parents.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each finger down starts a fresh pattern. clearPattern runs before
                // onPatternStart, so listeners hear cleared and then start.
                clearPattern();
                if (mOnPatternListener != null) {
                    mOnPatternListener.onPatternCleared();
                }
                mInProgress = true;
                if (mOnPatternListener != null) {
                    mOnPatternListener.onPatternStart();
                }
                addCellIfNew(hitCell(x, y));
                mTouchX = x;
                mTouchY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mInProgress) {
                    addCellIfNew(hitCell(x, y));
                    mTouchX = x;
                    mTouchY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mInProgress) {
                    mInProgress = false;
                    invalidate();
                    // A finger up with no dot hit reports nothing, but the finger down has already
                    // cleared the previous pattern.
                    if (!mPattern.isEmpty() && mOnPatternListener != null) {
                        mOnPatternListener.onPatternDetected(new ArrayList<Cell>(mPattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel drops the partial pattern without reporting it as detected.
                if (mInProgress) {
                    clearPattern();
                    if (mOnPatternListener != null) {
                        mOnPatternListener.onPatternCleared();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Touched dots and the line share one colour: the wrong colour in Wrong mode, otherwise
        // the correct colour. Untouched rings use the normal colour.
        int activeColor = mDisplayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;
        float r = radius();
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                boolean drawn = mDrawn[i][j];
                mCirclePaint.setColor(drawn ? activeColor : COLOR_NORMAL);
                canvas.drawCircle(centerX(j), centerY(i), r, mCirclePaint);
                if (drawn) {
                    mDotPaint.setColor(activeColor);
                    // The filled inner dot has a third of the ring radius.
                    canvas.drawCircle(centerX(j), centerY(i), r / 3f, mDotPaint);
                }
            }
        }
        if (!mPattern.isEmpty()) {
            mLinePaint.setColor(activeColor);
            mLinePath.reset();
            for (int k = 0; k < mPattern.size(); k++) {
                Cell cell = mPattern.get(k);
                float cx = centerX(cell.getColumn());
                float cy = centerY(cell.getRow());
                if (k == 0) {
                    mLinePath.moveTo(cx, cy);
                } else {
                    mLinePath.lineTo(cx, cy);
                }
            }
            // The segment to the finger is drawn only while drawing is in progress, so after
            // release the line ends at the last dot.
            if (mInProgress && mTouchX >= 0 && mTouchY >= 0) {
                mLinePath.lineTo(mTouchX, mTouchY);
            }
            canvas.drawPath(mLinePath, mLinePaint);
        }
    }
}
