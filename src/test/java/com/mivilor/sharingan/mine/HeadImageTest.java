/*
 * Exercises the head image flow of the profile screen under Robolectric's native graphics mode,
 * where real bitmaps can be created and compressed. The test mounts external storage, grants the
 * camera and storage permissions, then answers each request the screen starts. The camera capture
 * gets a 1200-pixel PNG at the fixed file the screen reads. The crop request gets a 300-pixel PNG
 * at its output path. The upload is checked through the stub server's user record and file store.
 * Last, the album choice is answered with a file URI, which must be handed on to a new crop
 * request. choose taps through the pop-up; writeImage makes a solid-colour square image.
 */
package com.mivilor.sharingan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.Store;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.ui.mine.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Head image: the device's camera, gallery and crop apps are answered here with images made here. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadImageTest extends AppTest {

    /**
     * Parent folders are created first so a new path works. The try-with-resources closes the
     * stream even if compression throws.
     */
    private static void writeImage(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the head row and then a choice of the pop-up; returns the request it starts. */
    private static ShadowActivity.IntentForResult choose(Activity profile, int choice) {
        profile.findViewById(R.id.rl_head).performClick();
        // The pop-up is the latest PopupWindow the application shadow has recorded, so it must be
        // the one the head row click just showed.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(choice).performClick();
        // Taking the request removes it from the shadow's queue, so the next call sees only
        // requests started after it.
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    @Test
    public void cameraPhotoIsCroppedUploadedAndShown() throws Exception {
        loginAs("13800000001");
        // Storage and permissions are set before the screen is built and the camera is chosen.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

        ShadowActivity.IntentForResult camera = choose(profile, R.id.pop_headimg_tv_camera);
        assertEquals(16, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is told to write to a content URI of the app's own provider.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.mivilor.sharingan.provider", photo.getAuthority());
        // The photo is written to a fixed file under ImageDir on external storage, because the
        // content URI itself cannot be written through here.
        writeImage(new File(Environment.getExternalStorageDirectory(), "ImageDir/yitoubei_camera_temp.png"), 1200);
        // A null result intent is enough: the photo is the file written above, not data returned
        // with the result.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(32, crop.requestCode);
        // The crop is fed the same URI that the camera was told to write to.
        assertEquals(photo, crop.intent.getData());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop's output URI carries a file path, so its bytes are written straight to
        // getPath().
        writeImage(new File(cropped.getPath()), 300);
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);

        Store.User user = StubServer.store().userByPhone("13800000001");
        waitFor(() -> user.headImg.startsWith(StubServer.HOST + "files/"));
        // The stored file name is the part after the last slash. Its bytes start with the JPEG
        // start marker, so the PNG crop was turned into JPEG before it was uploaded.
        String name = user.headImg.substring(user.headImg.lastIndexOf('/') + 1);
        assertTrue(name, name.endsWith("yitoubei_headimagecrop.jpg"));
        byte[] jpeg = StubServer.store().files.get(name);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        // the album: the picked image goes to the same crop
        ShadowActivity.IntentForResult album = choose(profile, R.id.pop_headimg_tv_album);
        assertEquals(8, album.requestCode);
        // The picked image reuses the cropped file. The check is only that its URI goes on to the
        // crop unchanged.
        Uri picked = Uri.fromFile(new File(cropped.getPath()));
        shadowOf(profile).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, shadowOf(profile).getNextStartedActivityForResult().intent.getData());
    }
}
