/*
 * Exercises the feedback screen against the stub server. The feedback helper signs in, reaches the
 * screen from Home's Me tab, types a message, optionally attaches one camera photo, and taps send;
 * answer then resolves the confirmation dialog that send raises. Confirming must finish the screen
 * and record one feedback with prefixed content, the sender's id and one picture. Cancelling must
 * keep the screen open and record nothing. A third test attaches two gallery pictures, deletes the
 * second tile, and uses pixel colour to check which picture stays on screen and which is uploaded.
 */
package com.jw.iworker.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.more.ui.FeedBackActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 13, send feedback from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends HomeScreens {

    private FeedBackActivity feedback(boolean withPhoto) throws Exception {
        signIn(open(LoginActivity.class), "13800000002");
        HomePageActivity home = startToHome();
        // The route goes through Home's Me tab, as a user's would. idle lets the tab switch settle
        // before the feedback row is clicked.
        home.findViewById(R.id.home_tab_myself_tv).performClick();
        idle();
        home.findViewById(R.id.feed_back_layout).performClick();
        FeedBackActivity feedback = follow(home, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_ideaMessage)).setText("审批列表希望能按金额筛选");
        if (withPhoto) {
            // a photo taken with the camera: it is written where the app asked, and its cell shows
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            clickText(feedback, "添加附件");
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
            takePhoto(feedback);
            // The grid is looked up again on each poll because it may not exist until the photo is
            // added; hence the null check before counting exactly one child.
            waitUntil(() -> find(feedback.findViewById(R.id.loadfile), GridView.class) != null
                    && find(feedback.findViewById(R.id.loadfile), GridView.class).getChildCount() == 1);
        }
        // The send action does not post yet. It raises a confirmation dialog, which the tests
        // answer separately.
        feedback.findViewById(R.id.right_text_tv).performClick();
        idle();
        return feedback;
    }

    /**
     * Clicks the button on the newest dialog and drains the main looper so the click's work has
     * run before the caller asserts. If the newest dialog is not a MaterialDialog, the cast
     * throws.
     */
    private static void answer(DialogAction button) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(button).performClick();
        idle();
    }

    @Test
    public void confirmedFeedbackReachesTheServerWithTheAppAndDevice() throws Exception {
        FeedBackActivity feedback = feedback(true);
        answer(DialogAction.POSITIVE);
        // Finishing the screen marks a completed send, so the records are read only after it.
        waitUntil(feedback::isFinishing);
        List<JSONObject> sent = StubServer.records("feedback");
        assertEquals(1, sent.size());
        String content = sent.get(0).getString("content");
        // Only both ends are checked, which leaves the device part after "Android:" free to vary.
        assertTrue(content, content.startsWith("#iWorker:6.0.1.1##Android:") && content.endsWith("#:审批列表希望能按金额筛选"));
        // The sender must be the signed-in second account, id 102.
        assertEquals(102L, sent.get(0).getJSONObject("user").getLongValue("id"));
        assertEquals(1, sent.get(0).getJSONArray("pictures").size());
    }

    @Test
    public void feedbackIsNotSentWhenTheUserCancels() throws Exception {
        FeedBackActivity feedback = feedback(false);
        answer(DialogAction.NEGATIVE);
        // Cancelling leaves the screen open and records nothing.
        assertFalse(feedback.isFinishing());
        assertTrue(StubServer.records("feedback").isEmpty());
    }

    /** two pictures from the gallery, the second tile deleted: the first stays on the screen and is the one sent */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDeletedSecondPictureLeavesTheFirst() throws Exception {
        signIn(open(LoginActivity.class), "13800000002");
        // The screen is opened directly here, skipping Home, since only the attachments matter.
        FeedBackActivity feedback = open(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_ideaMessage)).setText("附件只留第一张截图");
        // Both pictures are solid 64×48 images, red then blue, so the colour of a picture shows
        // which one survived.
        attachFromGallery(feedback, picture("red.jpg", 64, 48, Color.RED), picture("blue.jpg", 64, 48, Color.BLUE));
        GridView tiles = find(feedback.findViewById(R.id.loadfile), GridView.class);
        waitUntil(() -> tiles.getChildCount() == 2);
        // Tapping the second tile raises a dialog with a delete entry. The wait keeps the tap from
        // landing before that entry exists.
        tap(tiles.getChildAt(1));
        waitUntil(() -> view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除") != null);
        tap(view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        // The first tile's image view is captured before the grid changes. The wait then needs one
        // tile and a drawable on it, since the image may load after the redraw.
        ImageView left = tiles.getChildAt(0).findViewById(R.id.imageView);
        waitUntil(() -> tiles.getChildCount() == 1 && left.getDrawable() != null);
        assertTrue(red(((BitmapDrawable) left.getDrawable()).getBitmap()));

        feedback.findViewById(R.id.right_text_tv).performClick();
        idle();
        answer(DialogAction.POSITIVE);
        waitUntil(feedback::isFinishing);
        JSONArray sent = StubServer.records("feedback").get(0).getJSONArray("pictures");
        assertEquals(1, sent.size());
        // The sent picture's id names the stored file. Decoding those bytes and finding red proves
        // the blue picture was left out of the upload too.
        byte[] kept = StubServer.file(sent.getJSONObject(0).getLongValue("id"));
        assertTrue(red(BitmapFactory.decodeByteArray(kept, 0, kept.length)));
    }

    private static boolean red(Bitmap picture) {
        // Only the centre pixel is sampled. Pure red (255, 0, 0) passes because red > 200 and blue
        // < 60, and pure blue (0, 0, 255) fails both tests. The margins allow for small colour
        // drift after decoding.
        int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        return Color.red(middle) > 200 && Color.blue(middle) < 60;
    }
}
