/*
 * Starts the system camera app to write a photo to a caller-chosen path, with the result going to
 * the caller's onActivityResult under the given request code. Both overloads first require
 * external storage (otherwise they show a toast), then create the parent directories and pass the
 * file as EXTRA_OUTPUT. They differ in how the file becomes a Uri and in how errors are handled.
 */
package com.mivilor.sharingan.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.mivilor.sharingan.R;
import com.norrerix.yijia.baselib.utils.LogUtil;
import com.norrerix.yijia.baselib.utils.SDCardUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.io.File;

public class CameraUtil {

    public static void takePhoto(Activity activity, String photoPath, int requestCode) {
        if (!SDCardUtil.isSDCardEnable()) {
            ToastUtil.showSingleMsg(activity.getResources().getString(R.string.without_sdcard));
            return;
        }
        File outputImage = new File(photoPath);

        if (!outputImage.getParentFile().exists()) {
            outputImage.getParentFile().mkdirs();
        }

        if (outputImage != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Uri imageUri = null;
            // Up to API 23 a plain file Uri is handed to the camera. Newer versions get a content
            // Uri from FileProvider, under the authority that ProviderUtil returns for this
            // activity.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                imageUri = Uri.fromFile(outputImage);
            } else {
                imageUri = FileProvider.getUriForFile(activity, ProviderUtil.getFileProviderName(activity), outputImage);
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void takePhoto(Fragment mFragment, String path, int requestCode) {
        LogUtil.e("1111111111111 toCamera");
        if (!SDCardUtil.isSDCardEnable()) {
            ToastUtil.showSingleMsg(mFragment.getResources().getString(R.string.without_sdcard));
            return;
        }
        try {
            //创建File对象，用于存储拍摄的图片
            File outputImage = new File(path);
            if (!outputImage.getParentFile().exists()) {
                outputImage.getParentFile().mkdirs();
            }
            // This overload always uses a FileProvider Uri with a fixed authority. getUriForFile
            // throws if the path is outside the provider's configured paths, and the catch below
            // turns that into the album-write toast.
            Uri uri = FileProvider.getUriForFile(mFragment.getActivity(), "com.jph.takephoto.fileprovider", outputImage);
            if (uri != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                mFragment.startActivityForResult(intent, requestCode);
            } else {
                ToastUtil.showSingleMsg(mFragment.getString(R.string.error_cannot_write_to_album));
            }
        } catch (Exception e) {
            ToastUtil.showSingleMsg(mFragment.getString(R.string.error_cannot_write_to_album));
        }

    }
}
