/*
 * Launches the app the way the launcher does and follows it through the splash, the permission
 * prompt, the guide pager and the main tabs, using native graphics on a 360×640 dp xxhdpi screen.
 * Each screen's texts are printed and a PNG is saved. start builds each next activity from the
 * intent the previous one started and records its controller so closeActivities can close it after
 * the test. answerPermissions plays the system's reply to the splash's request. runUntil and
 * settle move the main looper's clock on in 10 ms steps while also sleeping real time, so
 * background answers can post back. Other tests cover a repeat launch, refused permissions and
 * recreation of MainActivity.
 */
package com.mivilor.sharingan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.main.activity.GuildActivity;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.main.activity.SplashActivity;
import com.mivilor.sharingan.ui.main.fragment.DiscoveryFragment;
import com.mivilor.sharingan.ui.main.fragment.DoctorsFragment;
import com.mivilor.sharingan.ui.main.fragment.HomeFragment;
import com.mivilor.sharingan.ui.main.fragment.MineFragment;
import com.mivilor.sharingan.ui.main.fragment.ServiceFragment;
import com.mivilor.sharingan.view.dialog.UpdateDialog;
import com.norrerix.yijia.baselib.App;
import com.norrerix.yijia.baselib.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start (README): the app launched as Android launches it, against the server stand-in.
 * Prints what each screen shows and saves PNGs under target/shots.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LaunchTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every controller built by start or by the recreate test, so none of their activities
     * outlive the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeActivities() {
        for (ActivityController<?> c : started) {
            c.close();
        }
    }

    @Test
    public void firstLaunchPassesSplashAndGuideToHome() throws Exception {
        // Gives the shadow telephony service a device id, which App.getImei returns once the
        // permission is granted.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        Activity splash = startLauncher();
        assertEquals(SplashActivity.class, splash.getClass());
        save(splash, "splash");

        // The clock starts when the permission is answered; 1450 ms allows 50 ms of slack on the
        // 1.5 s splash.
        long asked = System.currentTimeMillis();
        answerPermissions(splash, true);
        waitFor(splash::isFinishing);
        assertTrue("the splash stays 1.5 s", System.currentTimeMillis() - asked >= 1450);
        assertEquals("860000000000001", App.getImei());

        Activity guide = start(shadowOf(splash).getNextStartedActivity());
        assertEquals(GuildActivity.class, guide.getClass());
        ViewPager pager = guide.findViewById(R.id.guild_pager);
        View enter = guide.findViewById(R.id.guild_enter);
        assertEquals(3, pager.getAdapter().getCount());
        // Pages 0 and 1 must hide the enter button; the loop leaves the pager on page 2.
        for (int page = 1; page < 3; page++) {
            assertFalse(enter.isShown());
            pager.setCurrentItem(page);
        }
        // Switching pages and loading the page image both need looper time, so runUntil moves the
        // clock on rather than just waiting.
        runUntil(() -> enter.isShown() && ((ImageView) pager.getChildAt(pager.getChildCount() - 1)).getDrawable() != null);
        save(guide, "guide-3");
        enter.performClick();
        // Passing the guide stores guild_version 1, which the second-launch test seeds to skip the
        // guide.
        assertEquals(1, PreferenceUtil.getInt("guild_version"));

        MainActivity main = (MainActivity) start(shadowOf(guide).getNextStartedActivity());
        // the seed holds a newer version: the update dialog (UpdateTest) opens; close it
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog update = (UpdateDialog) ShadowDialog.getLatestDialog();
        System.out.println("[更新对话框] " + texts(update.getWindow().getDecorView()));
        update.findViewById(R.id.close).performClick();

        assertTab(main, R.id.rb_home, HomeFragment.class);
        settle(main);
        print("首页", main);
        save(main, "main-home");

        // tabs and fragments pair by index (rb_trade shows DiscoveryFragment, rb_discovery
        // DoctorsFragment). Ending on rb_home checks that returning to a tab already opened shows
        // only that tab.
        int[] tabs = {R.id.rb_market, R.id.rb_trade, R.id.rb_discovery, R.id.rb_mine, R.id.rb_home};
        Class<?>[] fragments = {ServiceFragment.class, DiscoveryFragment.class, DoctorsFragment.class,
                MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            RadioButton tab = main.findViewById(tabs[i]);
            tab.performClick();
            settle(main);
            assertTab(main, tabs[i], fragments[i]);
            print(tab.getText().toString(), main);
            save(main, "main-" + fragments[i].getSimpleName());
        }
    }

    @Test
    public void secondLaunchGoesStraightToMain() throws Exception {
        // what the first launch left: permissions granted, the guide passed
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both permissions granted and the guide version saved, the splash asks nothing and
        // goes straight to main.
        PreferenceUtil.putInt("guild_version", 1);

        Activity splash = startLauncher();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        waitFor(splash::isFinishing);
        Activity main = start(shadowOf(splash).getNextStartedActivity());
        assertTab((MainActivity) main, R.id.rb_home, HomeFragment.class);
    }

    @Test
    public void refusedPermissionShowsSettingsDialog() throws Exception {
        Activity splash = startLauncher();
        answerPermissions(splash, false);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("权限被禁用", shadowOf(dialog).getTitle().toString());
        System.out.println("[权限对话框] " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        // The positive button opens the app's details page in system settings, and the splash
        // stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertFalse(splash.isFinishing());
    }

    /** Recreated from saved state: one Home shows, and a tab never opened before shows when tapped. */
    @Test
    public void recreatedMainShowsOneTabAtATime() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        // recreate saves and restores state, as a configuration change would; the checks are then
        // made on the new instance.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(c.get(), R.id.rb_home, HomeFragment.class);
        c.get().findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(c.get(), R.id.rb_mine, MineFragment.class);
    }

    /** starts the activity the manifest names as launcher, as the home screen does */
    private Activity startLauncher() throws Exception {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        // Resolves the activity class from the intent's component, so an intent without an
        // explicit component throws here.
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** the system's permission prompt, answered for every permission asked */
    private void answerPermissions(Activity activity, boolean allow) {
        // Robolectric records the request as an activity start with the REQUEST_PERMISSIONS
        // action, which is consumed and checked first.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(Arrays.asList(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting on the shadow application before the callback makes later permission checks
        // agree with the answer.
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        // Delivers the same request code and permission order as the request, with one result per
        // permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** the tab's radio button is checked and its fragment is the one shown */
    private static void assertTab(MainActivity main, int tab, Class<?> fragment) {
        // The tab passes only when exactly one fragment is visible and it is of the expected
        // class; two visible fragments fail the list comparison.
        assertTrue(((RadioButton) main.findViewById(tab)).isChecked());
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown.add(f.getClass());
            }
        }
        assertEquals(Arrays.asList(fragment), shown);
    }

    /** like waitFor, but the main looper's clock moves on too (frames, delayed posts) */
    private static void runUntil(BooleanSupplier cond) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s of looper time, before failing with "timed out".
        for (int i = 0; i < 1000 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    /** lets network answers and images arrive: runs the main looper until the texts stop changing */
    private static void settle(Activity activity) throws InterruptedException {
        // The quiet counter resets on any change to the screen's texts. Polling stops after 50
        // unchanged rounds (about 0.5 s) or 1000 rounds, and never fails on timeout.
        String last = "";
        for (int quiet = 0, i = 0; quiet < 50 && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            String now = texts(activity.getWindow().getDecorView()).toString();
            quiet = now.equals(last) ? quiet + 1 : 0;
            last = now;
        }
    }

    private static void print(String screen, Activity activity) {
        System.out.println("[" + screen + "] " + activity.getClass().getSimpleName() + ": "
                + texts(activity.getWindow().getDecorView()));
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The shots.dir system property overrides target/shots.
        File file = new File(System.getProperty("shots.dir", "target/shots"), name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("[截图] " + file);
    }
}
