/* Stand-in for com.azhon.appupdate.manager.DownloadManager (the app-update library): downloads the
 * apk from the given URL into the app's files dir (files/apk/<apkName>) with HttpURLConnection on a
 * background thread, showing the progress in a notification with the given small icon. It does not
 * install the apk. Written for this build. */
package com.azhon.appupdate.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static final String TAG = "AppUpdate.DownloadManager";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFY_ID = 1011;
    private static DownloadManager sInstance;

    private Context mContext;
    /**
     * The apk name defaults to update.apk in this stub and is never checked. The app-update
     * library instead logs an error and does not start the download when the name is empty or does
     * not end in .apk.
     */
    private String mApkName = "update.apk";
    private String mApkUrl;
    private int mSmallIcon = -1;
    private volatile boolean mDownloading;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private DownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager(context);
        } else {
            sInstance.mContext = context.getApplicationContext();
        }
        return sInstance;
    }

    public DownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    /** The file the apk is written to. */
    private File getApkFile() {
        return new File(new File(mContext.getFilesDir(), "apk"), mApkName);
    }

    public void download() {
        if (TextUtils.isEmpty(mApkUrl)) {
            Log.e(TAG, "apkUrl can not be empty!");
            return;
        }
        if (mDownloading) {
            Toast.makeText(mContext, "正在下载新版本，请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        mDownloading = true;
        final String url = mApkUrl;
        final File target = getApkFile();
        Toast.makeText(mContext, "开始下载新版本", Toast.LENGTH_SHORT).show();
        notifyProgress(0, -1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = fetch(url, target);
                mDownloading = false;
                final boolean success = ok;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDone(success, target);
                    }
                });
            }
        }, "AppUpdateDownload").start();
    }

    private boolean fetch(String url, File target) {
        HttpURLConnection connection = null;
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            Log.e(TAG, "cannot create " + parent);
            return false;
        }
        File temp = new File(target.getPath() + ".tmp");
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "download failed: HTTP " + connection.getResponseCode());
                return false;
            }
            final long total = connection.getContentLengthLong();
            long current = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    if (total > 0) {
                        final int percent = (int) (current * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyProgress(percent, 100);
                                }
                            });
                        }
                    }
                }
            }
            if (target.exists() && !target.delete()) {
                Log.e(TAG, "cannot replace " + target);
            }
            return temp.renameTo(target);
        } catch (Exception e) {
            Log.e(TAG, "download failed", e);
            temp.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void notifyProgress(int progress, int max) {
        Notification.Builder builder = builder()
                .setContentTitle("正在下载新版本")
                .setOngoing(true)
                .setProgress(Math.max(max, 0), progress, max < 0);
        if (max > 0) {
            builder.setContentText(progress + "%");
        }
        notify(builder.build());
    }

    private void notifyDone(boolean success, File target) {
        Notification.Builder builder = builder()
                .setAutoCancel(true)
                .setContentTitle(success ? "下载完成" : "下载失败")
                .setContentText(success ? target.getName() : mApkUrl);
        notify(builder.build());
        Toast.makeText(mContext, success ? "新版本下载完成" : "新版本下载失败", Toast.LENGTH_SHORT).show();
    }

    private Notification.Builder builder() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(mContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(mContext);
        }
        // Without a small icon, this stub falls back to the app's own icon and still downloads.
        // The app-update library's parameter check instead logs that smallIcon can not be empty
        // and does not start the download.
        builder.setSmallIcon(mSmallIcon != -1 ? mSmallIcon : mContext.getApplicationInfo().icon);
        return builder;
    }

    private void notify(Notification notification) {
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.notify(NOTIFY_ID, notification);
        }
    }
}
