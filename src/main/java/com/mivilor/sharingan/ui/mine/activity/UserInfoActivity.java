/*
 * Shows and edits the user's profile: the avatar and nickname from the presenter, a link to change
 * the password, a nickname editor and logout. One onClick handles both the ButterKnife-bound rows
 * and the three options of a bottom popup for choosing a new avatar. A new avatar comes from the
 * camera, after storage and camera permissions are granted, or from the gallery. Either image goes
 * to ImageUtil.crop, and the crop result under request code 32 is uploaded through the presenter,
 * whose callback reloads the profile. Request codes 8, 16, 32 and 1200 map each launched activity
 * to its branch in onActivityResult.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.bean.UserInfoBean;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.mine.contract.UserInfoContract;
import com.mivilor.sharingan.ui.mine.model.UserInfoModel;
import com.mivilor.sharingan.ui.mine.presenter.UserInfoPresenter;
import com.mivilor.sharingan.utils.CameraUtil;
import com.mivilor.sharingan.utils.ImageUtil;
import com.mivilor.sharingan.utils.LoginUtil;
import com.mivilor.sharingan.utils.ProviderUtil;
import com.mivilor.sharingan.view.dialog.CommonDialog;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.LogUtil;
import com.norrerix.yijia.baselib.utils.SDCardUtil;

import java.io.File;

public class UserInfoActivity extends BaseActivity<UserInfoModel, UserInfoPresenter> implements UserInfoContract.View, View.OnClickListener {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    /**
     * Non-null only while the avatar popup is showing, because its dismiss listener sets it back
     * to null.
     */
    private PopupWindow mPopWindow;
    /**
     * Holds the camera output path between toCamera and the camera result, and later the path of
     * the cropped file passed to the upload.
     */
    private String mTempPhotoPath;
    /**
     * Created on the first exit request and reused afterwards.
     */
    private CommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
    }

    @Override
    public void initView() {
        // Attached before getUserInfo so the presenter has this view to call loadUserInfo on.
        presenter.attachView(model, this);
        setTitle(getString(R.string.personal_information));
        setBack();
        presenter.getUserInfo();
    }

    @Override
    public void loadFailure() {

    }

    @OnClick({R.id.rl_modification_password, R.id.rl_nick, R.id.rl_head, R.id.btn_exit_user, R.id.rl_title_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit_user:
                showExitDialog();
                break;
            // The popup option views are not bound by @OnClick. showPop registers this activity as
            // their listener, so their clicks arrive here as well, and each popup branch closes
            // the popup after starting its action.
            case R.id.pop_headimg_tv_album:
                // 相册
                Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 8 routes the picked image to the gallery branch of
                // onActivityResult.
                startActivityForResult(albumIntent, 8);
                dismissPop();
                break;
            case R.id.pop_headimg_tv_camera:
                // 拍照
                getCameraPermission();
                dismissPop();
                break;
            case R.id.pop_headimg_tv_cancel:
                // 取消
                dismissPop();
                break;
            case R.id.rl_head:
                showPop();
                break;
            case R.id.rl_modification_password:
                Intent toModificationPassword = new Intent(activity, ModificationPasswordActivity.class);
                startActivity(toModificationPassword);
                break;
            case R.id.rl_nick:
                Intent toNick = new Intent(activity, ModificationNickActivity.class);
                // Passes the current nickname to the editor. Request code 1200 with result code
                // 2000 from that screen triggers a profile reload.
                toNick.putExtra("nick", tvNick.getText());
                startActivityForResult(toNick, 1200);
                break;
            case R.id.rl_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void showExitDialog() {
        // The dialog and its listener are built only once, and later calls show the same instance.
        // The right button confirms logout, and the left button only closes the dialog.
        if (commonDialog == null) {
            commonDialog = new CommonDialog();
            commonDialog.createDialog(activity, "", getString(R.string.exit_user_tips));
            commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onCommonDialogRightListener(View view) {
                    commonDialog.dismiss();
                    logout();
                }

                @Override
                public void onCommonDialogLeftListener(View view) {
                    commonDialog.dismiss();
                }
            });
        }
        commonDialog.show();
    }

    private void logout() {
        LoginUtil.logout();
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task. finish also
        // closes this screen, so after LoginUtil.logout the user ends up on the main screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadUserInfo(UserInfoBean bean) {
        ImageLoader.load(ivHead, EmptyUtil.checkString(bean.getHeadImg()), ImageLoader.circleConfig);
        tvNick.setText(EmptyUtil.checkString(bean.getNickname()));
    }

    @Override
    public void loadUpDateHeadResult(CommonBean bean) {
        // A finished avatar upload fetches the profile again so that ivHead shows the new image.
        presenter.getUserInfo();
    }

    private void showPop() {
        // Closes any popup still open so two popups never stack up.
        dismissPop();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_headimg, null);
        view.findViewById(R.id.pop_headimg_tv_camera).setOnClickListener(this);
        view.findViewById(R.id.pop_headimg_tv_album).setOnClickListener(this);
        view.findViewById(R.id.pop_headimg_tv_cancel).setOnClickListener(this);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set together with outside-touchable so that taps outside the
        // popup close it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopWindow.setOutsideTouchable(true);
        // Dims the window to half alpha while the popup is open. onDismiss sets it back to 1.0 and
        // clears mPopWindow.
        backgroundAlpha(this, 0.5f);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1.0f);
                mPopWindow = null;
            }
        });
        mPopWindow.showAtLocation(tvNick, Gravity.BOTTOM, 0, 0);
    }

    private void dismissPop() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }

    private int REQUEST_TAKE_PHOTO_PERMISSION = 100;

    private void getCameraPermission() {
        // The camera opens at once only if storage write and camera access are both already
        // granted. Otherwise both are requested together under code 100.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            //下面写拍照的代码
            toCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    REQUEST_TAKE_PHOTO_PERMISSION);
        }
    }

    public void toCamera() {
        // The camera writes its image to this fixed external-storage path. Request code 16 brings
        // the result back to the camera branch.
        mTempPhotoPath = SDCardUtil.getSDCardPath() + "ImageDir/yitoubei_camera_temp.png";
        CameraUtil.takePhoto(this, mTempPhotoPath, 16);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both crop calls write to this one cache file, and the crop-result branch reads the same
        // path, so the name must match in all three places.
        String headCachePath = ImageUtil.getCachePath(this) + "/yitoubei_headimagecrop.png";
        if (requestCode == 1200 && resultCode == 2000) {
            presenter.getUserInfo();
        } else if (requestCode == 16 && resultCode == RESULT_OK) {
            // 拍照完成后回调，裁剪一下
            Uri photoUri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this),
                    new File(mTempPhotoPath));
            ImageUtil.crop(this, photoUri, headCachePath);
        } else if (requestCode == 8 && resultCode == RESULT_OK) {
            // 选完图片后，裁剪一下
            Uri selectedImage = data.getData(); // 获取系统返回的照片的Uri
            ImageUtil.crop(this, selectedImage, headCachePath);
        } else if (requestCode == 32 && resultCode == RESULT_OK) {
            // 裁剪完成后，上传头像
            Uri uri = Uri.fromFile(new File(headCachePath));
            // mTempPhotoPath now points at the cropped image. If the URI gives no path, it falls
            // back to the same cache path built directly.
            mTempPhotoPath = uri.getPath();
            if (mTempPhotoPath == null) {
                mTempPhotoPath = ImageUtil.getCachePath(this) + "/yitoubei_headimagecrop.png";
            }
            LogUtil.i("getView", uri.toString());
            presenter.uploadImage(mTempPhotoPath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {
            // grantResults follows the order of the request in getCameraPermission: index 0 is
            // storage and index 1 is camera. Both must be granted, and a shorter array, such as
            // one from a cancelled request, counts as denied.
            if (grantResults.length > 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                toCamera();
            } else {
                Toast.makeText(this, "CAMERA PERMISSION DENIED",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any other request code goes to the base handler.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
