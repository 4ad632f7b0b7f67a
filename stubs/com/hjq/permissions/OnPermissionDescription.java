// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves.
package com.hjq.permissions;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Explains the permissions to the user around the system prompt: askWhetherRequestPermission runs
 * before it and must run one of the two runnables; onRequestPermissionStart and
 * onRequestPermissionEnd bracket the system prompt (e.g. to show and hide a description popup).
 */
public interface OnPermissionDescription {

    default void askWhetherRequestPermission(@NonNull Activity activity, @NonNull List<String> requestPermissions,
                                             @NonNull Runnable continueRequestRunnable,
                                             @NonNull Runnable breakRequestRunnable) {
        continueRequestRunnable.run();
    }

    default void onRequestPermissionStart(@NonNull Activity activity, @NonNull List<String> requestPermissions) {
    }

    default void onRequestPermissionEnd(@NonNull Activity activity, @NonNull List<String> requestPermissions) {
    }
}
