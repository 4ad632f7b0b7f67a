package permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;

import java.util.List;

/**
 * 权限申请拦截器
 * Hands the result to the callback like the default, and tells the user when a permission was
 * refused: a refusal for good can only be undone in the system settings.
 */
public class PermissionInterceptor implements OnPermissionInterceptor {

    @Override
    public void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions,
                                        @NonNull List<String> deniedPermissions, boolean doNotAskAgain,
                                        @Nullable OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
        if (doNotAskAgain) {
            ToastUtils.showLong("权限已被永久拒绝，请在系统设置中手动授予");
        } else {
            ToastUtils.showShort("授权失败，请正确授予权限");
        }
    }
}
