/*
 * Displays a titled page of text whose content depends on a message type the caller passes through
 * jumpShowMessageActivity. The only handled type, "location", first fills the text with the last
 * known location. It then rewrites the text when the GdLocationUtils callback fires.
 */
package com.jw.iworker.module.more.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.location.ui.serviceLocation.GdLocationUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;

public class ShowMessageActivity extends BaseActivity {

    /**
     * Extra keys shared by jumpShowMessageActivity and initData; they are public, non-final
     * statics, so both ends must read the same current value.
     */
    public static String MESSAGE_TYPE = "message_type";
    public static String TITLE = "title";

    private TextView messageText;

    @Override
    protected int getActivityTag() {
        return R.integer.ShowMessageActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.show_message_activity;
    }

    @Override
    protected void initView() {
        messageText = (TextView) findViewById(R.id.message_text);
        // Adds 4 pixels plus a 1.2 multiplier to the line spacing.
        messageText.setLineSpacing(4,1.2f);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra(TITLE);
        setText(title);
        setLeftDefault();

        String messageType = getIntent().getStringExtra(MESSAGE_TYPE);
        // A blank or unknown type leaves the text empty, so only the title shows.
        if (StringUtils.isNotBlank(messageType)){
            switch (messageType){
                case "location":
                    // Shows the last known location at once, so the text isn't empty while a new
                    // fix is requested.
                    AMapLocation lastLocation = GdLocationUtils.getLastLocation();
                    String locationInfo = GdLocationUtils.getLocationInfo(lastLocation);
                    messageText.setText(locationInfo);
                    GdLocationUtils gdLocationUtils = new GdLocationUtils(activity);
                    gdLocationUtils.getListModel(new CallBack<AMapLocation>() {
                        @Override
                        public void callBack(AMapLocation aMapLocation) {
                            // The callback's own argument is not read; the text is rebuilt from
                            // getLastLocation instead.
                            messageText.setText(GdLocationUtils.getLocationInfo(GdLocationUtils.getLastLocation()));
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Builds the intent with both extras and starts the page from the given context.
     */
    public static void jumpShowMessageActivity(Context context, String title, String messageType) {
        Intent intent = new Intent(context, ShowMessageActivity.class);
        intent.putExtra(MESSAGE_TYPE, messageType);
        intent.putExtra(ShowMessageActivity.TITLE, title);
        context.startActivity(intent);
    }
}
