/*
 * Shows a preview of a ticket before it is printed. The print task comes in as a serializable
 * intent extra; its data fills a preview view that is built by reflection, and the saved marketing
 * footer is shown beneath it. The PDA print module lives only while the screen is in the
 * foreground: it is created in onResume and destroyed in onPause. The print button passes the
 * task, the module and a callback to a background thread, and the callback turns the button off
 * and back on.
 */
package com.jw.iworker.module.erpGoodsOrder.pdaPrint;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.device.pda.PdaManager;
import com.jw.iworker.device.pda.PrintConfig;
import com.jw.iworker.device.pda.base.BasePdaPrintMoudle;
import com.jw.iworker.device.pda.callback.PdaPrintCallback;
import com.jw.iworker.device.pda.exception.PdaPrintException;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.previewView.BasePrintPreviewView;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.BasePrintModel;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.PrintMarketBean;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printTask.BaseTemplatePrintTask;
import com.jw.iworker.util.ToastUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 小票打印预览界面
 */
public class PrintPreviewActivity extends BaseActivity {


    /**
     * 传递打印任务的intent tag
     */
    public static final String INTENT_PRINT_TASK_TAG = "print_preview_task";


    /**
     * The task's data, cast to BasePrintModel; the preview view renders it.
     */
    private BasePrintModel printData;
    private BasePrintPreviewView printPreviewView;
    private BaseTemplatePrintTask printTask;

    private FrameLayout mLlTemplateContainer;
    private LinearLayout mLlMarketContentContainer;
    private TextView mTvMarketText;
    private ImageView mIvMarketImg;
    private View startPrintBtn;
    private ScrollView mSvDetailContainer;
    /**
     * Null on devices that cannot print, and null after a successful clearPrintService, until
     * initPrintService runs again.
     */
    private BasePdaPrintMoudle pdaPrintMoudle;
    /**
     * Created together with the module, so it is null whenever the module was never initialized.
     */
    private PdaPrintCallback mPdaPrintCallback;


    @Override
    protected int getLayoutResId() {
        return R.layout.act_pda_print_preview;
    }

    @Override
    protected void initView() {
        setText("小票打印预览");
        setLeftDefault();

        mLlTemplateContainer = (FrameLayout) findViewById(R.id.print_preview_fl_container);
        mLlMarketContentContainer = (LinearLayout) findViewById(R.id.print_preview_market_container);
        mTvMarketText = (TextView) findViewById(R.id.print_preview_market_text_tv);
        mIvMarketImg = (ImageView) findViewById(R.id.print_preview_market_img_iv);
        // If the extra is missing, the screen closes right away and no preview or footer is built.
        printTask = (BaseTemplatePrintTask) getIntent().getSerializableExtra(INTENT_PRINT_TASK_TAG);
        if (printTask == null) {
            ToastUtils.showShort("未传递打印相关参数.");
            finish();
        } else {
            init(printTask);
        }
    }

    @Override
    protected void initEvent() {
        startPrintBtn = findViewById(R.id.start_print_preview);
        startPrintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print();
            }
        });
        setRightText("设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PrintPreviewActivity.this, PrintTicketMarketSettingActivity.class));
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * If the reflection fails, the error is only logged; the container stays empty and the
     * marketing footer is not added.
     */
    private void init(BaseTemplatePrintTask printTask) {
        try {
            printData = (BasePrintModel) printTask.getData();
            //通过反射创建打印任务对应的预览视图
            Class view = printTask.getView();
            // The view class named by the task must have a public constructor that takes a
            // Context, or NoSuchMethodException leaves the preview empty.
            Constructor constructor = view.getConstructor(Context.class);
            printPreviewView = (BasePrintPreviewView) constructor.newInstance(this);
            printPreviewView.initData(printData);
            // The preview fills the width and takes its content's height; the ScrollView around it
            // handles long tickets.
            mLlTemplateContainer.addView(printPreviewView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addPrintMarketPreviewContent();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加打印模板尾部的 营销模板预览
     */
    private void addPrintMarketPreviewContent() {
        // Resets the footer first, so that when marketing is switched off or no settings are
        // saved, a footer shown earlier disappears on resume.
        mLlMarketContentContainer.setVisibility(View.GONE);
        mTvMarketText.setText("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mIvMarketImg.setBackground(null);
        } else {
            mIvMarketImg.setBackgroundDrawable(null);
        }

        //读取本地保存的营销设置
        PrintMarketBean printMarketInfo = PrintTicketMarketSettingActivity.getPrintMarketInfo(this);
        if (printMarketInfo != null && printMarketInfo.isStart()) {
            //更新
            mLlMarketContentContainer.setVisibility(View.VISIBLE);
            mTvMarketText.setText(printMarketInfo.getMarketText());
            String marketImgPath = printMarketInfo.getMarketImgPath();
            boolean pathIsEmpty = TextUtils.isEmpty(marketImgPath);
            // Text and image are handled separately: with marketing on but no image path, the text
            // shows and the image view is hidden.
            mIvMarketImg.setVisibility(pathIsEmpty ? View.GONE : View.VISIBLE);
            if (!pathIsEmpty) {
                Glide.with(this).load(printMarketInfo.getMarketImgPath()).into(mIvMarketImg);
            }
        }
    }

    private void initPrintService() {
        // On unsupported devices this returns before anything is created, so print later attaches
        // a null module and a null callback to the task.
        if (!PdaManager.isPdaAndSupportPrint()) {
            return;
        }
        // Stops onResume and print from creating a second module while one already exists.
        if (pdaPrintMoudle != null) {
            return;
        }
        // Ticket printing uses a text size of 10 with no fake bold; these settings apply to the
        // whole module.
        PrintConfig ticketPrintConfig = new PrintConfig();
        ticketPrintConfig.textSize = 10;
        ticketPrintConfig.setFakeBoldText = false;
        pdaPrintMoudle = PdaManager.initPdaPrintModule(this, ticketPrintConfig);
        // The callback may be invoked off the main thread, so it changes the button only through
        // setPrintBtnStatus.
        mPdaPrintCallback = new PdaPrintCallback() {

            @Override
            public void onStartPrint() {
                setPrintBtnStatus(false);
            }

            @Override
            public void onPrintSuccess() {
                setPrintBtnStatus(true);
            }

            @Override
            public void onPrintFail(PdaPrintException e) {
                e.printStackTrace();
                setPrintBtnStatus(true);
            }
        };
    }


    /**
     * Tries the lazy init again here, covering a module destroyed in onPause whose screen was
     * later shown without onResume recreating it.
     */
    private void print() {
        if (pdaPrintMoudle == null) {
            initPrintService();
        }
        if (printTask != null) {
            printTask.setPrintMoudle(pdaPrintMoudle);
            printTask.setCallback(mPdaPrintCallback);
            // threadPoolExecute checks the device again and shows a toast if it is not a PDA.
            PrintAction.threadPoolExecute(printTask);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the printer whenever the screen leaves the foreground, for example when the
        // settings screen opens.
        clearPrintService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the footer here as well as in init, so edits saved on the settings screen
        // appear on return; the print module is then recreated.
        addPrintMarketPreviewContent();
        initPrintService();
    }

    @Override
    protected int getActivityTag() {
        return R.integer.PrintPreviewActivity;
    }


    private void clearPrintService() {
        if (pdaPrintMoudle != null) {
            try {
                pdaPrintMoudle.destroy();
                // The reference is cleared only after destroy succeeds. If destroy throws, the old
                // module is kept, and initPrintService then returns early without creating a new
                // one.
                pdaPrintMoudle = null;
            } catch (PdaPrintException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts to the UI thread because print callbacks arrive from the print worker thread.
     */
    private void setPrintBtnStatus(final boolean status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (startPrintBtn != null) {
                    startPrintBtn.setEnabled(status);
                }
            }
        });
    }

}
