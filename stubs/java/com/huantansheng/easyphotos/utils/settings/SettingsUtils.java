// Stands in for com.huantansheng.easyphotos.utils.settings.SettingsUtils (EasyPhotos, jitpack only, not on
// Maven Central): opens the system page of an app's details.
package com.huantansheng.easyphotos.utils.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class SettingsUtils {

    public static final int REQUEST_CODE_APP_DETAILS = 14;

    private SettingsUtils() {
    }

    @SuppressWarnings("deprecation")
    public static void startMyApplicationDetailsForResult(Activity activity, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        activity.startActivityForResult(intent, REQUEST_CODE_APP_DETAILS);
    }
}
