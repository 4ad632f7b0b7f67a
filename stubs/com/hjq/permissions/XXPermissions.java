// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions through the given context, an Activity. Permissions that are
 * already granted are reported to the callback at once; the others get the description around the
 * system prompt, and a refusal goes to the interceptor.
 */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;
    private OnPermissionDescription description;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(@NonNull Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(@NonNull String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions interceptor(@NonNull OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public XXPermissions description(@NonNull OnPermissionDescription description) {
        this.description = description;
        return this;
    }

    public void request(@NonNull OnPermissionCallback callback) {
        // The context is cast straight to Activity, so any other Context throws
        // ClassCastException; the library looks for the Activity behind a context wrapper.
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        List<String> allPermissions = new ArrayList<>(permissions);

        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : allPermissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        if (deniedPermissions.isEmpty()) {
            callback.onGranted(allPermissions, true);
            return;
        }

        // The description and the interceptor are used without null checks, so a request that
        // lacks either throws NullPointerException; the library falls back to default handlers.
        description.onRequestPermissionStart(activity, deniedPermissions);
        PermissionFragment.launch(activity, deniedPermissions, (requested, grantResults) -> {
            description.onRequestPermissionEnd(activity, deniedPermissions);
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : allPermissions) {
                int index = Arrays.asList(requested).indexOf(permission);
                boolean isGranted = index >= 0 && index < grantResults.length
                        ? grantResults[index] == PackageManager.PERMISSION_GRANTED
                        : activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                (isGranted ? granted : denied).add(permission);
            }
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
                return;
            }
            // The system stops asking once the user refused and no rationale is offered.
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    doNotAskAgain = true;
                }
            }
            interceptor.deniedPermissionRequest(activity, allPermissions, denied, doNotAskAgain, callback);
        });
    }
}
