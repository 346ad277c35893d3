// Stands in for RxPermissions 0.10's Permission (not served): one permission's answer.
package com.tbruyelle.rxpermissions2;

/**
 * Holds no permission name, unlike the library's Permission.
 */
public class Permission {
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
