package com.jw.iworker.social;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.PrivateHelper;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.chat.ui.ChatDetailsActivity;
import com.jw.iworker.module.chat.ui.ConversationListActivity;
import com.jw.iworker.module.chat.ui.EditChatGroupActivity;
import com.jw.iworker.module.chat.ui.MultCallHistoryFragment;
import com.jw.iworker.module.chat.ui.MultCallSelectPeopleActivity;
import com.jw.iworker.module.chat.ui.MultPrepareCallActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.location.ui.CustomerLocationActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.publicModule.ui.SelectNewOrgActivity;
import com.jw.iworker.stubserver.StubServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18 (conversations and chat), 19 (group chat settings), 20 (multi-party call), 26 (people and department pickers). */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest extends SocialTestSupport {

    /** from the conversation list's "+", through the people picker, into the new conversation */
    private ChatDetailsActivity startChatWith(ConversationListActivity conversations, String... names) throws Exception {
        conversations.findViewById(R.id.right_iv).performClick();
        SelectDGOUserActivity picker = follow(conversations, SelectDGOUserActivity.class);
        for (String name : names) {
            pick(picker.findViewById(R.id.recyclerview), name);
        }
        picker.findViewById(R.id.right_text_tv).performClick();
        back(picker, conversations);
        waitUntil(() -> shadowOf(conversations).peekNextStartedActivity() != null);
        return follow(conversations, ChatDetailsActivity.class);
    }

    @Test
    public void aMessageSentInANewConversationIsStoredAndListed() throws Exception {
        ConversationListActivity conversations = homeRow(home("13800000001"), "private", ConversationListActivity.class);
        ChatDetailsActivity chat = startChatWith(conversations, "李四");
        // 发送 shows only once something is typed
        assertFalse(chat.findViewById(R.id.btnSend).isShown());
        ((EditText) chat.findViewById(R.id.txtMessage)).setText("下午三点开会");
        // a face from the face panel after the words
        tap(chat.findViewById(R.id.btn_to_face));
        tap(view(chat.findViewById(R.id.add_tool), "👍"));
        waitUntil(() -> ((EditText) chat.findViewById(R.id.txtMessage)).getText().toString().equals("下午三点开会[强]"));
        tap(chat.findViewById(R.id.btnSend));
        waitUntil(() -> !StubServer.records("chat_message").isEmpty());
        JSONObject sent = StubServer.records("chat_message").get(0);
        assertEquals("下午三点开会[强]", sent.getString("text"));
        assertEquals("p101_102", sent.getString("link_id"));

        // it arrives in the colleague's own conversation with the sender, the face shown as the panel shows it, not as its name;
        // a finger on the closed row's middle (over the 置顶 lying under it, as long as a tap takes, past the tap timeout) opens it and pins nothing
        ConversationListActivity list = homeRow(home("13800000002"), "private", ConversationListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitForText(rows, "下午三点开会");
        hold(rows.findViewHolderForAdapterPosition(0).itemView, 150);
        ChatDetailsActivity theirs = follow(list, ChatDetailsActivity.class);
        waitForText(theirs, "下午三点开会");
        assertTrue(shown(theirs).contains("张三"));
        assertTrue(shown(theirs.findViewById(R.id.recyclerview)).contains("下午三点开会👍"));
        theirs.onBackPressed();
        back(theirs, list);
        assertEquals("置顶", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.top)).getText().toString());
    }

    @Test
    public void theFacePanelsDeleteTakesBackABracketTypedWithoutAFace() throws Exception {
        ConversationListActivity conversations = homeRow(home("13800000001"), "private", ConversationListActivity.class);
        ChatDetailsActivity chat = startChatWith(conversations, "李四");
        EditText box = chat.findViewById(R.id.txtMessage);
        box.setText("见附件]");
        box.setSelection(box.length());
        tap(chat.findViewById(R.id.btn_to_face));
        tap(view(chat.findViewById(R.id.add_tool), "\u232B"));
        waitUntil(() -> box.getText().toString().equals("见附件"));
    }

    @Test
    public void thePickerNarrowsPeopleBySearchAndAddsAChosenDepartmentsMembers() throws Exception {
        ConversationListActivity conversations = homeRow(home("13800000001"), "private", ConversationListActivity.class);
        conversations.findViewById(R.id.right_iv).performClick();
        SelectDGOUserActivity picker = follow(conversations, SelectDGOUserActivity.class);
        ListView people = picker.findViewById(R.id.recyclerview);
        waitForText(people, "李四");
        ((EditText) picker.findViewById(R.id.search_et)).setText("赵");
        idle();
        assertTrue(!shown(people).contains("李四"));
        pick(people, "赵六");
        // a department chosen in the org picker brings its members along
        picker.findViewById(R.id.task_select_department_layout).performClick();
        SelectNewOrgActivity departments = follow(picker, SelectNewOrgActivity.class);
        ListView tree = departments.findViewById(R.id.org_List);
        waitForText(tree, "财务部");
        // a base-data write landing while the picker is open (a colleague stored again) rebuilds the same tree:
        // 张三 as the company's manager, as 总经办's manager and as its member, then 销售部 and 财务部
        DbHandler.add(UserHelper.userWithDictionary(JSON.parseObject("{\"id\": 102}")));
        idle();
        assertEquals("演示科技有限公司\n张三\n总经办\n张三\n张三\n销售部\n财务部\n", shown(tree));
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            View row = tree.getAdapter().getView(i, null, tree);
            if (shown(row).contains("财务部")) {
                row.performClick();
            }
        }
        departments.findViewById(R.id.right_text_tv).performClick();
        back(departments, picker);
        assertTrue(shown(picker).contains("财务部"));
        picker.findViewById(R.id.right_text_tv).performClick();
        assertEquals(java.util.Arrays.asList(104L, 103L), shadowOf(picker).getResultIntent().getSerializableExtra("extra.param.obj.key"));
    }

    /** the grid's tile of this member (or of + / −): whole in the window, as high as the first tile */
    private static View wholeTile(GridView grid, long id) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (((MyUser) grid.getItemAtPosition(i)).getId() == id) {
                assertShownInWindow(tile);
                Rect seen = new Rect();
                boolean visible = tile.getGlobalVisibleRect(seen);
                assertTrue("tile " + id + " shows " + seen.height() + " of " + tile.getHeight() + " px, the first " + grid.getChildAt(0).getHeight(),
                        visible && seen.height() == tile.getHeight() && tile.getHeight() == grid.getChildAt(0).getHeight());
                return tile;
            }
        }
        throw new AssertionError("no tile " + id + " in " + shown(grid));
    }

    /** taps the + or − tile and, in the people picker it opens, this colleague */
    private static void changeMembers(EditChatGroupActivity settings, long tileId, String name) throws Exception {
        GridView grid = settings.findViewById(R.id.gridView);
        View tile = wholeTile(grid, tileId);
        int at = grid.indexOfChild(tile);
        grid.performItemClick(tile, at, grid.getItemIdAtPosition(at));
        // on a device the picker gets the members' map across a Parcel, as a copy of its own to add to
        Parcel parcel = Parcel.obtain();
        shadowOf(settings).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SelectDGOUserActivity picker = open(SelectDGOUserActivity.class, Intent.CREATOR.createFromParcel(parcel));
        pick(picker.findViewById(R.id.recyclerview), name);
        picker.findViewById(R.id.right_text_tv).performClick();
        back(picker, settings);
    }

    @Test
    public void aGroupChatIsRenamedMutedAndItsMembersAddedAndRemovedFromItsSettings() throws Exception {
        ConversationListActivity conversations = homeRow(home("13800000002"), "private", ConversationListActivity.class);
        ChatDetailsActivity chat = startChatWith(conversations, "王五", "赵六");
        chat.findViewById(R.id.right_iv).performClick();
        EditChatGroupActivity settings = follow(chat, EditChatGroupActivity.class);
        waitForText(settings, "王五、赵六");
        assertShownInWindow(settings.findViewById(R.id.chatting_mutip_exit_btn));
        settings.findViewById(R.id.group_name).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("项目攻关组");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitForText(settings, "项目攻关组");
        settings.findViewById(R.id.group_message_not_disturb).performClick();
        waitUntil(() -> StubServer.records("chat").get(0).getBooleanValue("disable_push_102"));
        assertEquals("项目攻关组", StubServer.records("chat").get(0).getString("title"));

        // its maker, the first tile, has no picture: the + and − tiles show whole and add and remove a colleague
        GridView members = settings.findViewById(R.id.gridView);
        changeMembers(settings, EditChatGroupActivity.ID_ADD_BUTTON, "张三");
        waitForText(members, "张三");
        // with no portrait of his own, the new member's tile shows the default picture, not the + it took the place of
        ImageView picture = wholeTile(members, 101).findViewById(R.id.user_logo_imageview);
        assertEquals(R.mipmap.act_message_number_the_default_icon, shadowOf(picture.getDrawable()).getCreatedFromResId());
        changeMembers(settings, EditChatGroupActivity.ID_DETELE_BUTTON, "王五");
        waitUntil(() -> !shown(members).contains("王五"));
        assertEquals("李四\n赵六\n张三\n\n\n", shown(members));
    }


    @Test
    public void twoPicturesFromTheGalleryAndAPlaceAreSentFromTheMoreTools() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        gallery(picture("wide.jpg", 120, 90, Color.GRAY), picture("tall.jpg", 90, 120, Color.GRAY));
        standAt(39.9950, 116.3300, "北京市海淀区清华东路");
        ConversationListActivity conversations = homeRow(home("13800000001"), "private", ConversationListActivity.class);
        ChatDetailsActivity chat = startChatWith(conversations, "李四");
        View tools = chat.findViewById(R.id.more_tool);
        tap(chat.findViewById(R.id.btn_to_image));
        assertEquals("拍照\n图片\n位置\n", shown(tools));
        assertShownInWindow(view(tools, "图片"));
        clickText(tools, "图片");
        pickFromGallery(chat, 2);
        // both show in the chat once the panel is closed (a touch on the input), each in its own shape once loaded (the placeholder is square)
        tap(chat.findViewById(R.id.txtMessage));
        ListView messages = chat.findViewById(R.id.recyclerview);
        waitUntil(() -> messages.getChildCount() == 2 && shape(messages.getChildAt(0)) > 1 && shape(messages.getChildAt(1)) < 1);

        tap(chat.findViewById(R.id.btn_to_image));
        clickText(tools, "位置");
        CustomerLocationActivity map = follow(chat, CustomerLocationActivity.class);
        waitForText(map, "北京市海淀区清华东路");
        map.findViewById(R.id.right_text_tv).performClick();
        waitUntil(map::isFinishing);
        back(map, chat);
        waitUntil(() -> listed(messages).contains("北京市海淀区清华东路"));
    }

    /** width over height of the picture a chat row shows */
    private static float shape(View row) {
        ImageView picture = row.findViewById(R.id.chatting_img_iv);
        return picture.getWidth() / (float) picture.getHeight();
    }

    /** a long press on the chat's last message, 转发, and in the conversation list that opens, this row or "+" and this colleague */
    private void forward(ChatDetailsActivity chat, String conversation, String colleague) throws Exception {
        ListView messages = chat.findViewById(R.id.recyclerview);
        messages.getChildAt(messages.getChildCount() - 1).performLongClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "转发");
        ConversationListActivity targets = follow(chat, ConversationListActivity.class);
        if (conversation != null) {
            RecyclerView rows = targets.findViewById(R.id.recyclerview);
            waitUntil(() -> viewContaining(rows, conversation) != null);
            View row = viewContaining(rows, conversation);
            while (row.getParent() != rows) {
                row = (View) row.getParent();
            }
            tap(rows, rows.getChildAdapterPosition(row));
        } else {
            targets.findViewById(R.id.right_iv).performClick();
            SelectDGOUserActivity picker = follow(targets, SelectDGOUserActivity.class);
            pick(picker.findViewById(R.id.recyclerview), colleague);
            picker.findViewById(R.id.right_text_tv).performClick();
            back(picker, targets);
        }
        clickText(latestPopup(), "发送");
        waitUntil(targets::isFinishing);
        back(targets, chat);
    }

    /** the colleague's conversation list shows the text, and so does the conversation a tap on the words of its name opens */
    private ChatDetailsActivity receives(String account, String text) throws Exception {
        ConversationListActivity theirs = homeRow(home(account), "private", ConversationListActivity.class);
        RecyclerView rows = theirs.findViewById(R.id.recyclerview);
        waitForText(rows, text);
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        touch(name, name.getLayout().getLineWidth(0) / 2, name.getHeight() / 2f);
        ChatDetailsActivity chat = follow(theirs, ChatDetailsActivity.class);
        waitForText(chat, text);
        return chat;
    }

    @Test
    public void aMessageIsForwardedToAnotherConversationAndToAColleagueWithoutOne() throws Exception {
        ConversationListActivity conversations = homeRow(home("13800000001"), "private", ConversationListActivity.class);
        back(startChatWith(conversations, "王五"), conversations);
        ChatDetailsActivity chat = startChatWith(conversations, "李四");
        ((EditText) chat.findViewById(R.id.txtMessage)).setText("下午三点开会");
        chat.findViewById(R.id.btnSend).performClick();
        waitForText(chat.findViewById(R.id.recyclerview), "未读");
        forward(chat, "王五", null);
        forward(chat, null, "赵六");
        receives("13800000003", "下午三点开会");
        receives("13800000004", "下午三点开会");
    }

    /** the phone's microphone: a recording leaves its file where the app asked for it (Robolectric's recorder writes none) */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Override
        @Implementation
        protected void stop() {
            super.stop();
            try {
                Files.write(Paths.get(getOutputPath()), "#!AMR\n".getBytes());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    @Test
    @Config(shadows = Microphone.class)
    public void aVoiceMessageRecordedOnTheSpeakBarPlaysWhenTheColleagueTapsIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ConversationListActivity conversations = homeRow(home("13800000001"), "private", ConversationListActivity.class);
        ChatDetailsActivity chat = startChatWith(conversations, "李四");
        // one tap on the voice button shows the speak bar; held, it records (two seconds after the long press) and sends
        tap(chat.findViewById(R.id.btn_to_voice));
        TextView speak = chat.findViewById(R.id.btnSendVoice);
        assertEquals("按住说话", speak.getText().toString());
        hold(speak, 3000);
        waitUntil(() -> !StubServer.records("chat_message").isEmpty());

        // the colleague taps the voice in his conversation: it plays, its picture animating
        ListView messages = receives("13800000002", "张三").findViewById(R.id.recyclerview);
        waitForText(messages, "2''");
        View row = messages.getChildAt(messages.getChildCount() - 1);
        tap(row.findViewById(R.id.private_message_content));
        assertTrue(((AnimationDrawable) row.findViewById(R.id.private_playback).getBackground()).isRunning());
    }

    /** from Home's "+" menu, "多方通话", through its people list, to the call about to be placed */
    private MultPrepareCallActivity prepareCallWith(String... names) throws Exception {
        HomePageActivity home = home("13800000001");
        home.findViewById(R.id.right_iv).performClick();
        idle();
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "多方通话");
        MultCallSelectPeopleActivity select = follow(home, MultCallSelectPeopleActivity.class);
        waitUntil(() -> select.findViewById(R.id.mult_choose_user_rl).getVisibility() == View.VISIBLE);
        for (String name : names) {
            pick(select.findViewById(R.id.company_outsidemembers_lv), name);
        }
        select.findViewById(R.id.right_text_tv).performClick();
        return follow(select, MultPrepareCallActivity.class);
    }

    @Test
    public void aConferenceCallIsPlacedWithTheChosenColleagues() throws Exception {
        MultPrepareCallActivity prepare = prepareCallWith("李四", "王五");
        assertTrue(shown(prepare).contains("李四") && shown(prepare).contains("王五"));
        ImageButton call = prepare.findViewById(R.id.start_mult_call);
        call.performClick();
        // the call has begun once the button offers to end it
        waitUntil(() -> call.getDrawable() != null && shadowOf(call.getDrawable()).getCreatedFromResId() == R.mipmap.mult_call_end);
        JSONObject talk = StubServer.records("talk").get(0);
        assertTrue(talk.getString("user_ids").contains("102") && talk.getString("user_ids").contains("103"));
        assertTrue(talk.getString("phones").contains("13800000003"));
        // ended as the caller ends it: the screen closes and stops asking for the call's state
        call.performClick();
        waitUntil(prepare::isFinishing);
    }

    @Test
    public void theCallHistoryShowsTheGroupsTheServerSendsAboveItsFirstPage() throws Exception {
        HomePageActivity home = home("13800000001");
        // twenty older conversations kept on the phone, and two on the server
        for (int i = 1; i <= 20; i++) {
            DbHandler.add(PrivateHelper.messageGroupWithDictionary(JSON.parseObject(
                    "{\"link_id\": \"old" + i + "\", \"title\": \"旧会话" + i + "\", \"date\": " + (1600000000 + i) + "}")));
        }
        for (String people : new String[]{"102,103", "102,104"}) {
            post("chat/create.json", new java.util.HashMap<>(java.util.Collections.singletonMap("user_ids", people)));
        }
        home.findViewById(R.id.right_iv).performClick();
        idle();
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "多方通话");
        MultCallSelectPeopleActivity select = follow(home, MultCallSelectPeopleActivity.class);
        clickText(select, "会话记录");
        RecyclerView history = select.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MultCallHistoryFragment).findFirst().get().getView().findViewById(R.id.recyclerview);
        // the first page of ten, with the two from the server above it
        waitUntil(() -> history.getAdapter().getItemCount() > 10);
        assertEquals(12, history.getAdapter().getItemCount());
    }

    @Test
    public void aHistoryGroupWhoseMembersCannotBeFetchedLeavesTheScreenUsable() throws Exception {
        HomePageActivity home = home("13800000001");
        // a conversation kept on the phone that the server no longer knows
        DbHandler.add(PrivateHelper.messageGroupWithDictionary(JSON.parseObject(
                "{\"link_id\": \"gone\", \"title\": \"旧会话\", \"date\": 1600000000}")));
        home.findViewById(R.id.right_iv).performClick();
        idle();
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "多方通话");
        MultCallSelectPeopleActivity select = follow(home, MultCallSelectPeopleActivity.class);
        clickText(select, "会话记录");
        waitForAnswers();
        clickText(select, "旧会话");
        waitForAnswers();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aConferenceNeedsAtLeastThreePeople() throws Exception {
        MultPrepareCallActivity prepare = prepareCallWith("李四");
        prepare.findViewById(R.id.start_mult_call).performClick();
        idle();
        assertEquals("多人会议人数最少为3人", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.records("talk").isEmpty());
    }
}
