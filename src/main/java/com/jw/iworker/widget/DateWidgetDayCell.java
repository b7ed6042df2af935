/*
 * Draws one day of a calendar grid as a custom View: a background fill, a selection bitmap or a
 * today border, small icons for schedule counts, coloured task dots, the day number and a bottom
 * line. A caller builds each cell with its pixel size, then feeds it with setDate and
 * setDataShedule and may register an OnItemClick listener. onDraw stacks these layers in a fixed
 * order, and every helper reads the shared rect and Paint that onDraw prepares. The bitmaps are
 * static and so shared by every cell: the constructor decodes them when none are loaded or the
 * cell size changes, and recycleBitmap releases them. Touch and key events set a pressed flag and
 * call the listener.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.db.model.New.ScheduleIndex;
import com.jw.iworker.util.FileUtils;

import java.util.Calendar;

/**
 * Display and handle a single day
 */
public class DateWidgetDayCell extends View {
	private static final String TAG = DateWidgetDayCell.class.getSimpleName();
	/**
	 * Colours are ARGB ints in 0xAARRGGBB form; iColorBkgToday and iColorBkg feed getColorBkg, and
	 * iColorText is the normal day-number colour.
	 */
	public static final int iColorBkgToday = 0xFFFFFFFF;

	public static final int iColorText = 0xFF3D3D3D;
	public static final int iColorTextAlpha = 0x33293649;
	public static final int iColorTextToday = 0xFFFFFFFF;
	public static final int iColorBkg = 0xFFFFFFFF;
	public static final int iColorTextSelected = 0xFFFFFFFF;

    public static final int iColorRoundBg = 0xFF293649;

	public static final int iColorTextFocused = 0xFF221100;
	public static final int iColorBkgFocusLight = 0xFFFF0000;
	public static final int iColorBkgFocusDark = 0xFF00FF00;
	public static final int iColorBkgHoliday = 0xFFAAAAAA;
	public static final int iColorBkgSelectedDark = 0xFF7389A5;
	public static final int iColorBkgSelectedLight = 0xFF0071E3;

	/**
	 * Duration in milliseconds for the press fade in startAlphaAnimIn; it is a mutable static, so
	 * changing it affects the next animation of every cell.
	 */
	public static int ANIM_ALPHA_DURATION = 500;

	private final static int mColorBlack = 0XFF000000;
	private final static int mColorWhite = 0XFFFFFFFF;
	private final static int mColorLineWhite = 0XFFE9E9EC;
	private final static int mColorGray = 0XFF888888;
	private final static int mColorLineGray = 0XFF9FA2AC;
	/**
	 * mColorBlue_Top and mColorBlue_Bottom are the stops of the selection gradient, and
	 * mColorBlue_Bottom is also the selected fill in getColorBkg.
	 */
	private final static int mColorBlue_Center = 0XFF2E86E8;
	public final static int mColorBlue_Top = 0XFF61A7ED;
	public final static int mColorBlue_Bottom = 0XFF0071E3;
    private static final int mIsHolidayTextColor=0xFFA0A0A0;

	/**
	 * These equal Calendar.SATURDAY (7) and Calendar.SUNDAY (1).
	 */
	public final static int DEFALT_SATURDAY = Calendar.SATURDAY;
	public final static int DEFALT_SUNDAY = Calendar.SUNDAY;
	private Resources mResources = null;

	/**
	 * One Paint reused by every draw step, so each step must set the colour, shader and alpha it
	 * needs; setColor also replaces the alpha, which clears the inactive-month dimming before the
	 * next fill.
	 */
	private Paint pt = new Paint();
	/**
	 * Filled with the view bounds at the start of onDraw; every draw helper reads it, so they only
	 * give correct output when called from onDraw.
	 */
	private RectF rect = new RectF();
	/**
	 * Text of the day number, built by setDate; empty until setDate is called.
	 */
	private String sDate = "";

	/**
	 * Alpha out of 255 for days outside the active month: 51 / 255 is 20% opacity.
	 */
	private int iAlphaInactiveMonth = 51;
	private int iDateYear = 0;
	/**
	 * Passed straight to Calendar.MONTH in getDate, so it follows Calendar's zero-based month
	 * numbering (0 = January).
	 */
	private int iDateMonth = 0;
	private int iDateDay = 0;
	private int iDayOfWeek = 0;
    private String mIsHolidayName;
	private boolean bSelected = false;
	private boolean bIsActiveMonth = false;
	private boolean bToday = false;
	/**
	 * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; IsViewFocused treats it like real
	 * focus.
	 */
	private boolean bTouchedDown = false;
    /**
     * Greys the day number in getTextColor, unless the cell is selected or today.
     */
    private boolean mIsRestDay=false;//是否是假日
	/**
	 * Callback fired by doItemClick on a touch release or on a DPAD-center or Enter key press.
	 */
	public interface OnItemClick {
		public void OnClick(DateWidgetDayCell cell);
	}

	private OnItemClick itemClick = null;

	/**
	 * Static, so one copy serves every cell; it also guards the reload in the constructor, since
	 * its null state and size decide whether the whole set is decoded again.
	 */
	private static Bitmap sNormalBitmap = null;
	private static Bitmap sSelectBitmap;
	private static Bitmap sCrrentDayBitmap;
	private static Bitmap sBottomLineBitmap;// 底部边栏

	private static Bitmap sTaskPointWhiteBitmap;
	private static Bitmap sTaskPointBitmap;
	private static Bitmap sTaskPointGrayBitmap;

	private static Bitmap mGreenPointBit, mBluePointBit, mRedPointBit, mTaskFlowBit, mLeaveBit;

	private static Bitmap sSmallAttendBitmap;

	private static Bitmap sSmallDayWorkPlanBitmap;
	private static Bitmap sSmallWeekWorkPlanBitmap;
	private static Bitmap sSmallMonthWorkPlanBitmap;

	/**
	 * Null means the cell draws no logos and no task dots.
	 */
	private ScheduleIndex mScheduleNewData;// 日程数据

	/**
	 * Pixel sizes read from dimension resources in the constructor; mTextSize sets the size of the
	 * day number.
	 */
	private float mTextSize, mMarginBottom, mRoundDocR;

	private float mLineWidth, mLineMargin, density;
	/**
	 * Compared with getAll_task_state and getAll_taskflow_state in drawItemPoint to choose the dot
	 * colour.
	 */
	public static final int TASK_STATE_HAS_UNCOMPLETE = 0;// 有未完成的
	public static final int TASK_STATE_HAS_ALL_COMPLETE = 1;// 全部完成
	public static final int TASK_STATE_HAS_OVERTIME = 2;// 有逾期项

	/**
	 * iWidth and iHeight are pixels, truncated to int for both the layout params and the bitmap
	 * scaling, e.g. 102.7 becomes 102.
	 */
	public DateWidgetDayCell(Context context, float iWidth, float iHeight) {
		super(context);
		mResources = context.getResources();
		DisplayMetrics dm = mResources.getDisplayMetrics();
		density = dm.density;

		mTextSize = mResources.getDimension(R.dimen.font_size_14sp);
		mMarginBottom = mResources.getDimension(R.dimen.activity_8dp);
		mRoundDocR = mResources.getDimension(R.dimen.item_red_point);
		mLineWidth = mResources.getDimension(R.dimen.activity_two);
		mLineMargin = mResources.getDimension(R.dimen.zero);
		// Lets focus reach the cell, which is what routes key presses to onKeyDown and redraws
		// through onFocusChanged.
		setFocusable(true);
		setLayoutParams(new LinearLayout.LayoutParams((int) iWidth, (int) iHeight));

		// 位图为所有日期格共享，只加载一次
		if (sNormalBitmap == null || sNormalBitmap.getWidth() != (int) iWidth || sNormalBitmap.getHeight() != (int) iHeight) {
			// All static bitmaps are decoded together, guarded by sNormalBitmap and its size.
			// The background and line bitmaps are scaled to the cell's iWidth/iHeight, and are
			// decoded again when a cell is created at a different size.
			sNormalBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_jw_schdule_nomal_bg),(int) iWidth, (int) iHeight, false);
			sSelectBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_jw_schdule_select_bg),(int) iWidth, (int) iHeight, false);
			sCrrentDayBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_jw_schedule_current_day_bg),(int) iWidth, (int) iHeight, false);
			// Scaled to the full cell width but one pixel tall, so drawLine can place it on the
			// last pixel row.
			sBottomLineBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_jw_schedule_line),(int) iWidth, 1, false);
			// Point and logo bitmaps keep their natural size; the draw code centres them from
			// their own widths.
			sTaskPointBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_jw_schedule_black_point));
			sTaskPointWhiteBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_jw_schedule_white_point));
			sTaskPointGrayBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_jw_schedule_gray_point));

			mGreenPointBit = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.iworker_schedule_green_point));
			mBluePointBit = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.iworker_schedule_blue_point));
			mRedPointBit = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.iworker_schedule_red_point));
			sSmallAttendBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jw_attend_small_logo));
			sSmallDayWorkPlanBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jw_day_workplan_small_logo));
			sSmallWeekWorkPlanBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jw_week_workplan_small_logo));
			sSmallMonthWorkPlanBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jw_month_workplan_small_logo));

			mTaskFlowBit = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.iworker_schedule_taskflow_point));
			mLeaveBit = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.iworker_schedule_leave_point));

		}
	}

	/**
	 * Does not invalidate, so new schedule data shows only on the next redraw.
	 */
	public void setDataShedule(ScheduleIndex mScheduleNewData) {
		this.mScheduleNewData = mScheduleNewData;
	}

	public ScheduleIndex getSchduleInex() {
		return mScheduleNewData;
	}

	public boolean getSelected() {
		return bSelected;
	}

	/**
	 * Redraws only when the value changes; super is not called, so View's own selected state is
	 * left as it was.
	 */
	@Override
	public void setSelected(boolean bEnable) {

		if (bSelected != bEnable) {
			bSelected = bEnable;
			invalidate();
		}
	}

	/**
	 * bIsActiveMonth is true only when iMonth equals iActiveMonth, e.g. iMonth 2 with iActiveMonth
	 * 3 draws a dimmed number; like setDataShedule this does not redraw.
	 */
	public void setDate(int iYear, int iMonth, int iDay, boolean bToday, int iActiveMonth, int iDayOfWeek, boolean isRest, String holidayName) {
		iDateYear = iYear;
		iDateMonth = iMonth;
		iDateDay = iDay;
		sDate = Integer.toString(iDateDay);
		bIsActiveMonth = (iDateMonth == iActiveMonth);
		this.bToday = bToday;
		this.iDayOfWeek = iDayOfWeek;

        mIsRestDay=isRest;
        mIsHolidayName=holidayName;
	}

	public void setItemClick(OnItemClick itemClick) {
		this.itemClick = itemClick;
	}

	/**
	 * ascent() is negative, so -ascent + descent is the full line height, e.g. -13 and 4 give 17;
	 * the result depends on the text size currently set on pt.
	 */
	private int getTextHeight() {
		return (int) (-pt.ascent() + pt.descent());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super runs first; the click then fires for the two confirm keys whatever super returned,
		// and super's result is passed back.
		boolean bResult = super.onKeyDown(keyCode, event);
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
			doItemClick();
		}
		return bResult;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		boolean bResult = super.onKeyUp(keyCode, event);
		return bResult;
	}

	/**
	 * Does nothing if no listener is set.
	 */
	public void doItemClick() {
		if (itemClick != null)
			itemClick.OnClick(this);
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		// Redraw so IsViewFocused is read again with the new focus state.
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		invalidate();
	}

	public Calendar getDate() {
		Calendar calDate = Calendar.getInstance();
		// clear() resets every field first, so the result holds only year, month and day, with the
		// time fields at zero instead of the current time.
		calDate.clear();
		calDate.set(Calendar.YEAR, iDateYear);
		calDate.set(Calendar.MONTH, iDateMonth);
		calDate.set(Calendar.DAY_OF_MONTH, iDateDay);
		return calDate;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The layers are painted in order, each over the last: background, selection or today
		// mark, logos, number and dot, then the bottom line.
		float col_w = getWidth();
		float col_h = getHeight();
		rect.set(0, 0, col_w, col_h);
		boolean bFocused = IsViewFocused();
		drawDayView(canvas, bFocused);// 画背景
		drawItemBg(canvas, rect);// 画选中及当天背景
		drawTypeLogo(canvas);
		drawDayNumber(canvas, bFocused);

		drawLine(canvas);

	}

	private void drawLine(Canvas canvas) {
		pt.setColor(mColorLineGray);
		// y = height - 1 puts the one-pixel line on the last visible row.
		canvas.drawBitmap(sBottomLineBitmap, rect.left, rect.height() - 1, pt);
	}

	/**
	 * 绘制背景图
	 * 
	 * @param canvas
	 * @param bFocused
	 */
	private void drawDayView(Canvas canvas, boolean bFocused) {
		// When selected, a gradient fills the cell; when only focused, lGradBkg stays null and no
		// fill is drawn.
		if (bSelected || bFocused) {
			LinearGradient lGradBkg = null;
			if (bSelected) {
				lGradBkg = getSelectRectGradient();
			}
			if (lGradBkg != null) {
				pt.setShader(lGradBkg);
				canvas.drawRect(rect, pt);
			}
			// Clears the shader so later steps that use pt draw in solid colours.
			pt.setShader(null);
		} else {
			pt.setColor(getColorBkg(bToday));
			canvas.drawRect(rect, pt);
		}
	}

	/*****************************************绘制固定图形标识******************************************/
	/**
	 * 绘制标识
	 * @param canvas
	 */
	public void drawTypeLogo(Canvas canvas) {
		// Splits the width into four columns of everyW and centres one icon in each: attendance in
		// column 0, then the day, week and month plans in 1 to 3.
		if (mScheduleNewData != null) {
			Paint p = new Paint();
			p.setDither(true);
			p.setAntiAlias(true);
			// Top offset in raw pixels, not scaled by density.
			float margin= 10;//默认上间距
			float allWidth = rect.width();
			// Shifting right by 2 divides the truncated width by 4, e.g. 100 gives 25.
			float everyW = (int) allWidth >> 2;
			float x = 0, y = rect.top+margin;
			//先画第一个
			if (mScheduleNewData.getDay() > 0) {
				Bitmap bgBitmap= sSmallDayWorkPlanBitmap;
				float w=bgBitmap.getWidth();
				// Centring offset inside a column, e.g. everyW 25 and an icon 16 wide give 4, so
				// the day icon lands at x = 29 and the week icon at 54.
				x= (int)(everyW-w)>>1;
				canvas.drawBitmap(bgBitmap, everyW+x, y, p);
			}
			//画第二个
			if (mScheduleNewData.getWeek() > 0) {
				Bitmap bgBitmap= sSmallWeekWorkPlanBitmap;
				float w=bgBitmap.getWidth();
				x= (int)(everyW-w)>>1;
				canvas.drawBitmap(bgBitmap, 2*everyW+x, y, p);
			}
			//画第三个
			if (mScheduleNewData.getMonth() > 0) {
				Bitmap bgBitmap= sSmallMonthWorkPlanBitmap;
				float w=bgBitmap.getWidth();
				x= (int)(everyW-w)>>1;
				canvas.drawBitmap(bgBitmap, 3*everyW+x, y, p);
			}
			//画第四个
			if (mScheduleNewData.getAttend() > 0) {
				Bitmap bgBitmap= sSmallAttendBitmap;
				float w=bgBitmap.getWidth();
				x= (int)(everyW-w)>>1;
				// The attendance icon uses only the offset, which places it in the first column.
				canvas.drawBitmap(bgBitmap,  x, y, p);
			}
		}
	}
	//end
	/**********************
	 * 绘制文字
	 * 
	 * @param canvas
	 * @param bFocused
	 */
	public void drawDayNumber(Canvas canvas, boolean bFocused) {

		// Resets the shared paint, because earlier steps may have left a shader or another colour
		// on it.
		pt.setTypeface(Typeface.SANS_SERIF);
		pt.setAntiAlias(true);
		pt.setShader(null);
		pt.setFakeBoldText(true);
		pt.setTextSize(mTextSize);
		int iTextPosX = (int) rect.right - (int) pt.measureText(sDate);
		int iTextPosY = (int) rect.bottom + (int) -pt.ascent() - getTextHeight();
		int iCenterPosX = iTextPosX - (((int) rect.width() >> 1) - ((int) pt.measureText(sDate) >> 1));
		int iCenterPosY = iTextPosY - (((int) rect.height() >> 1) - (getTextHeight() >> 1));
		int iOffsetX = ((int) rect.width() >> 1) - ((int) pt.measureText(sDate) >> 1);
		int iOffsetY = ((int) rect.height() >> 1) - (getTextHeight() >> 1);

		// setColor also restores full opacity before the inactive-month alpha is applied below.
		pt.setColor(getTextColor());

		// 绘制任务提醒圆点
		if (mScheduleNewData != null && (mScheduleNewData.getTask() > 0 || mScheduleNewData.getTaskflow() > 0)) {
			// The dot is centred horizontally, below the number: with height 100 and text height
			// 17, textY = 50 + 8 + 10 = 68.
			drawItemPoint(canvas, (int) rect.width() >> 1, ((int) rect.height() >> 1) + (getTextHeight() >> 1) + 10);
		}

		// 绘制日期
		if (!bIsActiveMonth)
			pt.setAlpha(iAlphaInactiveMonth);
		// With CENTER alignment the x coordinate is the text's centre; the y value is the
		// baseline, so the digits sit just above the vertical middle.
		pt.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(sDate, rect.width() / 2, (rect.height() /2), pt);
	}

	public boolean IsViewFocused() {
		// Counts a finger held on the cell as focus, so the pressed state draws the same way as
		// key focus.
		return isFocused() || bTouchedDown;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean bHandled = false;
		// Returning true for ACTION_DOWN is what lets the later UP and CANCEL events reach this
		// view; the fade runs from half to full opacity.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			bHandled = true;
			bTouchedDown = true;
			invalidate();
			startAlphaAnimIn(this);
		}

		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			bHandled = true;
			bTouchedDown = false;
			invalidate();
		}

		// The click fires on every ACTION_UP that reaches this view, after the pressed state is
		// cleared.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			bHandled = true;
			bTouchedDown = false;
			invalidate();
			doItemClick();
		}

		// Other actions, such as MOVE, return false.
		return bHandled;
	}

	/**
	 * Static, so it can fade any view, not only a day cell.
	 */
	public static void startAlphaAnimIn(View view) {
		AlphaAnimation anim = new AlphaAnimation(0.5F, 1.0F);
		anim.setDuration(ANIM_ALPHA_DURATION);
		anim.startNow();
		view.startAnimation(anim);
	}

	public int getiDateMonth() {
		return iDateMonth;
	}

	/**
	 * Changes the month only; bIsActiveMonth and sDate keep the values from the last setDate.
	 */
	public void setiDateMonth(int iDateMonth) {
		this.iDateMonth = iDateMonth;
	}

	/* 绘制选中的边框 */
	private void drawSelectRect(Canvas canvas) {
		// Outlines all four edges in black with a stroke of mLineWidth, only while selected.
		if (bSelected) {
			Paint paint = new Paint();
			paint.setColor(mColorBlack);
			paint.setStrokeWidth(mLineWidth);
			float f = mLineWidth / 2 / density;
			canvas.drawLine(rect.left, rect.top, rect.right, rect.top, paint);
			canvas.drawLine(rect.right, rect.top, rect.right, rect.bottom, paint);
			canvas.drawLine(rect.left, rect.top, rect.left, rect.bottom, paint);
			canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, paint);
		}

	}

	/* 绘制选中的Gradient */
	private LinearGradient getSelectRectGradient() {

		// Vertical gradient over the cell: the top colour holds for the upper half, then blends to
		// the bottom colour at the lower edge, clamped beyond it.
		LinearGradient mLinearGradient = new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, new int[] { mColorBlue_Top, mColorBlue_Top, mColorBlue_Bottom }, new float[] { 0f, 0.5f, 1f },
				Shader.TileMode.CLAMP);
		return mLinearGradient;
	}

	/* 绘制边框底层Gradient */
	private LinearGradient getLineLinearVerticalGradient() {

		// Grey at the top, blending to the light line colour by the middle and holding to the
		// bottom.
		LinearGradient mLinearGradient = new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, new int[] { mColorLineGray, mColorLineWhite, mColorLineWhite }, new float[] { 0.0f, 0.5f, 1f },
				Shader.TileMode.CLAMP);
		return mLinearGradient;
	}

	/* 绘制边框底层Gradient */
	private LinearGradient getLineLinearHorizontalGradient() {

		// Horizontal: light from the left edge to the middle, then blending to grey at the right
		// edge.
		LinearGradient mLinearGradient = new LinearGradient(rect.left, 0, rect.right, 0, new int[] { mColorLineWhite, mColorLineWhite, mColorLineGray }, new float[] { 0.0f, 0.5f, 1f }, Shader.TileMode.CLAMP);
		return mLinearGradient;
	}

	/**
	 * 绘制背景图
	 * 
	 * @param canvas
	 * @param item
	 */
	private void drawItemBg(Canvas canvas, RectF item) {

		// 绘制选中背景图
		if (bSelected) {
			// The selection bitmap was scaled to the cell size, so it is drawn at the cell's
			// origin with no paint.
			Bitmap bgBitmap = sSelectBitmap;
			canvas.drawBitmap(bgBitmap, item.left, item.top, null);
		}
		if (bToday){
			Paint p=new Paint();
			p.setStyle(Paint.Style.STROKE);
			// A 2-pixel stroke on a rectangle inset by 2 pixels; the stroke is centred on the
			// path, so it covers 1 to 3 pixels in from each edge.
			p.setStrokeWidth(2);
			p.setColor(0xFF0085CB);
			canvas.drawRect(rect.left +2, rect.top+2, rect.right-2, rect.bottom-2, p);
		}

	}

	/**
	 * 绘制日程数据圆点
	 * 
	 * @param textX
	 * @param textY
	 */
	private void drawItemPoint(Canvas canvas, int textX, int textY) {

		Paint paintCircle = new Paint();
		paintCircle.setAntiAlias(true);
		paintCircle.setDither(true);

		// Centres the status dot on textX using sTaskPointBitmap's width.
		int mPointX = textX - (sTaskPointBitmap.getWidth() >> 1);

		// Raises the dot row 4 pixels above textY; the leave and task-flow marks share this row.
		int pointY = textY - 4;
		float allWidth = rect.width();
		if (mScheduleNewData != null) {
			Bitmap bgBitmap = null;

			// Only one status dot is drawn, by precedence: overtime in either list wins, then all
			// complete, then uncomplete; e.g. task state 1 with taskflow state 2 gives the red
			// dot.
			if (mScheduleNewData.getAll_task_state() == TASK_STATE_HAS_OVERTIME || mScheduleNewData.getAll_taskflow_state() == TASK_STATE_HAS_OVERTIME) {// 有逾期项
				bgBitmap = mRedPointBit;
				canvas.drawBitmap(bgBitmap, mPointX, pointY, paintCircle);
			} else if (mScheduleNewData.getAll_task_state() == TASK_STATE_HAS_ALL_COMPLETE || mScheduleNewData.getAll_taskflow_state() == TASK_STATE_HAS_ALL_COMPLETE) {// 全部完成
				bgBitmap = mGreenPointBit;
				canvas.drawBitmap(bgBitmap, mPointX, pointY, paintCircle);
			} else if (mScheduleNewData.getAll_task_state() == TASK_STATE_HAS_UNCOMPLETE || mScheduleNewData.getAll_taskflow_state() == TASK_STATE_HAS_UNCOMPLETE) {// 有未完成的
				bgBitmap = mBluePointBit;
				canvas.drawBitmap(bgBitmap, mPointX, pointY, paintCircle);
			}

			// Leave and task-flow marks are centred at one quarter and three quarters of the
			// width, e.g. width 100 and a mark 8 wide give x = 21 and x = 71.
			if (mScheduleNewData.getLeave() > 0) {
				bgBitmap = mLeaveBit;
				canvas.drawBitmap(bgBitmap, (allWidth / 4) - bgBitmap.getWidth() / 2, pointY, paintCircle);
			}
			if (mScheduleNewData.getTaskflow() > 0) {
				bgBitmap = mTaskFlowBit;
				canvas.drawBitmap(bgBitmap, (allWidth / 4 * 3) - bgBitmap.getWidth() / 2, pointY, paintCircle);
			}

		}
	}

	/**
	 * Today wins over selected; otherwise the plain background colour.
	 */
	private int getColorBkg(boolean bToday) {
		if (bToday)
			return iColorBkgToday;
		else if (bSelected)
			return mColorBlue_Bottom;
		else
			return iColorBkg;
	}

	/**
	 * Selected or today always gets iColorText; otherwise a rest day is greyed.
	 */
	private int getTextColor() {
        if(bSelected||bToday){
            return iColorText;
        }else{
            if(mIsRestDay){//假日
                return 0xFFA0A0A0;
            }else{
                return  iColorText;
            }

        }
	}

	/**
	 * Today or selected gives iColorTextToday, otherwise iColorText.
	 */
	private int getCircleColor() {
		if (bSelected || bToday)
			return iColorTextToday;
		else
			return iColorText;
	}

	/**
	 * 回收内存
	 */
	public static void recycleBitmap(){
		FileUtils.recycleBitmap(sBottomLineBitmap);
		FileUtils.recycleBitmap(sCrrentDayBitmap);
		FileUtils.recycleBitmap(sNormalBitmap);
		FileUtils.recycleBitmap(sSelectBitmap);
		FileUtils.recycleBitmap(sSmallAttendBitmap);
		FileUtils.recycleBitmap(sSmallDayWorkPlanBitmap);
		FileUtils.recycleBitmap(sSmallMonthWorkPlanBitmap);
		FileUtils.recycleBitmap(sSmallWeekWorkPlanBitmap);
		FileUtils.recycleBitmap(sTaskPointBitmap);
		FileUtils.recycleBitmap(sTaskPointGrayBitmap);
		FileUtils.recycleBitmap(sTaskPointWhiteBitmap);

		FileUtils.recycleBitmap(mBluePointBit);
		FileUtils.recycleBitmap(mGreenPointBit);
		FileUtils.recycleBitmap(mRedPointBit);
	    FileUtils.recycleBitmap(mTaskFlowBit);
	    FileUtils.recycleBitmap(mLeaveBit);
		sNormalBitmap = null;
	}

}
