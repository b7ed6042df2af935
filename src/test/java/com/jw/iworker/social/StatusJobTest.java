/*
 * Covers the status feed reached from Home's post row: writing and opening a post, replying,
 * refusing an empty post, praising and taking the praise back, and voting on the seeded vote.
 * writeAndOpen is the shared path from the feed to the writing screen and back, then into the new
 * post's details. openVote builds the details screen step by step so it can watch the vote choices
 * being redrawn. Checks read the screens and the stub server's status and comment records, where
 * record 0 is the seeded vote and the last record is the newest post.
 */
package com.jw.iworker.social;


import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.dynamicState.ui.CreateNewMessageActivity;
import com.jw.iworker.module.dynamicState.ui.StatusActivity;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionIds;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.widget.AtEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 21 (status feed, votes) and 25 (comment on an item / its actions), from Home's "post" row. */
@RunWith(RobolectricTestRunner.class)
public class StatusJobTest extends SocialTestSupport {

    private StatusActivity feed(String account) throws Exception {
        return homeRow(home(account), "post", StatusActivity.class);
    }

    private StatusDetailsActivity writeAndOpen(StatusActivity feed, String text) throws Exception {
        feed.findViewById(R.id.right_iv).performClick();
        CreateNewMessageActivity write = follow(feed, CreateNewMessageActivity.class);
        ((AtEditText) write.findViewById(R.id.status_content_edittext)).getEditTextView().setText(text);
        write.findViewById(R.id.right_text_tv).performClick();
        // Posting finishes the writing screen only after the server answers; back then resumes the
        // feed, and the new text is awaited in its list.
        waitUntil(write::isFinishing);
        back(write, feed);
        waitForText(feed, text);
        // Row 0 takes the tap through a touch on its item view, and the awaited text shows that
        // the new post has been listed.
        tap(feed.findViewById(R.id.recyclerview), 0);
        StatusDetailsActivity details = follow(feed, StatusDetailsActivity.class);
        waitForText(details, text);
        return details;
    }

    /** the post last stored (the seed holds one vote before any the tests write) */
    private static JSONObject lastPost() {
        List<JSONObject> posts = StubServer.records("status");
        return posts.get(posts.size() - 1);
    }

    @Test
    public void aPostWrittenFromTheFeedIsStoredListedAndOpens() throws Exception {
        StatusActivity feed = feed("13800000001");
        writeAndOpen(feed, "本周五团建，请大家报名");
        // The stored post holds the typed text with apptype 1.
        assertEquals("本周五团建，请大家报名", lastPost().getString("text"));
        assertEquals(1, lastPost().getIntValue("apptype"));
    }

    @Test
    public void aReplyToAPostIsStoredAndShownUnderIt() throws Exception {
        StatusDetailsActivity details = writeAndOpen(feed("13800000001"), "新版本今晚上线");
        // The reply action is found inside action_layout by ActionIds.REPLY.
        details.findViewById(R.id.action_layout).findViewById(ActionIds.REPLY).performClick();
        NewCommentActivity reply = follow(details, NewCommentActivity.class);
        ((AtEditText) reply.findViewById(R.id.status_content_edittext)).getEditTextView().setText("收到，我来验证");
        reply.findViewById(R.id.right_text_tv).performClick();
        waitUntil(reply::isFinishing);
        back(reply, details);
        waitForText(details, "收到，我来验证");
        JSONObject comment = StubServer.records("comment").get(0);
        assertEquals("收到，我来验证", comment.getString("text"));
        // The first stored comment must point at the newest post's id.
        assertEquals(lastPost().getString("id"), comment.getString("post_id"));
    }

    /** opens the seed's vote from the feed, once the server's copy of it has been drawn */
    private static StatusDetailsActivity openVote(StatusActivity feed) throws Exception {
        waitForText(feed, "年会地点投票，每人一票");
        // No post was written in this test, so row 0 is the seeded vote.
        tap(feed.findViewById(R.id.recyclerview), 0);
        // the post shows the feed's copy, then the server's, which draws the choices and 投票 anew
        // (read before a vote and drawn after it, it would undo it): the user votes on that one
        ActivityController<StatusDetailsActivity> opening = Robolectric.buildActivity(StatusDetailsActivity.class,
                shadowOf(feed).getNextStartedActivity()).create().start();
        // The listener must be attached after create and start but before postCreate and resume;
        // attached later, the removal could be missed and the wait would never end.
        boolean[] redrawn = new boolean[1];
        ((ViewGroup) opening.get().findViewById(R.id.vote_choice)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                redrawn[0] = true; // the feed's copy's choices make way
            }
        });
        // The remaining lifecycle steps run only now, with the listener already in place.
        StatusDetailsActivity details = opening.postCreate(null).resume().visible().get();
        waitUntil(() -> redrawn[0]);
        return details;
    }

    @Test
    public void aVoteNeedsAChoiceAndIsCountedForTheChosenOption() throws Exception {
        StatusDetailsActivity details = openVote(feed("13800000002"));
        TextView vote = details.findViewById(R.id.vote_btn);
        // The option label is drawn with two leading spaces, so the lookup text includes them.
        view(details.getWindow().getDecorView(), "  三亚").performClick();
        vote.performClick();
        waitUntil(() -> "已投票".contentEquals(vote.getText()));
        // Choosing 三亚 adds one to option 1 and leaves option 0 at 0 in the stored vote.
        JSONArray options = StubServer.records("status").get(0).getJSONArray("opt_list");
        assertEquals(0, options.getJSONObject(0).getIntValue("num"));
        assertEquals(1, options.getJSONObject(1).getIntValue("num"));

        // a second voter, on a vote that has votes: a choice is needed, then each option's count and share show
        StatusDetailsActivity theirs = openVote(feed("13800000003"));
        TextView theirVote = theirs.findViewById(R.id.vote_btn);
        // Voting with no choice only toasts 请选择一个选项.
        theirVote.performClick();
        idle();
        assertEquals("请选择一个选项", ShadowToast.getTextOfLatestToast());
        view(theirs.getWindow().getDecorView(), "  三亚").performClick();
        theirVote.performClick();
        // Two votes, both for 三亚, give 杭州 0 of 2 = 0.00% and 三亚 2 of 2 = 100.00%.
        waitForText(theirs, "  杭州\n 0 (0.00%)\n  三亚\n 2 (100.00%)\n");
        // each bar (beside its share) fills to that share
        assertEquals(0, share(theirs, " 0 (0.00%)").getLevel());
        assertEquals(10000, share(theirs, " 2 (100.00%)").getLevel());
    }

    /** the filled part of the bar beside this share */
    private static Drawable share(StatusDetailsActivity details, String text) {
        // The parent of the share text holds the progress bar as child 0; the progress layer of
        // the bar's layered drawable is the fill.
        ProgressBar bar = (ProgressBar) ((ViewGroup) view(details.getWindow().getDecorView(), text).getParent()).getChildAt(0);
        Drawable filled = ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress);
        assertTrue(filled instanceof ClipDrawable);
        return filled;
    }

    @Test
    public void anEmptyPostIsRefusedOnTheSpot() throws Exception {
        StatusActivity feed = feed("13800000001");
        feed.findViewById(R.id.right_iv).performClick();
        CreateNewMessageActivity write = follow(feed, CreateNewMessageActivity.class);
        write.findViewById(R.id.right_text_tv).performClick();
        idle();
        assertEquals(write.getString(R.string.create_new_message_empty), ShadowToast.getTextOfLatestToast());
        // The only stored status is still the seeded vote, so the empty post never reached the
        // server.
        assertEquals(1, StubServer.records("status").size());
    }

    @Test
    public void praisingAPostIsCountedOnceAndCanBeTakenBack() throws Exception {
        StatusDetailsActivity details = writeAndOpen(feed("13800000001"), "季度目标已发布");
        // Each step waits: the praise action appears after the details load, and the cancel action
        // appears only after the server has counted the praise.
        waitUntil(() -> details.findViewById(R.id.action_layout).findViewById(ActionIds.PRAISE) != null);
        details.findViewById(R.id.action_layout).findViewById(ActionIds.PRAISE).performClick();
        waitUntil(() -> lastPost().getIntValue("praises") == 1);
        waitUntil(() -> details.findViewById(R.id.action_layout).findViewById(ActionIds.CANCEL_PRAISE) != null);
        details.findViewById(R.id.action_layout).findViewById(ActionIds.CANCEL_PRAISE).performClick();
        waitUntil(() -> lastPost().getIntValue("praises") == 0);
    }
}
