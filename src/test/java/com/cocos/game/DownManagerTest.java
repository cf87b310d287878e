/*
 * Follows an APK from the permission request through DownloadManager to the installer, using
 * Robolectric shadows for permissions, downloads and the package manager. The shadow
 * DownloadManager writes no file, so a test ends a download itself: it creates the file and
 * broadcasts ACTION_DOWNLOAD_COMPLETE with the download's id. The expected path is the public
 * Downloads folder plus ServerId plus the last segment of the URL.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class DownManagerTest extends GameTest {
    // One folder for the whole run: FileProvider keeps the roots it has resolved.
    private static final Path STORAGE = Paths.get("target", "external-storage").toAbsolutePath();
    private ShadowActivity shadowActivity;

    @Before
    public void setUpStorage() {
        // Both the storage root and the public folders point at STORAGE, so the Downloads folder
        // is created under it.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE);
        shadowActivity = shadowOf(activity);
    }

    private long downloadOf(String url) {
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor enqueued = downloads.query(new DownloadManager.Query());
        long id = -1;
        // The last row of the query is taken as the newest download. If there are no rows the id
        // stays -1, and getRequest then finds no request.
        while (enqueued.moveToNext()) {
            id = enqueued.getLong(enqueued.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        }
        Uri destination = shadowOf(shadowOf(downloads).getRequest(id)).getDestination();
        // Checks that DownManager asked for the file name worked out by apk().
        assertEquals(apk(url).getAbsolutePath(), destination.getPath());
        return id;
    }

    private static File apk(String url) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Constants.ServerId + url.substring(url.lastIndexOf('/') + 1));
    }

    private void complete(String url, long id) throws IOException {
        // The folder may not exist yet on a fresh run.
        apk(url).getParentFile().mkdirs();
        apk(url).createNewFile();
        // The broadcast reaches the receiver registered in onCreate, and idle() lets it run.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
    }

    private void assertInstallerOpened(String url) {
        Intent install = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.cocos.game.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith(apk(url).getName()));
        // Once the installer has opened, the URL counts as installing and no longer as
        // downloading.
        assertFalse(DownManager.isDowning(url));
        assertTrue(DownManager.isInstalling(url));
    }

    @Test
    public void grantedDownloadEndsInTheInstallerOnceInstallsAreAllowed() throws IOException {
        String url = "https://example.com/apps/first.apk";
        // STORAGE outlives each test, so a file left by an earlier run is removed first.
        apk(url).delete();
        DownManager.checkPermission(url);
        ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
        assertEquals(DownManager.WRITE_EXTERNAL_STORAGE_REQUEST_CODE, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // The shadow grants the permission first, and then the result is delivered as Android
        // would. AppActivity passes it on to startDownload.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        long id = downloadOf(url);
        assertTrue(DownManager.isDowning(url));

        // With installs not allowed, finishing the download opens the unknown-sources settings for
        // a result instead of the installer.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        complete(url, id);
        ShadowActivity.IntentForResult settings = shadowActivity.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals(DownManager.INSTALL_UNKNOWN_APP_REQUEST_CODE, settings.requestCode);

        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        // receiveResult calls onActivityResult with the settings request code. Installs are now
        // allowed, so AppActivity installs.
        shadowActivity.receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertInstallerOpened(url);
    }

    @Test
    public void aFileLeftThereIsDownloadedAfreshAndOnlyTheDownloadedApkInstallsAtOnce() throws IOException {
        String url = "https://example.com/apps/second.apk";
        apk(url).getParentFile().mkdirs();
        // A file already at the target path is deleted, and a new download starts with no
        // installer opened.
        apk(url).createNewFile();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        DownManager.checkPermission(url);
        assertFalse(apk(url).exists());
        assertNull(shadowActivity.getNextStartedActivity());
        complete(url, downloadOf(url));
        assertInstallerOpened(url);

        // Asked again for the same URL after the download, DownManager opens the installer at
        // once, with no new download.
        DownManager.checkPermission(url);
        assertInstallerOpened(url);
    }
}
