// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Result of a request: onGranted gets the granted permissions and whether that is all of them;
 * onDenied gets the refused ones and whether the system will no longer ask for them.
 */
public interface OnPermissionCallback {
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
