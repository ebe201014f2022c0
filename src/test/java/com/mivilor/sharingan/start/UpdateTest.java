/*
 * Drives MainActivity under Robolectric against StubServer to check the app-update flow. The first
 * test waits for the update dialog and checks its changelog. It then taps update and runs the
 * recorded DownloadService by hand. Finally it checks the install intent and that the installed
 * bytes match the served apk. The second test changes the seeded version and expects no dialog,
 * and the third starts the service on an unserved file and waits for the failure toast.
 */
package com.mivilor.sharingan.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.service.DownloadService;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.view.dialog.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;

/** The version check at MainActivity's start, the update dialog, the download and the install. */
public class UpdateTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // The downloaded apk is looked for under the external storage directory, so storage is
        // reported mounted before the activity starts the check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity main = c.get();
            // The version answer arrives after setup returns, so the dialog is waited for rather
            // than read at once.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            String content = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
            assertTrue(content, content.contains("1. 新增护眼小贴士") && content.contains("2. 修复已知问题"));

            dialog.findViewById(R.id.update).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(app.getString(R.string.update_tips), lastToast());
            // Robolectric only records started services, so the intent is taken here and checked
            // instead of the download having run.
            Intent download = shadowOf(app).getNextStartedService();
            assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
            assertEquals(StubServer.HOST + "files/huyanbao_2.apk", download.getStringExtra("url"));

            // The recorded intent is fed to a built service by hand; startCommand gets flags 0 and
            // start id 1.
            Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
            // The install activity is started only once the download has finished, so the test
            // waits for it.
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The apk is handed over as a content URI under the app's provider authority, not as a
            // file path.
            assertEquals("content://com.mivilor.sharingan.provider/external/huyanbao_2.apk", install.getDataString());
            File apk = new File(Environment.getExternalStorageDirectory(), "huyanbao_2.apk");
            // Reading it back through the resolver checks both that the provider maps the URI to
            // the file and that the bytes equal the stub server's copy.
            try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
                assertArrayEquals(StubServer.store().files.get("huyanbao_2.apk"), in.readAllBytes());
            }
            assertTrue(apk.isFile());
        }
    }

    @Test
    public void currentVersionShowsNoDialog() throws Exception {
        // The version field keeps the name the app reads, "versionMun", as it stands.
        StubServer.store().seed("app").getAsJsonObject("version").addProperty("versionMun", 1);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Waiting for the presenter's answer first keeps the assertion from passing before the
            // check has run.
            waitFor(() -> answered(c.get().presenter));
            assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        }
    }

    @Test
    public void failedDownloadIsToasted() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // "none.apk" is not in the stub store, so the download fails without any activity being
        // involved.
        Intent download = new Intent(app, DownloadService.class).putExtra("url", StubServer.HOST + "files/none.apk");
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        waitFor(() -> app.getString(R.string.download_failed).equals(lastToast()));
    }
}
