/*
 * Activity that lists the permissions this app requests. onCreate sets the layout and then calls
 * initPackagePermissions. That method reads requestedPermissions from the PackageManager and
 * appends one PermissionsView row to the permissions_setting container for each entry it shows.
 */
package com.tradplus.meditaiton.view;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.tradplus.meditaiton.tools.R;

public class PermissionsSetting extends Activity {

    //设置LinearLayout绑定值
    private void bindLayoutView(int id, View child) {
        LinearLayout linearLayout = findViewById(id);
        linearLayout.addView(child);
    }

    private void initPackagePermissions() {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permiss = pi.requestedPermissions;
            // requestedPermissions is null when the app declares none; in that case a single
            // placeholder row reading "no permissions" is added instead.
            if (permiss != null) {
                for (int i = 0; i < permiss.length; i++) {
                    // Only names containing "android.permission" are shown, so other permissions
                    // are skipped; if every entry is filtered out, the list stays empty with no
                    // placeholder row.
                    if (permiss[i].contains("android.permission")) {
                        bindLayoutView(R.id.permissions_setting,
                                new PermissionsView(PermissionsSetting.this, permiss[i]));

                    }
                }
            } else {
                bindLayoutView(R.id.permissions_setting,
                        new PermissionsView(PermissionsSetting.this, "no permissions"));
            }
        } catch (Exception e) {
            // Any failure, such as the package lookup throwing, is only printed, which leaves the
            // container without rows.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions_setting);
        // Must follow setContentView so that bindLayoutView can find the container.
        initPackagePermissions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
