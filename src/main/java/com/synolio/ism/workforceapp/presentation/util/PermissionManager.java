package com.synolio.ism.workforceapp.presentation.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions. The answer reaches the activity's onRequestPermissionsResult with 102 for
 * the camera and 101 for the rest (the storage and location steps of the photo flows).
 */
public abstract class PermissionManager {

    private static final int LOCATION_REQUEST_CODE = 101;
    private static final int CAMERA_REQUEST_CODE = 102;

    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void checkPermission(Activity activity, String permission) {
        int requestCode = Manifest.permission.CAMERA.equals(permission) ? CAMERA_REQUEST_CODE : LOCATION_REQUEST_CODE;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
