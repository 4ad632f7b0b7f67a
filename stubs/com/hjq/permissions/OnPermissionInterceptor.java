// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves.
package com.hjq.permissions;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Handles a refusal: an implementation hands it to the callback and may add its own handling
 * (e.g. a hint to open the settings).
 */
public interface OnPermissionInterceptor {

    void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions,
                                 @NonNull List<String> deniedPermissions, boolean doNotAskAgain,
                                 @Nullable OnPermissionCallback callback);
}
