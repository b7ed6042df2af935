/*
 * Checks that an attachment handed to the upload service ends up stored on the stub server. A
 * listener is subscribed on the default EventBus, and the service is started through its static
 * starter. Robolectric only records that start, so the test builds and runs the service itself
 * from the recorded intent. It then waits until the newest reported state is 2 and reads the file
 * back by the key that state carries.
 */
package com.jw.iworker.home;

import android.content.Intent;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.documenCenter.ui.bean.IUpLoadModel;
import com.jw.iworker.module.erpSystem.cruiseShop.model.IUpLoadStateModel;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.service.IUploadAttachmentServer;
import com.jw.iworker.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 86, background attachment upload: a queued attachment goes to the company file server. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentUploadTest extends HomeScreens {

    /** what a form with attachments hears from the upload (it subscribes on EventBus) */
    public static class Form {
        /**
         * The waiting lambda reads this list while the subscriber may append from another thread,
         * and a copy-on-write list keeps those reads consistent.
         */
        final List<IUpLoadStateModel> states = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onUpload(IUpLoadStateModel state) {
            states.add(state);
        }
    }

    @Test
    public void aQueuedAttachmentIsUploadedAndItsKeyReported() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        Form form = new Form();
        EventBus.getDefault().register(form);
        try {
            byte[] bytes = "报销发票扫描件".getBytes(StandardCharsets.UTF_8);
            IUpLoadModel model = new IUpLoadModel();
            // The tag 301 is a marker that must come back unchanged on the final state.
            model.setAttachmentTag(301);
            model.setCallback(true);
            model.setFileItem(new FileItem(bytes, "发票.pdf", "doc"));
            IUploadAttachmentServer.startServer(IworkerApplication.getContext(), model);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(IUploadAttachmentServer.class.getName(), started.getComponent().getClassName());
            // create() runs onCreate, and startCommand(0, 1) runs onStartCommand with flags 0 and
            // start id 1 on the recorded intent.
            Robolectric.buildService(IUploadAttachmentServer.class, started).create().startCommand(0, 1);

            // Only the newest event is tested. Earlier events with other states are ignored until
            // one reports 2.
            waitUntil(() -> !form.states.isEmpty() && form.states.get(form.states.size() - 1).getState() == 2);
            IUpLoadStateModel done = form.states.get(form.states.size() - 1);
            assertEquals(301, done.getTag());
            // The key is parsed as a long file id, so a non-numeric key throws
            // NumberFormatException and fails the test.
            assertArrayEquals(bytes, StubServer.file(Long.parseLong(done.getKey())));
        } finally {
            // The default EventBus is process-wide. Unregistering in finally keeps this listener
            // out of later tests even when an assertion fails.
            EventBus.getDefault().unregister(form);
        }
    }
}
