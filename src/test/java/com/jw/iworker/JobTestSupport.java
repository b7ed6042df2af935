package com.jw.iworker;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jw.iworker.commonModule.form.view.formWidgets.FormGoodPickerView;
import com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods.NewToolsGoodsListActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.storeSale.ToolsStoreSalesActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.FormErpBatchViewActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsErpBatchListActivity;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.help.LoadBaseDataHelpr;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.RequestHandler;
import com.jw.iworker.io.base.MySingletonQueue;
import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.module.application.parse.NewApplicationHelper;
import com.jw.iworker.module.erpSystem.dashBoard.view.MyLineChartView;
import com.jw.iworker.module.erpSystem.dashBoard.view.PointValue;
import com.jw.iworker.module.publicModule.ui.ImageMultChoiceActivity;
import com.jw.iworker.service.IUploadAttachmentServer;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.util.PopupWindowUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.UserUtils;
import com.jw.iworker.util.wheel.JW_WheelView;
import com.jw.iworker.widget.LockPatternView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh backend stand-in on loopback for each test, the app's base-URL
 * setting pointed at it, and waiting on the main looper until the stand-in's answer arrives; then
 * what the areas' tests share for reading and tapping a screen.
 */
public abstract class JobTestSupport {

    @Before
    public void startServer() throws Exception {
        // The main-thread Realm is static: open a fresh one on this test's store.
        DbHandler.closeReadRealm();
        // The shared popup ("+" menu, "more" actions) is static too and keeps the window manager of the
        // test that showed it first: give this test a fresh one.
        Field popup = PopupWindowUtils.class.getDeclaredField("mPopupWindow");
        popup.setAccessible(true);
        popup.set(null, new PopupWindow());
        StubServer.start(0);
        PreferencesUtils.putPreferenceValue("key_url_base_value", StubServer.baseUrl());
    }

    @After
    public void stopServer() throws InterruptedException {
        // A sign-in's users are written on a thread of their own (LoadBaseDataHelpr): it ends in its test, not in
        // the next one, where it would write into that test's store or fail on a torn-down app (and the crash
        // reporter then ends the JVM).
        // No answer is handed on while this runs, so no such thread starts now; one just started shows its
        // stack once it runs. The queue and the server stop whatever this finds, so a store never carries on.
        try {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                StackTraceElement[] stack = thread.getStackTrace();
                for (long end = System.currentTimeMillis() + 5_000; stack.length == 0 && thread.isAlive()
                        && thread.getName().startsWith("Thread-") && System.currentTimeMillis() < end; ) {
                    Thread.yield();
                    stack = thread.getStackTrace();
                }
                if (Arrays.toString(stack).contains(LoadBaseDataHelpr.class.getName())) {
                    thread.join(30_000);
                    assertFalse("the users are still being written", thread.isAlive());
                }
            }
        } finally {
            MySingletonQueue.getRequestQueue(IworkerApplication.getContext()).cancelAll();
            StubServer.stop();
        }
    }

    /** Signs in as the login screen does (xAuth), and waits until the token pair is stored. */
    protected void signIn(Activity host, String account) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("x_auth_username", account);
        map.put("x_auth_password", "123456");
        map.put("x_auth_mode", "client_auth");
        // signed in already (another user): done only once this login's own token replaces that one
        Object before = PreferencesUtils.getPreferenceValue(PreferencesUtils.SharePreferenceKeyParams.IWORKER_TOKEN, "");
        NetworkLayerApi.login(host, map, response -> { });
        waitUntil(() -> UserUtils.isUserLogin(IworkerApplication.getContext())
                && !before.equals(PreferencesUtils.getPreferenceValue(PreferencesUtils.SharePreferenceKeyParams.IWORKER_TOKEN, "")));
        PreferencesUtils.putPreferenceValue("key_url_base_value", StubServer.baseUrl());
    }

    /** posts a request as the app's screens do (signed as the signed-in user) and waits for its answer */
    protected static JSONObject post(String path, Map<String, Object> params) throws Exception {
        JSONObject[] answer = new JSONObject[1];
        boolean[] done = new boolean[1];
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(path), params, r -> {
            answer[0] = r;
            done[0] = true;
        }, null);
        waitUntil(() -> done[0]);
        return answer[0];
    }

    /**
     * Waits, as a user must, until Home's base-data dialog (which can't be closed by hand) has gone:
     * its late replies would otherwise overwrite the shared error text a screen's toast shows. Home
     * of a company-1 user also fetches and unpacks the report bundle the seed publishes there; its
     * "更新包解压完成" toast comes late, over whatever screen is open by then: waits for it too
     */
    protected static void waitUntilHomeHasLoaded() throws Exception {
        if ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L) == 1L) {
            waitUntil(() -> ShadowToast.showedToast("更新包解压完成"));
        }
        waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog.isShowing() && shown(dialog.getWindow().getDecorView()).contains("用户数据加载")));
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(IworkerApplication.getContext(), screen));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the given one started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started from " + from.getClass().getSimpleName(), next != null);
        assertTrue(next.getComponent().getClassName(), expected.getName().equals(next.getComponent().getClassName()));
        return open(expected, next);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!Boolean.TRUE.equals(condition.call())) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** Waits until every request the screens sent has been answered and its answer handed on. */
    protected static void waitForAnswers() throws Exception {
        Field sent = MySingletonQueue.class.getDeclaredField("mLinkedList");
        sent.setAccessible(true);
        List<?> open = (List<?>) sent.get(MySingletonQueue.getRequestQueue(IworkerApplication.getContext()));
        waitUntil(open::isEmpty);
    }

    /** The text a screen shows, in view order. */
    protected static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String shown(Activity screen) {
        return shown(screen.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** the view has width and height and lies inside its window, scrolled to as a user would where its page scrolls */
    protected static void assertShownInWindow(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        assertTrue(view + " at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x" + view.getHeight() + " in " + window.getWidth() + "x" + window.getHeight(),
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                        && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
    }

    /** the first shown TextView whose text is exactly this, or null */
    protected static TextView view(View root, String text) {
        return textView(root, text, true);
    }

    /** the first shown TextView whose text contains this, or null */
    protected static TextView viewContaining(View root, String text) {
        return textView(root, text, false);
    }

    private static TextView textView(View root, String text, boolean exactly) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView) {
            String shown = ((TextView) root).getText().toString();
            if (exactly ? shown.equals(text) : shown.contains(text)) {
                return (TextView) root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text, exactly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the shown TextView with exactly this text, else the first whose text contains it */
    private static TextView showing(View root, String text) {
        TextView exact = view(root, text);
        return exact != null ? exact : viewContaining(root, text);
    }

    /** the first shown view of this type, or null */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the shown text (exactly this, else a text containing it; waited for, as a list may be
     * refilled once more) as a finger would: the nearest view around it that listens for taps, or
     * its row, by the list's item click in a ListView or GridView.
     */
    protected static void clickText(View root, String text) throws Exception {
        waitUntil(() -> viewContaining(root, text) != null);
        View target = showing(root, text);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            View parent = (View) target.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            if (parent instanceof RecyclerView) {
                break;
            }
            target = parent;
        }
        target.performClick();
        idle();
    }

    protected static void clickText(Activity screen, String text) throws Exception {
        clickText(screen.getWindow().getDecorView(), text);
    }

    /** clicks the view, or the first of its children that takes clicks (a compound button's inner button) */
    protected static boolean press(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** the text box of the form row (template form widget) with this title */
    protected static EditText field(View form, String title) {
        View row = showing(form, title);
        assertNotNull("no field " + title + " in " + shown(form).replace('\n', '|'), row);
        while (row.findViewById(R.id.widget_form_right_value) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.widget_form_right_value);
    }

    /** the row (form widget) holding the title */
    protected static View row(View form, String title, int childId) {
        View row = view(form, title);
        while (row.findViewById(childId) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** waits until the screen shows the text; on a timeout the failure says what it showed */
    protected static void waitForText(View root, String text) throws Exception {
        try {
            waitUntil(() -> shown(root).contains(text));
        } catch (AssertionError timedOut) {
            throw new AssertionError("\"" + text + "\" not shown:\n" + shown(root));
        }
    }

    protected static void waitForText(Activity screen, String text) throws Exception {
        waitForText(screen.getWindow().getDecorView(), text);
    }

    /** the intent the Home app grid builds for an application of this "class" */
    protected static Intent appIntent(String appClass) {
        NewApplicationModel model = new NewApplicationModel();
        model.setClassX(appClass);
        Intent intent = NewApplicationHelper.getApplicationIntent(IworkerApplication.getContext(), model);
        assertNotNull(intent);
        return intent;
    }

    /** the content of the popup window shown last, laid out as on a 480x800 screen */
    protected static View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);
        return content;
    }

    /** taps the number field, then the keys of the app's number keyboard */
    protected static void typeNumber(View form, String title, String... keys) throws Exception {
        clickText(form, title);
        View keyboard = latestPopup();
        for (String key : keys) {
            view(keyboard, key).performClick();
        }
        view(keyboard, "完成").performClick();
        idle();
    }

    /** taps the keys / buttons with these texts on the popup shown last (number keyboard, wheel) */
    protected static void tapInLatestWindow(String... texts) {
        idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View popup = windows.get(windows.size() - 1);
        for (String text : texts) {
            View hit = view(popup, text);
            while (!hit.isClickable() && hit.getParent() instanceof View) {
                hit = (View) hit.getParent();
            }
            hit.performClick();
            idle();
        }
    }

    /** picks the entry shown as name on the form's pick field with this title, through the lookup screens */
    protected static void pickOnForm(Activity form, String title, String name) throws Exception {
        clickText(form.findViewById(R.id.template_layout), title);
        FormErpBatchViewActivity lookup = follow(form, FormErpBatchViewActivity.class);
        waitUntil(() -> lookup.isFinishing());
        ToolsErpBatchListActivity entries = follow(lookup, ToolsErpBatchListActivity.class);
        clickText(entries, name);
        waitForText(form.findViewById(R.id.template_layout), name);
    }

    /** taps a date row, turns its picker's first wheel (the year) on by one and confirms */
    protected static void aYearLater(View dateRow) throws Exception {
        dateRow.performClick();
        idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View wheels = windows.get(windows.size() - 1);
        turnOneRow(wheels.findViewById(R.id.first_wheelview));
        clickText(wheels, "确定");
    }

    /** drags the wheel up by one row, as a finger does */
    protected static void turnOneRow(View wheel) {
        int from = ((JW_WheelView) wheel).getCurrentItem();
        long t = SystemClock.uptimeMillis();
        float y = 0;
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        while (((JW_WheelView) wheel).getCurrentItem() == from) {
            t += 10;
            wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, --y, 0));
        }
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 0, y, 0));
        idle();
    }

    /** a finger on the window at this point of the view (a chart's point), whatever shows there takes the touch */
    protected static void touch(View view, float x, float y) {
        press(view, x, y, 0);
    }

    /** a finger held on the middle of the view for this long, the phone running meanwhile, then lifted */
    protected static void hold(View view, long millis) {
        press(view, view.getWidth() / 2f, view.getHeight() / 2f, millis);
    }

    private static void press(View view, float x, float y, long millis) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        if (millis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        }
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + Math.max(millis, 40), MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        idle();
    }

    /**
     * a finger held on the middle of the view past its long press, moved by (dx, dy) in small steps, then lifted; late: the
     * gesture detectors in the touch stream (a list's touch helper) count their long press a tap timeout after the view's
     * own, as on Android 9 and older (the DOWN's down time is that much later)
     */
    protected static void drag(View view, float dx, float dy, boolean late) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis() + (late ? ViewConfiguration.getTapTimeout() : 0);
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(ViewConfiguration.getLongPressTimeout() + 2 * ViewConfiguration.getTapTimeout(), TimeUnit.MILLISECONDS);
        for (int i = 1; i <= 10; i++) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
            idle();
        }
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    /** the phone is here (the map stand-in's location) until the test ends */
    protected static void standAt(double lat, double lng, String address) {
        AMapLocation here = new AMapLocation("test");
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setAddress(address);
        AMapLocationClient.setTestLocation(here);
    }

    @After
    public void forgetLocation() {
        AMapLocationClient.setTestLocation(null);
    }

    /** a content provider of the phone (its gallery, its address book) that answers every query with these rows, in the columns asked for */
    protected static void provide(String authority, Object[]... rows) {
        ShadowContentResolver.registerProviderInternal(authority, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(columns);
                for (Object[] row : rows) {
                    cursor.addRow(row);
                }
                return cursor;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /** the camera the screen has just opened takes a photo: it is written where the app asked, and the camera returns */
    protected static void takePhoto(Activity screen) throws Exception {
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        picture(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 64, 48, Color.GRAY);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    /** the phone's own camera app, a system one (the attendance screens offer only such a camera) */
    protected static void systemCamera() {
        PackageInfo camera = new PackageInfo();
        camera.packageName = "com.android.camera";
        camera.applicationInfo = new ApplicationInfo();
        camera.applicationInfo.packageName = camera.packageName;
        camera.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        ShadowPackageManager phone = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        phone.installPackage(camera);
        ResolveInfo shot = new ResolveInfo();
        shot.activityInfo = new ActivityInfo();
        shot.activityInfo.packageName = camera.packageName;
        shot.activityInfo.name = "com.android.camera.Camera";
        shot.activityInfo.applicationInfo = camera.applicationInfo;
        phone.addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), shot);
    }

    /** the upload service the screen has started runs (Robolectric starts no service by itself) */
    protected static void runUpload() throws Exception {
        Intent[] upload = new Intent[1];
        waitUntil(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (IUploadAttachmentServer.class.getName().equals(next.getComponent().getClassName())) {
                    upload[0] = next;
                }
            }
            return upload[0] != null;
        });
        Robolectric.buildService(IUploadAttachmentServer.class, upload[0]).create().startCommand(0, 1);
    }

    /** a JPEG picture of this size and colour on the phone */
    protected static File picture(String name, int width, int height, int colour) throws Exception {
        return picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), width, height, colour);
    }

    /** a JPEG picture of this size and colour written to the file */
    private static File picture(File file, int width, int height, int colour) throws Exception {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** the phone's gallery: these pictures, as the media store lists them */
    protected static void gallery(File... pictures) {
        Object[][] rows = new Object[pictures.length][];
        for (int i = 0; i < pictures.length; i++) {
            rows[i] = new Object[]{i + 1, pictures[i].getPath(), pictures[i].length(), pictures[i].getName(), 1, pictures[i].getPath()};
        }
        provide(MediaStore.AUTHORITY, rows);
    }

    /** a form's 添加附件 (scrolled to) and 从相册选择 tapped as a finger does; the gallery holds these pictures, all picked and handed back */
    protected static void attachFromGallery(Activity form, File... pictures) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        gallery(pictures);
        TextView attach = view(form.getWindow().getDecorView(), "添加附件");
        assertShownInWindow(attach);
        tap(attach);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择") != null);
        tap(view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        pickFromGallery(form, pictures.length);
    }

    /** in the gallery picker the screen has opened, its pictures (this many) all picked and handed back to the screen */
    protected static void pickFromGallery(Activity screen, int count) throws Exception {
        ImageMultChoiceActivity picker = follow(screen, ImageMultChoiceActivity.class);
        GridView grid = picker.findViewById(R.id.gridView);
        waitUntil(() -> grid.getChildCount() == count);
        for (int i = 0; i < count; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        picker.findViewById(R.id.right_text_tv).performClick();
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** a finger on the screen at the middle of the view: whatever shows there takes the touch */
    protected static void tap(View view) {
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /**
     * the trend card's last point (today's, in a period up to today), tapped; what the card shows once the screen draws its
     * next frame, as the phone does after a change (Robolectric draws none itself); one frame before lets a page a tab chose settle
     */
    protected static String tapTodaysPoint(Activity screen, View trend) {
        drawFrame(screen);
        MyLineChartView<?> chart = trend.findViewById(R.id.line_chart);
        assertShownInWindow(chart);
        PointValue today = chart.getDrawPoints().get(chart.getDrawPoints().size() - 1);
        touch(chart, today.getXSize(), today.getYSize());
        drawFrame(screen);
        return shown(trend);
    }

    private static void drawFrame(Activity screen) {
        View window = screen.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** draws the cells (0..8, row by row) on the screen's gesture-lock pattern view */
    protected static void draw(Activity screen, int... cells) {
        LockPatternView view = (LockPatternView) screen.findViewById(R.id.screen_lock_view);
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (cells[i] % 3 + 0.5f) * w;
            float y = (cells[i] / 3 + 0.5f) * h;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    /** the store sale screen's pay settings, asked for when its store is set; null until they arrive */
    protected static Object storePaySettings(ToolsStoreSalesActivity sale) throws Exception {
        Field field = ToolsStoreSalesActivity.class.getDeclaredField("storePaySettingInfo");
        field.setAccessible(true);
        return field.get(sale);
    }

    /** taps the detail row's goods field, adds the goods shown with these texts and sends them back */
    protected static void pickGoods(Activity entry, String... goodsRows) throws Exception {
        find(entry.getWindow().getDecorView(), FormGoodPickerView.class).performClick();
        NewToolsGoodsListActivity goods = follow(entry, NewToolsGoodsListActivity.class);
        RecyclerView list = find(goods.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> list.getChildCount() > 0);
        for (String text : goodsRows) {
            addGoods(goods, text);
        }
        goods.findViewById(R.id.erp_to_send_goods_tv).performClick();
        assertTrue(goods.isFinishing());
        idle();
    }

    /** a finger on the "+" of the goods row shown with this text, the list scrolled to a row below its end first */
    protected static void addGoods(Activity goods, String text) throws Exception {
        RecyclerView list = find(goods.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; viewContaining(goods.getWindow().getDecorView(), text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
        }
        View add = row(goods.getWindow().getDecorView(), text, R.id.erp_add_goods_iv).findViewById(R.id.erp_add_goods_iv);
        assertShownInWindow(add);
        tap(add);
    }
}
