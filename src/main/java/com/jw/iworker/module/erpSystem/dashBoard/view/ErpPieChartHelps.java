/*
 * Wraps a hellocharts PieChartView and one reusable PieChartData, turning lists of SliceValue and
 * optional centre text into chart data. Flag setters only record state or change the view's fill
 * ratio. setPieChartData copies the flags into the shared data object on every generateData call,
 * so flags must be set before generateData to take effect. With needSixNumber on, lists of more
 * than six slices are folded down to six. setInitView reuses the current slices as animation
 * targets.
 */
package com.jw.iworker.module.erpSystem.dashBoard.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.dashBoard.ErpDashBoardConstant;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

public class ErpPieChartHelps {
	/**
	 * The target that setInitView gives the first slice, while every other slice targets 0.
	 */
	public static final float minValue = 0.000014010f;
	private Context mContext;
	private PieChartView chart;
	/**
	 * A single instance reused by every generateData call; getGenerateData returns its current
	 * values.
	 */
	private PieChartData data;

	/**
	 * When true, setPieChartData merges every slice from the sixth onward into the sixth.
	 */
	private boolean needSixNumber = true;

	private float centerCircleScale = 0.6f;

	private boolean hasLabels = false;
	private boolean hasLabelsOutside = false;
	private boolean hasCenterCircle = false;
	private String hasCenterText1 ="";

	private float[] hasCenterNumber1 = null;

	private String hasCenterText2 ="";
	
	private boolean isExploded = false;
	private boolean hasLabelForSelected = false;
	private boolean hasCenterText = false;

	public void setHasCenterText(boolean hasCenterText) {
		this.hasCenterText = hasCenterText;
	}

	public class ValueTouchListener implements PieChartOnValueSelectListener {

		@Override
		public void onValueSelected(int arcIndex, SliceValue value) {
			Toast.makeText(mContext, "选择: " + value, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onValueDeselected() {
		}

	}
	
	public List<SliceValue> getGenerateData(){
		return data.getValues();
	}

	/**
	 * A new PieChartView is created only when none is passed in. reset then clears all display
	 * flags and sets the fill ratio to 1.0.
	 */
	public ErpPieChartHelps(Context context, PieChartView pChart) {
		mContext = context;
		data = new PieChartData();
		if (pChart == null) {
			chart = new PieChartView(context);
		} else {
			chart = pChart;
		}
		chart.setChartRotation(0, false);
		reset();
	}

	public ErpPieChartHelps(Context context, PieChartView pChart, boolean needSixNumber) {
		this(context, pChart);
		this.needSixNumber = needSixNumber;
	}
	/***
	 * 文本内容
	 * {@link #hasCenterCircle}
	 * @param text1 中心文本
	 * @param text2
	 */
	public void setCenterText(String text1, String text2) {
		// Only records the text. The centre circle is turned on, and text2 is stored, only when
		// text1 is non-empty.
		hasCenterText1 = text1;
		if (!TextUtils.isEmpty(hasCenterText1)) {
			hasCenterCircle = true;
			if (!TextUtils.isEmpty(text2))
				hasCenterText2 = text2;
		}
	}
	/***
	 * 文本内容
	 * {@link #hasCenterCircle}
	 * @param centerText1< 文本 eg : 90%>
	 * @param centerText2 <描述>
	 */
	public void setCenterText(String centerText1, String centerText2, float... number) {
		//饼图数据内容
		List<SliceValue> values = new ArrayList<SliceValue>();

		// Colours are chosen by index, so slice i always gets global colour i.
		if (number!=null&&number.length>0) {
			for (int i = 0; i < number.length; i++) {
				SliceValue sliceValue = new SliceValue(number[i], ErpDashBoardConstant.getErpGlobakColor(i));
				values.add(sliceValue);
			}
		}
		generateData(values,centerText1,centerText2);

	}
	public void setCenterText(String centerText1, String centerText2, double... number) {
		//饼图数据内容
		List<SliceValue> values = new ArrayList<SliceValue>();

		if (number!=null&&number.length>0) {
			for (int i = 0; i < number.length; i++) {
				SliceValue sliceValue = new SliceValue((float)number[i], ErpDashBoardConstant.getErpGlobakColor(i));
				values.add(sliceValue);
			}
		}
		generateData(values,centerText1,centerText2);

	}

	/****
	 * 文本内容
	 * {@link #hasCenterCircle}
	 * @param text1< 文本 eg : 90%>
	 * @param text2 <描述>
	 */
	public void setCenterText(String text1, String text2, float number) {
		// NaN is treated as 0, so the two-slice branch below draws 0 and 1.
		if (Float.valueOf(number).isNaN()) {
			number = 0;
		}
		ArrayList<SliceValue> values = new ArrayList<>();
		// Treats number as a ratio. At or above 1, one full slice is drawn. Below 1, two slices
		// are drawn. Example: 0.3 gives slices of 0.3 and 0.7.
		if (number >= 1f) {
			SliceValue sliceValue1 = new SliceValue(number, IworkerApplication.getContext().getResources().getColor(R.color.erp_dash_green));
			values.add(sliceValue1);
		} else {
			SliceValue sliceValue1 = new SliceValue(number, Color.parseColor("#4a90e2"));
			SliceValue sliceValue2 = new SliceValue(1f - number, Color.parseColor("#fda737"));
			values.add(sliceValue1);
			values.add(sliceValue2);
		}
		generateData(values,text1,text2);
	}
	/***
	 * 设置是否启用圆心填充
	 * @param has
	 */
	public void setCenterCircle(boolean has){
		// Turning the circle off also clears both stored centre texts.
		hasCenterCircle = has;
		if (!hasCenterCircle) {
			hasCenterText1= null;
			hasCenterText2 = null;
		}
	}

	/**
	 * Enabling labels for the selected slice turns off the other two label modes and sets the fill
	 * ratio to 1.0.
	 */
	public void toggleLabelForSelected(boolean has) {
		hasLabelForSelected = has;
		chart.setValueSelectionEnabled(hasLabelForSelected);
		if (hasLabelForSelected) {
			hasLabels = false;
			hasLabelsOutside = false;

			if (hasLabelsOutside) {
				chart.setCircleFillRatio(0.7f);
			} else {
				chart.setCircleFillRatio(1.0f);
			}
		}
	}

	/**
	 * Enabling labels turns off selection labels. The fill ratio follows the current outside-label
	 * flag: 0.7 when it is set, 1.0 otherwise.
	 */
	public void toggleLabels(boolean has) {
		hasLabels = has;
		if (hasLabels) {
			hasLabelForSelected = false;
			chart.setValueSelectionEnabled(hasLabelForSelected);
			if (hasLabelsOutside) {
				chart.setCircleFillRatio(0.7f);
			} else {
				chart.setCircleFillRatio(1.0f);
			}
		}
	}

	/**
	 * Outside labels force plain labels on and shrink the fill ratio to 0.7; turning them off
	 * restores 1.0.
	 */
	public void toggleLabelsOutside(boolean has) {
		hasLabelsOutside = has;
		if (hasLabelsOutside) {
			hasLabels = true;
			hasLabelForSelected = false;
			chart.setValueSelectionEnabled(hasLabelForSelected);
		}

		if (hasLabelsOutside) {
			chart.setCircleFillRatio(0.7f);
		} else {
			chart.setCircleFillRatio(1.0f);
		}
	}

	/**是否使用饼状图的点击效果**/
	public void explodeChart(boolean isExp) {
		isExploded = isExp;
	}

	public void reset() {
		chart.setCircleFillRatio(1.0f);
		hasLabels = false;
		hasLabelsOutside = false;
		hasCenterCircle = false;
		hasCenterText1 = null;
		hasCenterText2 = null;
		isExploded = false;
		hasLabelForSelected = false;
	}

	public void generateData() {
		generateData(null);
	}

	public void generateData(List<SliceValue> values,String centerText1,String centerText2) {
		PieChartData pieChartData = setPieChartData(values);
		// Centre text is applied only when centerText1 is non-empty; centerText2 is ignored
		// otherwise. Font sizes are converted from dimension pixels to sp using the scaled
		// density.
		if (!TextUtils.isEmpty(centerText1)) {
			if (!TextUtils.isEmpty(centerText1)) {
				pieChartData.setCenterText1(centerText1);
				pieChartData.setCenterText1FontSize(ChartUtils.px2sp(mContext.getResources().getDisplayMetrics().scaledDensity, (int) mContext.getResources().getDimension(R.dimen.font_size_24sp)));
			}
			if (!TextUtils.isEmpty(centerText2)) {
				pieChartData.setCenterText2(centerText2);
				pieChartData.setCenterText2Color(Color.parseColor("#979797"));
				pieChartData.setCenterText2FontSize(ChartUtils.px2sp(mContext.getResources().getDisplayMetrics().scaledDensity, (int) mContext.getResources().getDimension(R.dimen.pie_chart_text2_size)));
			}
		}
		chart.setPieChartData(pieChartData);
	}

	public void generateData(List<SliceValue> values) {
		PieChartData pieChartData = setPieChartData(values);
		chart.setPieChartData(pieChartData);
	}
	/**
	 * A null list becomes an empty one. Example of the merge: for 8 slices a–h, slice f becomes
	 * f+g+h and the list is cut to a–f. subList is backed by the caller's list, and f is changed
	 * in place, so the caller sees the summed value too.
	 */
	private PieChartData setPieChartData(List<SliceValue> values) {
		if (values==null){
			values = new ArrayList<>();
		}
		//当多于六个数据时 ，合并后面的数据为一个数据
		if (needSixNumber && values!= null && values.size() > 6) {
			SliceValue sliceValue = values.get(5);
			for (int i = 5; i < values.size(); i++) {
				if (i != 5) {
					float value = sliceValue.getValue();
					sliceValue.setValue(value + values.get(i).getValue());
				}
			}
			List<SliceValue> valuesTemp = values.subList(0,6);
			values = valuesTemp;
		}
		// The shared data object receives the values together with the current flags and
		// centre-circle scale, and slice spacing is forced to 0.
		data.setValues(values);
		data.setHasLabels(hasLabels);
		data.setHasLabelsOnlyForSelected(hasLabelForSelected);
		data.setHasLabelsOutside(hasLabelsOutside);
		data.setCenterCircleScale(centerCircleScale);
		data.setHasCenterCircle(hasCenterCircle);
		data.setSlicesSpacing(0);
		return data;
	}

	public void setCenterCircleScale(float centerCircleScale) {
		this.centerCircleScale = centerCircleScale;
	}

	public void setOnValueTouchListener(PieChartOnValueSelectListener pr) {
		// A null listener installs the default ValueTouchListener, which shows a toast naming the
		// selected value.
		if (pr == null) {
			setOnValueTouchListener(new ValueTouchListener());
			return;
		}
		chart.setOnValueTouchListener(pr);
	}

	/**
	 * Gives the first slice the target minValue and a fixed colour, and gives every other slice
	 * the target 0. With no data, a single zero slice targeting minValue is used. The 500 ms data
	 * animation then moves each slice toward its target.
	 */
	public void setInitView() {
		List<SliceValue> list = data.getValues();
		SliceValue sliceValue1= new SliceValue(0, Color.parseColor("#45BF7B"));
		if (null != list&&list.size()>0) {
			for (int i = 0; i < list.size(); i++) {
				if (i == 0) {
					sliceValue1 = list.get(i);
					sliceValue1.setTarget(minValue);
					sliceValue1.setColor(Color.parseColor("#45BF7B"));
				} else {
					SliceValue sliceValue = list.get(i);
					sliceValue.setTarget(0);
				}
			}
		} else {
			list = new ArrayList<>();
			list.add(sliceValue1);
			sliceValue1.setTarget(minValue);
		}
		generateData(list);
		chart.startDataAnimation(500);
	}
}
