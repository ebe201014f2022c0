/*
 * Splash screen that shows a welcome image, makes sure the phone-state and storage permissions are
 * granted, then waits 1.5 seconds before opening either the main screen or the guide screen. Each
 * onStart dismisses any open permission dialog and checks the permissions again, so coming back
 * from the system settings page re-runs the check. When all are granted the timer starts; a denial
 * shows a non-cancelable dialog that either closes this screen or opens the app's settings page.
 * onStop cancels the timer so navigation does not fire while the screen is hidden.
 */
package com.mivilor.sharingan.ui.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.widget.ImageView;

import butterknife.BindView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.utils.XPermissionUtil;
import com.norrerix.yijia.baselib.App;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.PhoneUtil;
import com.norrerix.yijia.baselib.utils.PreferenceUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SplashActivity extends BaseActivity {

  @BindView(R.id.iv_welcome_page) ImageView ivImgContent;
  private boolean granted, enoughTime;
  private AlertDialog mAlertDialog;
  private Subscription subscription;
  private String[] permissions =
      new String[] { android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
      };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
  }

  @Override public void initView() {
    // A saved welcome-page URL takes priority; when none is stored the bundled image is shown,
    // cropped to fill the view.
    String imageUrl = PreferenceUtil.getString("key_welcome_page");
    if (!EmptyUtil.isEmpty(imageUrl)) {
      ImageLoader.loadImageWithHighPriority(imageUrl, ivImgContent, null);
    } else {
      ivImgContent.setImageResource(R.mipmap.bg_welcome);
      ivImgContent.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
  }

  @Override protected void onStart() {
    super.onStart();
    if (mAlertDialog != null) {
      mAlertDialog.dismiss();
    }
    requestPermisission();
  }

  /** The pending timer goes with the screen; onStart starts it again. */
  @Override protected void onStop() {
    super.onStop();
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }

  private void requestPermisission() {
    String[] deniedPermission = XPermissionUtil.getDeniedPermissions(this, permissions);
    if (deniedPermission.length > 0) {
      // Requests the full array again, not only the denied entries; the answer arrives in
      // onRequestPermissionsResult with request code 100.
      ActivityCompat.requestPermissions(this, permissions, 100);
    } else {
      start();
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    String[] deniedPermissions = XPermissionUtil.getDeniedPermissions(this, permissions);
    // Whether or not the user can still be asked again, any denial ends in the settings dialog;
    // start() runs only when no result is denied.
    if (!hasAlwaysDeniedPermission(this, deniedPermissions)) {
      for (int result : grantResults) {
        if (result == PackageManager.PERMISSION_DENIED) {
          startSetting();
          return;
        }
      }
      start();
    } else {
      startSetting();
    }
  }

  private void start() {
    subscription = Observable.timer(1500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Long>() {
          @Override public void call(Long aLong) {
            if (EmptyUtil.isEmpty(App.getImei())) {
              PreferenceUtil.putString("chatId", PhoneUtil.getDeviceId(activity));
            }
            // A stored "guild_version" of 1 routes to MainActivity; any other value goes to
            // GuildActivity.
            if (PreferenceUtil.getInt("guild_version") == 1) {
              startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
              startActivity(new Intent(SplashActivity.this, GuildActivity.class));
            }
            // finish() keeps the splash off the back stack, so Back from the next screen does not
            // return here.
            finish();
          }
        });
  }

  /**
   * On API 23 and up, returns true as soon as one denied permission has no rationale to show,
   * which after a denial means the user asked not to be prompted again; below 23, or for an empty
   * array, it returns false.
   */
  private static boolean hasAlwaysDeniedPermission(@NonNull Context context,
      @NonNull String... deniedPermissions) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      for (String deniedPermission : deniedPermissions) {
        boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
            deniedPermission);
        if (!rationale) return true;
      }
    }
    return false;
  }

  private void startSetting() {
    // The dialog is built once and reused; onStart dismisses it so the check can run again when
    // the user returns.
    if (mAlertDialog == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle("权限被禁用")
          .setMessage("请在 设置-应用管理-"
              + activity.getString(R.string.app_name)
              + "-权限管理 (将电话、存储空间权限打开)")
          .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              finish();
            }
          })
          .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              // Opens this app's details page in system settings; the dialog stays up until
              // onStart dismisses it on return.
              Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
              Uri uri = Uri.parse("package:" + activity.getPackageName());
              intent.setData(uri);
              activity.startActivity(intent);
            }
          })
          .setCancelable(false);
      mAlertDialog = builder.create();
    }
    mAlertDialog.show();
  }
}
