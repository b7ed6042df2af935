/*
 * Builds and shows the app's dialogs with MaterialDialog's Builder: waiting spinners, confirm
 * prompts, item lists, and text-input dialogs, plus a platform ProgressDialog for download
 * progress. Each show method returns the dialog already on screen, so the caller keeps it and
 * later closes it, usually through dismissDialog. Clicks are forwarded to caller callbacks:
 * wrapped callbacks are null-checked, while ButtonCallbacks given to the builder directly are
 * passed as they are. Input dialogs read their field through getInput, and object lists get their
 * row labels from getItemText.
 */
package com.jw.iworker.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnBatchNumberDialogClickInvoker;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.commons.OnSimpleDialogClickInvoke;
import com.jw.iworker.io.parse.Version;
import com.jw.iworker.module.homepage.engine.downloadFile.DownApkManager;
import com.jw.iworker.module.homepage.ui.myselfModule.LoginOutHelper;
import com.jw.iworker.module.ppc.ui.activity.CustomerListActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 统一的提示：等待框、确认框、输入框、列表选择框
 */
public class PromptManager {

    /**
     * 列表对话框选中条目
     */
    public interface OnListItemSelectedInvoke {
        /**
         * Receives the dialog, the tapped row view, its zero-based position and its text.
         */
        void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence);
    }

    /**
     * 评论的操作：回复走onListItemSelected，删除走onReplayItemSelected
     */
    public interface OnReplayItemSelectedInvoke {
        /**
         * Only row 0 of the comment actions reaches this method. Row 1 (copy) is handled inside
         * showCommentActionDialog and reaches neither method.
         */
        void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence);

        void onReplayItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence);
    }

    /**
     * 弹出菜单选中条目，list为传入的数据
     */
    public interface PopMenuCallback<T> {
        /**
         * position indexes the same list given to showCustomMessage, so list.get(position) is the
         * chosen element.
         */
        void onPopMenuItemClick(List<T> list, int position);
    }

    /**
     * Receives the two button clicks of showTheCustomDialog.
     */
    public interface TheCustomInterface {
        void onSureClick();

        void onCloseClick();
    }

    /**
     * 输入框的确定/取消，对话框不会自动关闭
     */
    public static abstract class TwoAction {
        /**
         * Both hooks do nothing by default, so a subclass overrides only the buttons it needs. The
         * input is the field's current text, or "" when there is no field.
         */
        public void onPositiveInvoke(CharSequence input) {
        }

        public void onNegativeInvoke(CharSequence input) {
        }
    }

    /**
     * Only the positive click of showChangeCompany reaches clickSure; Cancel calls nothing.
     */
    public interface PositiveHandle {
        void clickSure();
    }

    /**
     * Used by showAleartLoadDown. That dialog cannot be cancelled by the back key or an outside
     * tap, so a button, and with it one of these methods, normally closes it.
     */
    public interface DocumentDownFile {
        void onSureClick();

        void onCloseClick();
    }

    // ------------------------------------------------------------------ 等待框

    public static MaterialDialog showIndeterminateProgressDialog(Context context, String content) {
        // Indeterminate spinner with no user way out: cancelable(false) blocks the back key and
        // outside taps, so the caller must dismiss the returned dialog.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .content(content == null ? "" : content)
                .progress(true, 0)
                .cancelable(false)
                .build();
        dialog.show();
        return dialog;
    }

    public static MaterialDialog showIndeterminateProgressDialog(Context context, int contentRes, DialogInterface.OnCancelListener cancelListener) {
        // The dialog is cancelable only when a listener is given, so a back press that cancels
        // always has a listener to react to it.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .content(contentRes)
                .progress(true, 0)
                .cancelable(cancelListener != null)
                .build();
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        dialog.show();
        return dialog;
    }

    public static MaterialDialog showMaterialLoadView(Context context) {
        // The default text is the loading hint string resource.
        return showMaterialLoadView(context, context.getString(R.string.is_pull_refresh_header_hint_loading));
    }

    public static MaterialDialog showMaterialLoadView(Context context, String content) {
        return showMaterialLoadView(context, content, false);
    }

    public static MaterialDialog showMaterialLoadView(Context context, String content, boolean cancelable) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .content(content == null ? "" : content)
                .progress(true, 0)
                .cancelable(cancelable)
                .build();
        // Outside taps are blocked separately, so even with cancelable true only the back key
        // cancels this spinner.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static MaterialDialog showMaterialLoadView(Context context, String title, String content) {
        // Same as the spinner above, with a title line, and never cancelable by the user.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(title == null ? "" : title)
                .content(content == null ? "" : content)
                .progress(true, 0)
                .cancelable(false)
                .build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Delegates to dismissDialog.
     */
    public static void hideMaterialLoadView(Dialog dialog) {
        dismissDialog(dialog);
    }

    /**
     * 下载进度
     */
    public static ProgressDialog showProcessDialog(Context context, String title, DialogInterface.OnClickListener cancelListener) {
        // Horizontal bar with the back key disabled, so the Cancel button, which also dismisses
        // the dialog, is the user's only exit.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(title);
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.is_cancel), cancelListener);
        progressDialog.show();
        return progressDialog;
    }

    public static void dismissDialog(Dialog dialog) {
        try {
            // The isShowing check makes repeated calls harmless. Any exception from dismiss is
            // printed and swallowed, so callers need no try block.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // 所在的界面已经销毁
            e.printStackTrace();
        }
    }

    /**
     * Delegates to dismissDialog; no animation is set here.
     */
    public static void animationDismissDialog(Dialog dialog) {
        dismissDialog(dialog);
    }

    // ------------------------------------------------------------------ 确认框

    public static MaterialDialog showMessageWithBtnDialog(Context context, String title, String content, final OnDialogClickInvoke clickInvoke) {
        // Defaults to a cancelable dialog. Closing it by the back key or an outside tap calls
        // neither callback method, since only button clicks reach it.
        return showMessageWithBtnDialog(context, title, content, true, clickInvoke);
    }

    public static MaterialDialog showMessageWithBtnDialog(Context context, String title, String content, boolean cancelable, final OnDialogClickInvoke clickInvoke) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .positiveText(R.string.is_ensure)
                .negativeText(R.string.is_cancel)
                .cancelable(cancelable)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (clickInvoke != null) {
                            clickInvoke.onPositiveInvoke();
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        if (clickInvoke != null) {
                            clickInvoke.onNegativeInvoke();
                        }
                    }
                });
        // Title and content are set only when StringUtils.isNotBlank accepts them; otherwise the
        // dialog has no title or no content at all.
        if (StringUtils.isNotBlank(title)) {
            builder.title(title);
        }
        if (StringUtils.isNotBlank(content)) {
            builder.content(content);
        }
        return builder.show();
    }

    /**
     * 只有一个"确定"按钮的提示
     */
    public static MaterialDialog showMessageDialog(Context context, String title, String content) {
        // There is no callback, so the single button only closes the dialog.
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.is_ensure)
                .show();
    }

    public static MaterialDialog showOnlyPositiveDialog(Context context, String title, String content, String positiveText, boolean cancelable, MaterialDialog.ButtonCallback callback) {
        // Text, cancelability and callback all come from the caller; callback goes to the builder
        // unchanged.
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .cancelable(cancelable)
                .callback(callback)
                .show();
    }

    public static MaterialDialog showSimpleSubmitDialog(Context context, String title, String content, MaterialDialog.ButtonCallback callback) {
        // Uses the same rule as showMessageWithBtnDialog: a title or content that
        // StringUtils.isNotBlank rejects is left off.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .positiveText(R.string.is_ensure)
                .negativeText(R.string.is_cancel)
                .callback(callback);
        if (StringUtils.isNotBlank(title)) {
            builder.title(title);
        }
        if (StringUtils.isNotBlank(content)) {
            builder.content(content);
        }
        return builder.show();
    }

    public static MaterialDialog showTheCustomDialog(Context context, String content, String title, String sureText, String closeText, final TheCustomInterface customInterface) {
        // The parameters take content before title, so swapping them at a call site puts the title
        // text in the body.
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(sureText)
                .negativeText(closeText)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (customInterface != null) {
                            customInterface.onSureClick();
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        if (customInterface != null) {
                            customInterface.onCloseClick();
                        }
                    }
                })
                .show();
    }

    /**
     * 按钮文字由调用方指定
     */
    public static MaterialDialog dialogShow(Context context, String content, int positiveText, int negativeText, MaterialDialog.ButtonCallback callback) {
        // Both button labels are string resource ids, not text.
        return new MaterialDialog.Builder(context)
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .callback(callback)
                .show();
    }

    /**
     * 反审核等需要确认的操作
     */
    public static MaterialDialog showTriaiThreeBtn(Context context, int content, MaterialDialog.ButtonCallback callback) {
        // content is a string resource id, and the title is always the notice string.
        return new MaterialDialog.Builder(context)
                .title(R.string.is_well_notify)
                .content(content)
                .positiveText(R.string.is_ensure)
                .negativeText(R.string.is_cancel)
                .callback(callback)
                .show();
    }

    public static MaterialDialog showAleartLoadDown(Context context, String title, String content, final DocumentDownFile downFile) {
        // Not cancelable, so only the two buttons close it.
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.is_ensure)
                .negativeText(R.string.is_cancel)
                .cancelable(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (downFile != null) {
                            downFile.onSureClick();
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        if (downFile != null) {
                            downFile.onCloseClick();
                        }
                    }
                })
                .show();
    }

    /**
     * 第一次进入时的说明
     */
    public static MaterialDialog showFirstEnterDialog(Context context, String content) {
        // A one-button notice under the fixed notice title, with no callback.
        return new MaterialDialog.Builder(context)
                .title(R.string.is_well_notify)
                .content(content)
                .positiveText(R.string.is_ensure)
                .show();
    }

    public static MaterialDialog showChangeCompany(Context context, final PositiveHandle positiveHandle) {
        // Only onPositive is overridden, so Cancel just closes the dialog.
        return new MaterialDialog.Builder(context)
                .title(R.string.is_well_notify)
                .content(R.string.util_is_change_company)
                .positiveText(R.string.is_ensure)
                .negativeText(R.string.is_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (positiveHandle != null) {
                            positiveHandle.clickSure();
                        }
                    }
                })
                .show();
    }

    public static MaterialDialog showIsAcceptInvite(Context context, String companyName, final OnDialogClickInvoke clickInvoke) {
        // companyName fills the format placeholder of util_is_accept_invite through
        // Context.getString.
        return new MaterialDialog.Builder(context)
                .title(R.string.is_well_notify)
                .content(context.getString(R.string.util_is_accept_invite, companyName))
                .positiveText(R.string.util_accept)
                .negativeText(R.string.util_refuse)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (clickInvoke != null) {
                            clickInvoke.onPositiveInvoke();
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        if (clickInvoke != null) {
                            clickInvoke.onNegativeInvoke();
                        }
                    }
                })
                .show();
    }

    /**
     * 退出当前账号
     */
    public static MaterialDialog showExitCount(final FragmentActivity activity) {
        return new MaterialDialog.Builder(activity)
                .title(R.string.is_well_notify)
                .content(R.string.util_is_exit_account)
                .positiveText(R.string.is_ensure)
                .negativeText(R.string.is_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The dialog is closed before LoginOutHelper runs with the activity.
                        dialog.dismiss();
                        LoginOutHelper.loginoutActive(activity);
                    }
                })
                .show();
    }

    /**
     * 被挤下线等情况，只能点确定
     */
    public static MaterialDialog logoutWithTip(Context context, String warm, MaterialDialog.ButtonCallback callback) {
        // With both autoDismiss and cancelable off, the dialog stays until the callback dismisses
        // it; a callback that never dismisses leaves it on screen.
        return new MaterialDialog.Builder(context)
                .title(R.string.is_well_notify)
                .content(warm == null ? "" : warm)
                .positiveText(R.string.is_ensure)
                .cancelable(false)
                .autoDismiss(false)
                .callback(callback)
                .show();
    }

    /**
     * 有新版本，确定后在后台下载
     */
    public static MaterialDialog showNewVersionAppCanDownload(final Context context, final Version version, int positiveText) {
        // No version object means no dialog, and the caller gets null.
        if (version == null) {
            return null;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(context.getString(R.string.util_new_version, version.getVersion() == null ? "" : version.getVersion()))
                .positiveText(positiveText)
                .negativeText(R.string.is_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // With a blank download URL the positive button only closes the dialog.
                        // Otherwise the DownApkManager obtained for this context and URL starts
                        // the download.
                        if (StringUtils.isNotBlank(version.getUrl())) {
                            DownApkManager.getInstance(context, version.getUrl()).startDownApk();
                        }
                    }
                });
        // The release description becomes the body only when it is not blank.
        if (StringUtils.isNotBlank(version.getDescription())) {
            builder.content(version.getDescription());
        }
        return builder.show();
    }

    // ------------------------------------------------------------------ 列表

    public static MaterialDialog showListNoTitle(Context context, int arrayRes, OnListItemSelectedInvoke invoke) {
        // Resolves the string array resource and delegates to the array overload.
        return showListNoTitle(context, context.getResources().getStringArray(arrayRes), invoke);
    }

    public static MaterialDialog showListNoTitle(Context context, List<String> items, OnListItemSelectedInvoke invoke) {
        // The list is copied into an array, so items must not be null here.
        return showListNoTitle(context, items.toArray(new String[items.size()]), invoke);
    }

    public static MaterialDialog showListNoTitle(Context context, String[] items, final OnListItemSelectedInvoke invoke) {
        // Rows are reported with their zero-based position and their text.
        return new MaterialDialog.Builder(context)
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (invoke != null) {
                            invoke.onListItemSelected(dialog, itemView, position, text);
                        }
                    }
                })
                .show();
    }

    /**
     * 只显示内容的列表，带一个按钮
     */
    public static MaterialDialog showListNoTitle(Context context, String[] items, String positiveText, MaterialDialog.ButtonCallback callback) {
        // Rows here have no click handler. Only the button reaches callback, and that callback is
        // attached only when it is not null.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .items(items)
                .positiveText(positiveText);
        if (callback != null) {
            builder.callback(callback);
        }
        return builder.show();
    }

    /**
     * 评论的操作：回复、复制、删除
     */
    public static MaterialDialog showCommentActionDialog(final Context context, final OnReplayItemSelectedInvoke invoke, final String commentText) {
        // The row order of util_comment_actions must match the position checks below.
        String[] actions = context.getResources().getStringArray(R.array.util_comment_actions);
        return new MaterialDialog.Builder(context)
                .items(actions)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // For example, tapping the third row gives position 2 and calls
                        // onReplayItemSelected. Positions beyond 2 do nothing.
                        if (position == 0) {
                            if (invoke != null) {
                                invoke.onListItemSelected(dialog, itemView, position, text);
                            }
                        } else if (position == 1) {
                            // Copying needs no callback, and a null comment copies an empty
                            // string.
                            KeyBoardUtils.copyContent(context, commentText == null ? "" : commentText);
                        } else if (position == 2) {
                            if (invoke != null) {
                                invoke.onReplayItemSelected(dialog, itemView, position, text);
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * 弹出选择菜单，条目为字符串或带getName()/getTitle()的对象
     */
    public static MaterialDialog showCustomMessage(Context context, final List list, final PopMenuCallback callback) {
        // A null list gives no dialog and returns null. Elements may be of any type; getItemText
        // turns each into a label.
        if (list == null) {
            return null;
        }
        List<CharSequence> items = new ArrayList<>();
        // Labels are built in list order, so a clicked position maps back to the element at the
        // same index.
        for (Object obj : list) {
            items.add(getItemText(obj));
        }
        return new MaterialDialog.Builder(context)
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (callback != null) {
                            // The caller gets the original list of objects, not the labels built
                            // from it.
                            callback.onPopMenuItemClick(list, position);
                        }
                    }
                })
                .show();
    }

    public static MaterialDialog showCustomMessageBack(Context context, List<String> types, final CustomerListActivity.SelectTypeInterFace selectTypeInterFace) {
        // A null list gives no dialog and returns null.
        if (types == null) {
            return null;
        }
        return new MaterialDialog.Builder(context)
                .items(types)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (selectTypeInterFace != null) {
                            // The chosen row's text is returned, not its index; null text stays
                            // null.
                            selectTypeInterFace.getTypeBack(text == null ? null : text.toString());
                        }
                    }
                })
                .show();
    }

    /**
     * Picks a row label by trying each rule in turn: null gives "", and a CharSequence is used as
     * it is. Next, public no-argument getName() and then getTitle() are tried by reflection, and
     * the first non-null result's toString() wins. When every rule fails, obj.toString() is used.
     * Example: an object whose getName() returns null but whose getTitle() returns "Q3" is shown
     * as Q3.
     */
    private static CharSequence getItemText(Object obj) {
        if (obj == null) {
            return "";
        }
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        for (String getter : Arrays.asList("getName", "getTitle")) {
            try {
                // getMethod finds only public methods, inherited ones included. A missing method,
                // or a getter that throws, moves on to the next name.
                Method method = obj.getClass().getMethod(getter);
                Object value = method.invoke(obj);
                if (value != null) {
                    return value.toString();
                }
            } catch (Exception e) {
                // 没有该方法，继续
            }
        }
        return obj.toString();
    }

    // ------------------------------------------------------------------ 输入框

    public static MaterialDialog showEditTextDialog(Context context, int title, int content, int hint, final OnSimpleDialogClickInvoke invoke) {
        // The hint is a resource id resolved here, and the field starts empty. Pressing the
        // positive button hands the typed text to onInputOkInvoke.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .positiveText(R.string.is_ensure)
                .negativeText(R.string.is_cancel)
                .input(context.getString(hint), null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (invoke != null) {
                            invoke.onInputOkInvoke(input);
                        }
                    }
                });
        // 0 means no content line; Android never assigns 0 as a resource id.
        if (content != 0) {
            builder.content(content);
        }
        return builder.show();
    }

    public static MaterialDialog showEditTextDialog(Context context, String title, String content, String hint, final TwoAction twoAction) {
        // The back key, outside taps and the buttons never close this dialog on their own. The
        // caller must dismiss it through the returned reference, for example from inside its
        // TwoAction.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .positiveText(R.string.is_ensure)
                .negativeText(R.string.is_cancel)
                .cancelable(false)
                .autoDismiss(false)
                .input(hint, null, true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                })
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (twoAction != null) {
                            twoAction.onPositiveInvoke(getInput(dialog));
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        if (twoAction != null) {
                            twoAction.onNegativeInvoke(getInput(dialog));
                        }
                    }
                });
        if (StringUtils.isNotBlank(content)) {
            builder.content(content);
        }
        return builder.show();
    }

    /**
     * @param autoDismiss 点按钮后是否自动关闭
     */
    public static MaterialDialog showEditTextDialogWithTwoAction(Context context, int title, boolean autoDismiss, final TwoAction twoAction) {
        // With autoDismiss false the caller must close the returned dialog. The dialog can still
        // be cancelled with the back key.
        return new MaterialDialog.Builder(context)
                .title(title)
                .positiveText(R.string.is_ensure)
                .negativeText(R.string.is_cancel)
                .autoDismiss(autoDismiss)
                .input(null, null, true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                })
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (twoAction != null) {
                            twoAction.onPositiveInvoke(getInput(dialog));
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        if (twoAction != null) {
                            twoAction.onNegativeInvoke(getInput(dialog));
                        }
                    }
                })
                .show();
    }

    /**
     * The field's Editable is returned as it is; showAddBatchNumberDialog calls toString() on it
     * before trimming. With no field or no text, "" is returned.
     */
    private static CharSequence getInput(MaterialDialog dialog) {
        EditText editText = dialog.getInputEditText();
        return editText == null || editText.getText() == null ? "" : editText.getText();
    }

    /**
     * 催办：理由 + 短信/邮件提醒。回调的值依次为理由、是否短信、是否邮件
     */
    public static MaterialDialog showUrgeDialog(Context context, boolean showSms, boolean showEmail, final OnSimpleDialogClickInvoke invoke) {
        // The body is built in code: a reason field of at least two lines above an SMS and an
        // email checkbox. A checkbox whose flag is false is set to GONE and takes no space.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText reasonEt = new EditText(context);
        reasonEt.setHint(R.string.util_urge_reason_hint);
        reasonEt.setMinLines(2);
        layout.addView(reasonEt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final CheckBox smsCb = new CheckBox(context);
        smsCb.setText(R.string.util_urge_sms);
        smsCb.setVisibility(showSms ? View.VISIBLE : View.GONE);
        layout.addView(smsCb);
        final CheckBox emailCb = new CheckBox(context);
        emailCb.setText(R.string.util_urge_email);
        emailCb.setVisibility(showEmail ? View.VISIBLE : View.GONE);
        layout.addView(emailCb);
        return new MaterialDialog.Builder(context)
                .title(R.string.util_urge_title)
                .customView(layout, true)
                .positiveText(R.string.is_ensure)
                .negativeText(R.string.is_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (invoke != null) {
                            // The values arrive as strings in the order reason, SMS, email, with
                            // each boolean written as "true" or "false". A hidden checkbox stays
                            // unchecked, so it reports "false".
                            invoke.onPositiveInvoke(reasonEt.getText().toString(),
                                    String.valueOf(smsCb.isChecked()),
                                    String.valueOf(emailCb.isChecked()));
                        }
                    }
                })
                .show();
    }

    /**
     * 手工添加批次号："确定"添加后关闭，"继续添加"添加后清空输入框继续输入
     */
    public static MaterialDialog showAddBatchNumberDialog(Context context, final OnBatchNumberDialogClickInvoker invoker) {
        // All buttons go through onAny because autoDismiss is off. With cancelable also off, the
        // dialog closes only where dismiss is called, either here or by the caller through the
        // returned reference.
        return new MaterialDialog.Builder(context)
                .title(R.string.util_add_batch_number)
                .positiveText(R.string.is_ensure)
                .neutralText(R.string.util_continue_add)
                .negativeText(R.string.is_cancel)
                .autoDismiss(false)
                .cancelable(false)
                .input(context.getString(R.string.util_input_batch_number), null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                })
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Without an invoker, any button simply closes the dialog.
                        if (invoker == null) {
                            dialog.dismiss();
                            return;
                        }
                        // Surrounding spaces are removed, so input of only spaces counts as empty
                        // and gets the same toast as an empty field.
                        String input = getInput(dialog).toString().trim();
                        if (which == DialogAction.POSITIVE) {
                            if (TextUtils.isEmpty(input)) {
                                ToastUtils.showShort(R.string.util_input_batch_number);
                                return;
                            }
                            // The dialog is not dismissed here after onSureInvoke; closing is left
                            // to the invoker or to the caller's reference.
                            invoker.onSureInvoke(input);
                        } else if (which == DialogAction.NEUTRAL) {
                            if (TextUtils.isEmpty(input)) {
                                ToastUtils.showShort(R.string.util_input_batch_number);
                                return;
                            }
                            // After reporting, the field is cleared and the dialog stays open for
                            // the next number. Example: typing " B001 " and pressing continue
                            // passes "B001" and leaves the field empty.
                            invoker.onContinueInvoke(input);
                            if (dialog.getInputEditText() != null) {
                                dialog.getInputEditText().setText("");
                            }
                        } else {
                            // The negative button skips the input check and calls onDismissDialog;
                            // the dialog itself is not closed here.
                            invoker.onDismissDialog();
                        }
                    }
                })
                .show();
    }
}
