/*
 * Downloads APK files through the system DownloadManager and launches the package installer when
 * they finish. startDownload enqueues a request and records its id against the url in down_list.
 * The receiver registered by init matches the completion broadcast back to that url and either
 * asks for the unknown-sources permission or calls installAPK. install_list remembers the urls
 * that reached installAPK, so a later request can reuse the file already on disk.
 */
package com.cocos.game;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DownManager {
    private static final String TAG = "DownManager";
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1235; // 定义请求码
    public static final int INSTALL_UNKNOWN_APP_REQUEST_CODE = 1234; // 定义请求码

    /**
     * Maps each enqueued download id to its url. An entry stays until installAPK removes it, so
     * that url counts as downloading until then.
     */
    private static HashMap<Long, String> down_list = new HashMap<Long, String>();
    private static ArrayList<String> install_list = new ArrayList<String>();
    public static String cur_url = null;

    public static void checkPermission(String url) {
        cur_url = url;

        // Without the storage permission, only the request is made and the url is kept in cur_url;
        // no download starts here.
        if (ContextCompat.checkSelfPermission(AppActivity.app, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AppActivity.app, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            startDownload(url);
        }
    }

    public static void installAPK(String url) {

        if(!install_list.contains(url)) {
            install_list.add(url);
        }

       // 获取APK存储路径
        int lastIndexOf = url.lastIndexOf("/") + 1;
        // Example: for a url ending in /files/game.apk, lastIndexOf + 1 points just past the last
        // slash, so fileName is game.apk, which is then prefixed with Constants.ServerId. A url
        // with no slash gives -1 + 1 = 0 and keeps the whole string. This must produce the same
        // name as startDownload.
        String fileName = url.substring(lastIndexOf);
        fileName = Constants.ServerId +fileName;
        Log.d(TAG, "installaPK: " +fileName);

        // 删除下载记录
        for (Iterator<Map.Entry<Long, String>> it = down_list.entrySet().iterator(); it.hasNext();) {
            Map.Entry<Long, String> entry = it.next();
            String entryUrl = entry.getValue();
            if (entryUrl.equals(url)) {
                // Removing through the iterator avoids ConcurrentModificationException, and every
                // record for this url is dropped.
                it.remove();
            }
        }

        File apkFile = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), fileName);
        Log.d(TAG,"file:"+apkFile.getAbsolutePath());
        if (apkFile.exists()) {
            Log.d(TAG, "apkFile: " + apkFile.getAbsolutePath());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uriforfile = Uri.fromFile(apkFile); //通过file获取Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Log.d(TAG, "7.0以上");
                uriforfile = FileProvider.getUriForFile(AppActivity.app, AppActivity.app.getPackageName() + ".fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uriforfile, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            AppActivity.app.startActivity(intent);

        }
    }

    public static boolean isInstalling(String url) {
        return install_list.contains(url);
    }

    public static boolean isDowning(String url) {
        for(Map.Entry<Long, String> entry :down_list.entrySet()){
            String entry_url = entry.getValue();
            if(entry_url.equals(url)) {
                return true;
            }
        }
        return false;
    }

    public static void startDownload(String url) {
        // Returns at once for a url that is already enqueued, so repeated calls do not start
        // duplicate downloads.
        if(isDowning(url)) {
            return;
        }

        int lastIndexOf = url.lastIndexOf("/") + 1;
        String fileName = url.substring(lastIndexOf);
        fileName = Constants.ServerId +fileName;
        Log.d(TAG, "startDownload: " +fileName);

        File apkFile = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), fileName);
        Log.d(TAG,"file:"+apkFile.getAbsolutePath());
        // A file left on disk is reused only if this url has reached installAPK before; otherwise
        // any old file with that name is deleted and downloaded again.
        if (apkFile.exists() && isInstalling(url)) {
            installAPK(url);
        }else {
            apkFile.delete();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle("下载应用");
            request.setDescription("正在下载APK...");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

            DownloadManager downloadManager = (DownloadManager) AppActivity.app.getSystemService(Context.DOWNLOAD_SERVICE);
            Long id = downloadManager.enqueue(request);
            // The completion broadcast carries the id returned by enqueue, so this entry is how
            // the receiver finds the url.
            down_list.put(id, url);
       }
    }

    //下载完成后请求安装权限或安装APK
    private static BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Broadcasts for downloads not started here, or with no id (default -1), find no url
            // and are ignored.
            String url = down_list.get(id);
            if(url!=null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 检查是否有安装未知来源应用的权限
                    boolean canRequestPackageInstalls = AppActivity.app.getPackageManager().canRequestPackageInstalls();
                    if (!canRequestPackageInstalls) {
                        // The down_list entry is kept while the grant is pending, so isDowning
                        // still reports true for this url.
                        cur_url = url;
                        // 如果权限未被授予，跳转到系统设置界面请求权限
                        Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + AppActivity.app.getPackageName()));
                        AppActivity.app.startActivityForResult(permissionIntent, INSTALL_UNKNOWN_APP_REQUEST_CODE);
                    } else {
                        // 权限已被授予，执行安装操作
                        installAPK(url);
                    }
                } else {
                    // Android 8.0 以下版本，执行安装操作
                    installAPK(url);
                }
            }
        }
    };

    public static void init() {
        Log.d(TAG, "init");
        // Completion is only heard after this registration, so a download that finishes before
        // init is never installed automatically.
        AppActivity.app.registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

}
