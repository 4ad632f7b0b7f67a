package ai.fw.libcoremodel.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.kongzue.dialogx.dialogs.WaitDialog;

/**
 * Carries out a view model's UI events (BaseViewModel.UIChangeLiveData) for the screen that owns
 * it: the loading dialog, starting a screen, closing the activity.
 */
final class UIChangeObserver {

    private interface Host {
        Activity get();
    }

    private UIChangeObserver() {
    }

    static void observe(FragmentActivity activity, BaseViewModel<?> viewModel) {
        observe(activity, viewModel, () -> activity);
    }

    /**
     * For a fragment or a dialog: the activity is looked up when an event arrives; events arrive
     * only while the fragment is started, so it is attached then.
     */
    static void observe(Fragment fragment, BaseViewModel<?> viewModel) {
        observe(fragment, viewModel, fragment::getActivity);
    }

    private static void observe(LifecycleOwner owner, BaseViewModel<?> viewModel, Host host) {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUc();
        uc.getShowDialogEvent().observe(owner, title -> WaitDialog.show(host.get(), title));
        uc.getDismissDialogEvent().observe(owner, unused -> WaitDialog.dismiss(host.get()));
        uc.getStartActivityEvent().observe(owner, params -> {
            Activity activity = host.get();
            Intent intent = new Intent(activity, (Class<?>) params.get(BaseViewModel.ParameterField.CLASS));
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            activity.startActivity(intent);
        });
        uc.getFinishEvent().observe(owner, unused -> host.get().finish());
    }
}
