/*
 * Robolectric tests of the document center against StubServer. The upload test picks a file, hands
 * it back through the application's file items, chooses a target folder on a second center screen
 * and submits. It then checks the stored record and that the file is listed in that folder with
 * its size and time. The other test toggles a folder twice before its contents arrive and checks
 * that it stays closed.
 */
package com.jw.iworker.office;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.documenCenter.ui.DocumentCenterActivity;
import com.jw.iworker.module.documenCenter.ui.FileViewActivity;
import com.jw.iworker.module.documenCenter.ui.UploadFileActivity;
import com.jw.iworker.module.publicModule.ui.SelectDocActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 47, document center: browse the company folders, upload a file into one, open it. */
@RunWith(RobolectricTestRunner.class)
public class DocumentJobTest extends OfficeTestSupport {

    /** what the file picker (SelectDocActivity) hands back for one chosen file */
    private static void pickFile(Activity center, File file) {
        // The picker's intent is consumed and must name SelectDocActivity, so the earlier menu
        // choice opened the file picker.
        Intent picker = shadowOf(center).getNextStartedActivity();
        assertEquals(SelectDocActivity.class.getName(), picker.getComponent().getClassName());
        FileItem item = new FileItem();
        item.setTypeUpdate(1);
        item.setUrl(file.getAbsolutePath());
        item.setmFilePath(file.getAbsolutePath());
        item.setName(file.getName());
        item.setType("txt");
        item.setFileSize(file.length());
        List<FileItem> chosen = new ArrayList<>();
        chosen.add(item);
        // The chosen file travels through the application's file items; the result intent itself
        // carries nothing.
        IworkerApplication.getInstance().setFileItems(chosen);
        shadowOf(center).receiveResult(picker, Activity.RESULT_OK, new Intent());
        idle();
    }

    @Test
    public void aFileUploadedIntoAFolderIsListedInItAndOpens() throws Exception {
        // External storage is reported mounted before the center opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        signInAs("13800000001");
        DocumentCenterActivity center = open(DocumentCenterActivity.class, appIntent("document"));
        waitForText(center, "公司制度");
        assertTrue(shown(center).contains("产品资料"));

        File file = File.createTempFile("plan", ".txt");
        // The six CJK characters take 3 bytes each in UTF-8, which gives 18 bytes. That is the "18
        // B" checked in the folder listing.
        Files.write(file.toPath(), "第三季度计划".getBytes(StandardCharsets.UTF_8));
        center.findViewById(R.id.right_iv).performClick();
        // Chooses the menu item at index 2, which must start the file picker.
        chooseItem(2);
        pickFile(center, file);
        Intent toUpload = shadowOf(center).peekNextStartedActivity();
        UploadFileActivity upload = follow(center, UploadFileActivity.class);
        assertTrue(shown(upload).contains(file.getName()));

        upload.findViewById(R.id.file_send_to_doucument_layout).performClick();
        Intent folderPick = shadowOf(upload).peekNextStartedActivity();
        DocumentCenterActivity picker = follow(upload, DocumentCenterActivity.class);
        waitForText(picker, "公司制度");
        clickText(picker, "公司制度");
        picker.findViewById(R.id.right_text_tv).performClick();
        // The folder picker's result is forwarded to the upload screen, which then shows the
        // chosen folder's name.
        shadowOf(upload).receiveResult(folderPick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertTrue(shown(upload).contains("公司制度"));

        upload.findViewById(R.id.right_text_tv).performClick();
        waitUntil(upload::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JSONObject stored = StubServer.records("document").get(0);
        assertEquals(file.getName(), stored.getString("title"));
        // The document must be stored under parent 77101, the folder picked above.
        assertEquals(77101L, stored.getLongValue("pid"));

        // Answering the center's upload request brings it back to its folder list, where the new
        // file can be opened.
        shadowOf(center).receiveResult(toUpload, Activity.RESULT_OK, new Intent());
        waitForText(center, "公司制度");
        clickText(center, "公司制度");
        waitForText(center, file.getName());
        // (?s) lets .* cross newlines. The file's line must read "18 B", two spaces, then a date
        // and time in yyyy-MM-dd HH:mm form.
        assertTrue(shown(center), shown(center).matches("(?s).*\n18 B  \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}\n.*"));
        clickText(center, file.getName());
        follow(center, FileViewActivity.class);
    }

    @Test
    public void aFolderClosedBeforeItsContentsArriveStaysClosed() throws Exception {
        signInAs("13800000001");
        DocumentCenterActivity center = open(DocumentCenterActivity.class, appIntent("document"));
        waitForText(center, "产品资料");
        ListView folders = center.findViewById(R.id.document_List);
        // The row position is taken from the folder's view, so the clicks hit the row that holds
        // that folder.
        int row = folders.getPositionForView(view(folders, "产品资料"));
        // The first click opens the folder and asks for its contents. The second closes it before
        // the answer is processed.
        folders.performItemClick(null, row, row);
        folders.performItemClick(null, row, row);
        // Once pending answers are handled, the late contents must not reopen the folder.
        waitForAnswers();
        assertFalse(shown(center).contains("合同模板"));

        // A fresh click opens the folder again and this time lists its contents.
        clickText(center, "产品资料");
        waitForText(center, "合同模板");
    }
}
