package com.velroria.permisson;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Run-time permission requests. chekPermissions asks Android for the permissions not yet granted;
 * the activity forwards its onRequestPermissionsResult here, and the answer goes to the callback:
 * passPermissons when all are granted, forbitedPermissons when one was denied for good ("don't
 * ask again": only the settings can grant it now), forbitPermissons when one was just denied.
 */
public class PermissionsUtils {
    /**
     * onRequestPermissionsResult drops any result with another code, so the activity's other
     * permission requests are not handled here.
     */
    private static final int REQUEST_CODE = 100;
    private static PermissionsUtils permissionsUtils;
    private IPermissionsResult mPermissionsResult;

    /**
     * One shared instance, so the callback stored by chekPermissions is still there when the
     * activity forwards the result.
     */
    public static PermissionsUtils getInstance() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();
        }
        return permissionsUtils;
    }

    /**
     * If everything is already granted, the callback runs at once. Otherwise it is held until the
     * result comes back. A second call before then replaces the held callback.
     */
    public void chekPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        List<String> notGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permission);
            }
        }
        if (notGranted.isEmpty()) {
            permissionsResult.passPermissons();
        } else {
            mPermissionsResult = permissionsResult;
            ActivityCompat.requestPermissions(context, notGranted.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mPermissionsResult == null) {
            return;
        }
        IPermissionsResult result = mPermissionsResult;
        // Cleared before dispatch so a repeated result cannot reach the same callback twice.
        mPermissionsResult = null;
        List<String> denied = new ArrayList<>();
        boolean forever = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // A denial with no rationale to show means "don't ask again"; one such permission
                // makes the whole answer forbitedPermissons.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(context, permissions[i])) {
                    forever = true;
                }
            }
        }
        // An empty grantResults, from an interrupted request, counts as a plain denial, never as a
        // pass.
        if (grantResults.length > 0 && denied.isEmpty()) {
            result.passPermissons();
        } else if (forever) {
            result.forbitedPermissons(denied.toArray(new String[0]));
        } else {
            result.forbitPermissons();
        }
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitedPermissons(String[] permissions);

        void forbitPermissons();
    }
}
