/*
 * Main activity of the game: it keeps itself in a static field, starts the managers in a fixed
 * order, and resumes an APK download or install that had to wait for the user to grant a
 * permission or allow installs from unknown sources.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.cocos.lib.CocosActivity;

public class AppActivity extends CocosActivity {
    public static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppActivityTest expects this field to hold the running activity once onCreate is done.
        app = this;
        UMManager.preinit();
        UMManager.init();
        HGManager.init();
        AdManager.init();
        DownManager.init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and nothing happens on a denial or an empty result, so
        // the download is never started. DownManagerTest shows that DownManager asks for
        // WRITE_EXTERNAL_STORAGE alone.
        if (requestCode == DownManager.WRITE_EXTERNAL_STORAGE_REQUEST_CODE
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            DownManager.startDownload(DownManager.cur_url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored: what decides is whether installs are allowed on return from
        // the settings screen. So pressing back after turning the switch on still installs, and
        // returning with it off installs nothing.
        if (requestCode == DownManager.INSTALL_UNKNOWN_APP_REQUEST_CODE
                && getPackageManager().canRequestPackageInstalls()) {
            DownManager.installAPK(DownManager.cur_url);
        }
    }
}
