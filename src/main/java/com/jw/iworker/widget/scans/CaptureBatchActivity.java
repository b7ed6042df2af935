/*
 * Runs a camera scan session that collects several distinct codes and returns them together. Each
 * decoded code is checked against the codes already accepted, then shown in a dialog. Its buttons
 * either accept the code and resume scanning, or accept it and end the session. Ending the
 * session, or pressing back, hands the accepted list to the caller as the capture_data extra. When
 * the launch intent carried a BackResultModel, ending through the dialog also posts the list as a
 * JSON array on the default EventBus.
 */
package com.jw.iworker.widget.scans;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceHolder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.fastjson.JSONArray;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.util.SoundPlayUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final class CaptureBatchActivity extends CaptureActivity implements SurfaceHolder.Callback {
  public static final int CAPTURE_RESULT_CODE = 0x44;
  /**
   * Expected count of codes from the goods_number extra, 0 when absent; it decides when the dialog
   * stops offering to continue.
   */
  private int goodsNumber;
  private ErpCommonEnum.BillType viewType = ErpCommonEnum.BillType.ORDER_BILL;
  private long store_id;

  /**
   * Built on the first new code and reused afterwards; only its content and positive button text
   * are replaced before each later show.
   */
  private MaterialDialog.Builder dialogBuilder;
  private BackResultModel backResultModel;
  /**
   * Codes accepted so far, in scan order. A code joins it only through a dialog button, so the
   * duplicate check below compares against accepted codes only.
   */
  ArrayList<String> strings = new ArrayList<>();

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);

    Intent intent = getIntent();
    viewType = (ErpCommonEnum.BillType) intent.getSerializableExtra(ErpBaseActivity.ERP_BILL_TYPE);
    if (intent.hasExtra(ErpBaseActivity.ERP_STORE_ID)) {
      store_id = intent.getLongExtra(ErpBaseActivity.ERP_STORE_ID, 0);
    }
    goodsNumber = intent.getIntExtra("goods_number", 0);
    if (intent.hasExtra(BaseFormView.RETURN_RESULT_MODEL)) {
      backResultModel = (BackResultModel) intent.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
    }
  }

  @Override protected void handleDecodeInternally(Result rawResult, ParsedResult resultHandler) {

      displayContents = getDisplayContents(resultHandler);
      SoundPlayUtils.play(1);
      // a code that was already scanned is not added twice
      for (String str : strings) {
        if (str.equals(displayContents)) {
          if (lastResult != null) {
            restartPreviewAfterDelay(0);
          }
          ToastUtils.showShort("已添加");
          return;
        }
      }
      // The continue button appears only while strings.size() < goodsNumber - 1. With goodsNumber
      // 3 it shows for the first two codes and is dropped for the third, which can only finish;
      // with goodsNumber 0 it never shows.
      if(dialogBuilder == null) {
        dialogBuilder= new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .content(displayContents)
                .negativeText("完成扫描")
                .negativeColor(getResources().getColor(R.color.green))
                .positiveText(strings.size() < goodsNumber - 1 ? "继续扫描" : null)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .callback(new MaterialDialog.ButtonCallback() {
                  @Override
                  public void onPositive(MaterialDialog dialog) {
                    // The callbacks read the displayContents field at click time, so they act on
                    // the code from the latest decode.
                    if (lastResult != null) {
                      restartPreviewAfterDelay(0);
                    }
                    strings.add(displayContents);
                    dialog.dismiss();
                  }

                  @Override
                  public void onNegative(MaterialDialog dialog) {
                    dialog.dismiss();
                    // The current code is added before the list is serialized, so the last scanned
                    // code is part of both the posted event and the returned result.
                    strings.add(displayContents);
                    if (backResultModel != null) {
                      backResultModel.setPostValues(JSONArray.toJSONString(strings));
                      ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                      toolsEventBusModel.setEventCode(2);
                      toolsEventBusModel.setEventObject(backResultModel);
                      EventBus.getDefault().post(toolsEventBusModel);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("capture_data", strings);
                    setResult(RESULT_OK, intent);
                    finish();
                  }
                });
        dialogBuilder.show();
      }else{
        dialogBuilder.content(displayContents).positiveText(strings.size() < goodsNumber - 1 ? "继续扫描" : null).show();
      }
  }

  /**
   * Back returns RESULT_OK with whatever was accepted so far; a code shown in an open dialog but
   * never confirmed is left out.
   */
  @Override
  public void onBackPressed() {
    Intent intent = new Intent();
    intent.putExtra("capture_data", strings);
    setResult(RESULT_OK, intent);
    super.onBackPressed();
  }
}
