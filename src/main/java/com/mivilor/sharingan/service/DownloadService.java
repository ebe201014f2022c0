/*
 * Downloads the APK named by the start intent's "url" extra and writes it to the storage card root
 * under the URL's last path segment. It then posts a DownloadCompleteEvent with a Uri an installer
 * can open. The body is written on an io thread inside map, while the event, the error toast and
 * stopSelf run on the main thread. stopSelf(startId) stops the service only when that id is the
 * latest start.
 */
package com.mivilor.sharingan.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.event.DownloadCompleteEvent;
import com.mivilor.sharingan.utils.ProviderUtil;
import com.norrerix.yijia.baselib.net.download.CustomizeException;
import com.norrerix.yijia.baselib.net.download.DownloadProgressListener;
import com.norrerix.yijia.baselib.net.retrofit.ApiClient;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.LogUtil;
import com.norrerix.yijia.baselib.utils.SDCardUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 后台下载新版本安装包（extra "url"），存到存储卡根目录，完成后发出 DownloadCompleteEvent
 */
public class DownloadService extends Service implements DownloadProgressListener {

    /**
     * The percent logged last. Starting at -1 makes the first progress call log, even at 0%.
     */
    private int lastPercent = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A missing intent or an empty URL ends this start at once, before any request is made.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (EmptyUtil.isEmpty(url)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        if (!SDCardUtil.isSDCardEnable()) {
            ToastUtil.showCenterSingleMsg(R.string.without_sdcard);
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // The card path is joined to the segment with no separator added here. For a URL ending in
        // /app-2.apk, the file is the card path followed by app-2.apk.
        final File file = new File(SDCardUtil.getSDCardPath() + Uri.parse(url).getLastPathSegment());
        ApiClient.retrofit().create(com.norrerix.yijia.baselib.net.download.DownloadService.class)
                .download(url)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody body) {
                        // A write failure throws out of map, so onError shows the failure toast
                        // and onNext never posts.
                        writeFile(body, file);
                        return file;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onNext(File apk) {
                        // onNext does not stop the service; onCompleted, which follows it, does.
                        EventBus.getDefault().post(new DownloadCompleteEvent(getUri(apk)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showCenterSingleMsg(R.string.download_failed);
                        stopSelf(startId);
                    }

                    @Override
                    public void onCompleted() {
                        stopSelf(startId);
                    }
                });
        return START_NOT_STICKY;
    }

    /**
     * 写入文件，边写边报告进度；写入失败抛出 CustomizeException
     */
    private void writeFile(ResponseBody body, File file) {
        long total = body.contentLength();
        long down = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                down += n;
                update(total, down, false);
            }
            update(total, down, true);
        } catch (IOException e) {
            // Deletes the partial file so a broken APK is not left on the card.
            file.delete();
            throw new CustomizeException("安装包写入失败", e);
        }
    }

    @Override
    public void update(long totalBytes, long downBytes, boolean done) {
        // Integer percent: with a length of 2,000,000 bytes and 1,000,000 read, it is 50. When the
        // length is unknown, contentLength returns -1 and the percent stays 0 throughout.
        int percent = totalBytes > 0 ? (int) (downBytes * 100 / totalBytes) : 0;
        // Logs only when the whole percent changes or at the end, so the 8 KB read loop does not
        // log every buffer.
        if (done || percent != lastPercent) {
            lastPercent = percent;
            LogUtil.d("下载新版本：" + (done ? "完成 " + downBytes + " 字节" : percent + "%"));
        }
    }

    /**
     * 7.0 起须经 FileProvider 把文件交给安装程序
     */
    private Uri getUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), file);
        }
        return Uri.fromFile(file);
    }
}
