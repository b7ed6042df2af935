/*
 * Opens the system SMS composer, with or without recipients and body text, and asks for
 * confirmation before starting a phone call.
 */
package com.jw.iworker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.jw.iworker.R;

public class SmsUtils {
    /**
     * With an empty smsto: URI, the SMS app opens with no recipient filled in.
     */
    public static void goToSendSmsPage(Context context){
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:"));
        context.startActivity(sendIntent);
    }

    /**
     * receivers goes straight into the smsto: URI without being encoded here, so it must already
     * be in a form the SMS app accepts.
     */
    public static void goToSendSmsPage(Context context, String receivers){
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:" + receivers));

        context.startActivity(sendIntent);
    }

    public static void goToSendSmsPage(Context context, String receivers, String content){
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:" + receivers));
        // The body goes in the "sms_body" extra, which SMS apps read to prefill the message text.
        sendIntent.putExtra("sms_body", content);

        context.startActivity(sendIntent);
    }

    /**
     * Shows a confirmation dialog naming the number. Only the positive button starts ACTION_CALL,
     * which dials at once and needs the CALL_PHONE permission.
     */
    public static void showTelephone(final Activity activity, final String number) {
        new MaterialDialog.Builder(activity)
                .title(R.string.app_name)
                .theme(Theme.LIGHT)
                .content(R.string.is_dial_phone, number)
                .positiveText(R.string.is_ensure)
                .negativeText(R.string.is_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        Uri uri = Uri.parse("tel:" + number);
                        Intent it = new Intent(Intent.ACTION_CALL, uri);
                        activity.startActivity(it);
                        dialog.dismiss();
                    }
                })
                .show();
    }

}
