// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;

import java.util.List;

/**
 * An invisible fragment that shows the system prompt for its permissions once and removes itself
 * when the answer comes back.
 */
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x1024;

    interface ResultCallback {
        void onResult(String[] permissions, int[] grantResults);
    }

    private String[] permissions;
    private ResultCallback callback;
    private boolean requested;

    static void launch(Activity activity, List<String> permissions, ResultCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment restored by the system has lost its request; it only removes itself.
        if (callback == null) {
            detach();
            return;
        }
        if (requested) {
            return;
        }
        requested = true;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultCallback resultCallback = callback;
        callback = null;
        detach();
        if (resultCallback != null) {
            resultCallback.onResult(permissions, grantResults);
        }
    }

    private void detach() {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
