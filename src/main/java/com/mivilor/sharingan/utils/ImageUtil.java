package com.mivilor.sharingan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.norrerix.yijia.baselib.utils.SDCardUtil;

import java.io.File;

/**
 * 图片缓存目录和系统裁剪
 */
public class ImageUtil {

    /**
     * The app's external cache when the SD card is mounted, else its internal cache. No trailing
     * "/".
     */
    public static String getCachePath(Context context) {
        File dir = SDCardUtil.isSDCardEnable() ? context.getExternalCacheDir() : null;
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Opens the system crop screen on uri with a square frame. The crop is written to outPath and
     * the result comes back to onActivityResult with request code 32.
     */
    public static void crop(Activity activity, Uri uri, String outPath) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The crop app reads the source through a content uri (camera) or the gallery's uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outPath)));
        activity.startActivityForResult(intent, 32);
    }
}
