package permission;

import ai.fw.oneiromancy.databinding.PermissionDescriptionPopupBinding;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionDescription;

import java.util.List;

/**
 * 权限说明
 * Shows why the permissions are needed in a popup at the top of the screen while the system
 * prompt is up, and hides it when the prompt is answered.
 */
public class PermissionMessage implements OnPermissionDescription {
    private final String message;
    private PopupWindow popupWindow;

    public PermissionMessage(String message) {
        this.message = message;
    }

    @Override
    public void onRequestPermissionStart(@NonNull Activity activity, @NonNull List<String> requestPermissions) {
        View decorView = activity.getWindow().getDecorView();
        // A window that is not attached yet cannot host a popup; the prompt then comes alone.
        if (decorView.getWindowToken() == null) {
            return;
        }
        PermissionDescriptionPopupBinding popupBinding =
                PermissionDescriptionPopupBinding.inflate(LayoutInflater.from(activity));
        popupBinding.tvPermissionDescriptionMessage.setText(message);
        popupWindow = new PopupWindow(popupBinding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }

    @Override
    public void onRequestPermissionEnd(@NonNull Activity activity, @NonNull List<String> requestPermissions) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
}
