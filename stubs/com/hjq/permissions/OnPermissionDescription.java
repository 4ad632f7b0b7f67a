// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves.
package com.hjq.permissions;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Explains the permissions to the user around the system prompt: onRequestPermissionStart and
 * onRequestPermissionEnd bracket it (e.g. to show and hide a description popup).
 */
public interface OnPermissionDescription {

    void onRequestPermissionStart(@NonNull Activity activity, @NonNull List<String> requestPermissions);

    void onRequestPermissionEnd(@NonNull Activity activity, @NonNull List<String> requestPermissions);
}
