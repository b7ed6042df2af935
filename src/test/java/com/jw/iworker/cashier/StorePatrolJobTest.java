/*
 * Drives the store-patrol flow end to end under Robolectric against the stub server set up by
 * JobTestSupport, then checks the saved patrol record, the task made from it, and the screens that
 * read them back. The main test moves from screen to screen by taking the intent each screen
 * started and opening it, and hands results back with receiveResult where a screen was started for
 * a result. A helper picks entries from the latest MaterialDialog. A second test reads the patrol
 * screen's map pixels from a screenshot before and after its activity is destroyed.
 */
package com.jw.iworker.cashier;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cruiseShop.ui.CruiseShopActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.ui.CruiseShopItemMessagelActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.ui.CruiseShopRecordActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.ui.CruiseShopRecordListActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.ui.CruiseShopToTaskActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.ui.CruiseShopTypeActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.ui.view.ShowUpLoadImageView;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.module.task.ui.widget.TaskAssignUserWrapper;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.InspectionShopEntryView;
import com.jw.iworker.widget.upLoad.UpLoadImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 79: a store patrolled from the app grid's "store_patrol" entry: arrive, grade an item with a
 * reason and a photo, leave, and turn the item into a rectification task; the record's detail shows it and opens its task.
 */
@RunWith(RobolectricTestRunner.class)
public class StorePatrolJobTest extends JobTestSupport {

    /**
     * Picks an entry in whichever MaterialDialog opened last, so it must be called right after the
     * click that shows that dialog; if another dialog opens first, that one is searched instead.
     */
    private static void choose(String item) throws Exception {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        // The dialog's decor view is measured and laid out by hand, 480 wide and at most 800 high,
        // so its views have a size and bounds before clickText searches them by text.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 480, content.getMeasuredHeight());
        clickText(content, item);
    }

    @Test
    public void aStoreIsPatrolledWithAGradedItemAndAPhotoAndTurnedIntoATask() throws Exception {
        // The location fix and its address are set before any screen opens, so the patrol screen
        // can find its store from this position.
        standAt(39.9847, 116.3074, "北京市海淀区中关村大街1号");
        // External storage is reported as mounted so the camera path used for the photo below can
        // be reached.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        signIn(open(LoginActivity.class), "13800000001");
        CruiseShopActivity patrol = open(CruiseShopActivity.class, appIntent("store_patrol"));
        // The arrive button is enabled only once the screen has loaded its store, so a click
        // before that would do nothing.
        waitUntil(() -> patrol.findViewById(R.id.arrive_store_layout).isEnabled());
        assertTrue(shown(patrol), shown(patrol).contains("中关村店"));
        patrol.findViewById(R.id.arrive_store_layout).performClick();
        // Arriving loads the store's item modules; the wait ends when a view showing the display
        // module's label exists.
        waitUntil(() -> view(patrol.getWindow().getDecorView(), "陈列") != null);

        clickText(patrol.findViewById(R.id.cruise_shop_type_layout), "陈列");
        // The module row starts its items screen for a result; that intent is opened directly, and
        // the request is kept so the result can be handed back once the items screen finishes.
        ShadowActivity.IntentForResult toItems = shadowOf(patrol).getNextStartedActivityForResult();
        CruiseShopTypeActivity items = open(CruiseShopTypeActivity.class, toItems.intent);
        ViewGroup entries = items.findViewById(R.id.cruise_entry_layout);
        // The first entry is the shelf item and the second is the tag item; the later checks on
        // the record depend on this order.
        View shelf = entries.getChildAt(0);
        View tags = entries.getChildAt(1);
        assertShownInWindow(tags.findViewById(R.id.request_result));
        shelf.findViewById(R.id.request_result).performClick();
        // Grading the shelf as failing shows its reason field, whose hint is checked next.
        choose("不合格");
        EditText reason = shelf.findViewById(R.id.reason_message_et);
        assertEquals("请填写原因", String.valueOf(reason.getHint()));
        reason.setText("货架积灰");
        tags.findViewById(R.id.request_result).performClick();
        choose("合格");

        // a photo of the shelf: the camera writes it where the app asked, the upload sends it
        RecyclerView photos = shelf.findViewById(R.id.up_load_iv_ry);
        // The photo list fills its first cell asynchronously, so the click waits for it.
        waitUntil(() -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();
        choose("拍照");
        // takePhoto writes an image where the app asked the camera to put it, and runUpload runs
        // the pending upload, so the item ends up with an uploaded photo id.
        takePhoto(items);
        runUpload();
        UpLoadImageView shelfPhotos = ((InspectionShopEntryView) shelf).getImageMessageIv();
        // Saving before the upload ends would send the item without a photo, so the wait needs
        // both a chosen image and no upload in flight.
        waitUntil(() -> shelfPhotos.hasImageChoose() && !shelfPhotos.isLoadingImage());

        // The title bar's right button saves the items and finishes the screen; its result code is
        // then passed back to the patrol screen with no data intent.
        items.findViewById(R.id.right_text_tv).performClick();
        waitUntil(items::isFinishing);
        shadowOf(patrol).receiveResult(toItems.intent, shadowOf(items).getResultCode(), null);
        waitUntil(() -> view(patrol.getWindow().getDecorView(), "已完成") != null);

        // Drains every activity started so far, including the items screen and the camera, so the
        // peek after leaving sees only the screen that leaving opened.
        while (shadowOf(patrol).getNextStartedActivity() != null) {
            // the screens opened so far (items, camera) are behind us
        }
        // Leaving asks for confirmation in a dialog, and its positive button confirms.
        patrol.findViewById(R.id.leave_store_layout).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> shadowOf(patrol).peekNextStartedActivity() != null);
        CruiseShopRecordListActivity records = follow(patrol, CruiseShopRecordListActivity.class);
        waitUntil(() -> shown(records).contains("中关村店"));
        // The list starts the to-task screen for a result by itself after it loads, and that
        // intent is opened directly.
        CruiseShopToTaskActivity toTask = open(CruiseShopToTaskActivity.class, shadowOf(records).getNextStartedActivityForResult().intent);
        waitUntil(() -> toTask.findViewById(R.id.check_button) != null);
        // Only failed items are offered for conversion: the failing shelf item is listed and the
        // passing tag item is not.
        assertTrue(shown(toTask), shown(toTask).contains("货架整洁") && !shown(toTask).contains("价签齐全"));
        toTask.findViewById(R.id.check_button).performClick();
        toTask.findViewById(R.id.right_text_tv).performClick();
        waitUntil(toTask::isFinishing);

        // Takes the first erp_patrol record the stub server received; the shelf item's entry is
        // nested in data under its module and item keys.
        JSONObject done = StubServer.records("erp_patrol").get(0);
        JSONObject shelfItem = done.getJSONObject("data").getJSONObject("8101").getJSONObject("8111");
        assertEquals("不合格", shelfItem.getString("interval_value"));
        assertEquals("货架积灰", shelfItem.getString("text_record"));
        assertTrue(shelfItem.toJSONString(), shelfItem.getString("photo_record").length() > 0);
        List<JSONObject> tasks = StubServer.records("task");
        assertEquals(1, tasks.size());
        // The item's transfer_task_id links it to the single task the stub server received.
        assertEquals(tasks.get(0).getLongValue("id"), shelfItem.getLongValue("transfer_task_id"));

        // the record, opened from the list: who patrolled, the pass rates, the item with its photo as the uploaded file
        clickText(records, "中关村店");
        CruiseShopRecordActivity record = follow(records, CruiseShopRecordActivity.class);
        waitUntil(() -> shown(record.findViewById(R.id.cruise_store_user)).contains("张三") && shown(record).contains("总合格率50%")
                && view(record.getWindow().getDecorView(), "陈列") != null);
        // One of the module's two items passed, so its rate is 1 of 2, which is 50%; the trailing
        // newline makes the match end at the percent sign.
        assertTrue(shown(record), shown(record).contains("合格率50%\n"));
        clickText(record, "陈列");
        CruiseShopItemMessagelActivity module = follow(record, CruiseShopItemMessagelActivity.class);
        waitUntil(() -> shown(module).contains("货架积灰"));
        assertTrue(shown(module), shown(module).contains("货架整洁") && shown(module).contains("不合格"));
        RecyclerView photo = find(module.getWindow().getDecorView(), ShowUpLoadImageView.class).findViewById(R.id.up_load_iv_ry);
        waitUntil(() -> photo.getChildCount() > 0);
        photo.getChildAt(0).performClick();
        // Tapping the photo starts a viewer, and its url extra carries the image addresses.
        String[] urls = shadowOf(module).getNextStartedActivity().getStringArrayExtra("url");
        assertEquals(1, urls.length);
        // The address must lie under the stub server's files path for the photo id that the record
        // saved, and anything may follow that id.
        assertTrue(urls[0], urls[0].startsWith(StubServer.baseUrl() + "/files/" + shelfItem.getString("photo_record") + "/"));

        // the item's rectification task, opened from it: the store, the item and its reason, for the store's manager, from the patrol's leaving, one day long
        module.findViewById(R.id.cruise_shop_store_relative_task).performClick();
        TaskDetailActivity task = follow(module, TaskDetailActivity.class);
        // The task title is built from the store, the module, the item, its grade and its reason.
        waitUntil(() -> shown(task).contains("中关村店巡店整改：陈列-货架整洁，不合格，货架积灰"));
        long left = done.getJSONObject("header").getLongValue("leave_attend");
        // leave_attend is read as seconds, so adding 86400 gives one day later; the shown span
        // runs from the leave time to that moment, both formatted with DateUtils.mDetailTime.
        assertTrue(shown(task), shown(task).contains(DateUtils.mDetailTime(left, false) + "~" + DateUtils.mDetailTime(left + 86400, false)));
        assertTrue(shown(task), shown(task).contains("工期\n1.0天"));
        // The assignee shown in the task's assign widget must be the store's manager.
        assertTrue(shown(task), shown(find(task.getWindow().getDecorView(), TaskAssignUserWrapper.class)).contains("张三"));
    }

    /** the patrol screen's map, its marker standing at the user's fix, is released when the screen closes */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void closingThePatrolScreenReleasesItsMap() throws Exception {
        standAt(39.9847, 116.3074, "北京市海淀区中关村大街1号");
        signIn(open(LoginActivity.class), "13800000001");
        // The activity is built through a controller instead of open, so the test can drive it
        // through pause, stop and destroy itself.
        ActivityController<CruiseShopActivity> patrol = Robolectric.buildActivity(CruiseShopActivity.class, appIntent("store_patrol")).setup();
        waitUntil(() -> patrol.get().findViewById(R.id.arrive_store_layout).isEnabled());
        MapView map = find(patrol.get().getWindow().getDecorView(), MapView.class);
        assertTrue(marked(map));
        // After destroy, the marker must no longer appear in a screenshot of the same view.
        patrol.pause().stop().destroy();
        assertFalse(marked(map));
    }

    /** whether the map, drawn as it stands, shows anything on its bare ground */
    private static boolean marked(MapView map) {
        Bitmap[] shot = new Bitmap[1];
        // The screenshot arrives through a callback; idle runs the pending main-thread work so the
        // callback has stored the bitmap before it is read.
        map.getMap().getMapScreenShot(bitmap -> shot[0] = bitmap);
        idle();
        int[] pixels = new int[shot[0].getWidth() * shot[0].getHeight()];
        shot[0].getPixels(pixels, 0, shot[0].getWidth(), 0, 0, shot[0].getWidth(), shot[0].getHeight());
        // Any pixel that differs from the single plain background colour counts as something
        // drawn, so a blank map gives false.
        return Arrays.stream(pixels).anyMatch(pixel -> pixel != Color.rgb(0xf2, 0xef, 0xe9));
    }
}
