/*
 * Base activity that checks and requests a group of permissions and reports the result through two
 * abstract callbacks. A subclass calls requestAppPermissions, and onPermissionsGranted or
 * onPermissionsDeny receives the request code.
 */
package com.ixranix.book_shabhaye_moharram_5.service;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class RuntimePermissionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
        // result is granted. For example, {0, -1} sums to -1 and is treated as a denial. An empty
        // array, as from a cancelled request, also counts as a denial.
        int result = 0;
        for (int i : grantResults) {
            result += i;
        }
        if (grantResults.length > 0 && result == 0) {
            onPermissionsGranted(requestCode);
        } else {
            onPermissionsDeny(requestCode);
        }
    }

    public void requestAppPermissions(String[] requestedPermissions, final int requestCode) {
        // Sums the checks the same way, so any missing permission makes m non-zero, and then the
        // whole group is requested again. If all are already held, onPermissionsGranted runs at
        // once with no prompt.
        int m = 0;
        boolean showRequestPermissions = false;
        for (String permission : requestedPermissions) {
            m += ContextCompat.checkSelfPermission(this, permission);
            showRequestPermissions = showRequestPermissions || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (m != 0) {
            ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
        } else {
            onPermissionsGranted(requestCode);
        }
    }

    public abstract void onPermissionsGranted(int requestCode);

    public abstract void onPermissionsDeny(int requestCode);
}
