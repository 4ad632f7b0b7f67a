/*
 * Asks the user to confirm logout in a centered dialog that fills the window. Tapping confirm in
 * LogoutViewModel sets logoutEvent, which this fragment observes and forwards to the
 * DialogListener given to setButtonListener. Cancel fires the base dialog event instead. If no
 * listener has been set, a confirmation is dropped silently. onStart resizes the window and
 * disables cancelling on an outside touch.
 */
package ai.fw.oneiromancy.ui.dialog.logout;

import ai.fw.libcoremodel.base.BaseDialogFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.DialogLogoutBinding;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

import callback.DialogListener;

public class LogoutDialog extends BaseDialogFragment<DialogLogoutBinding, LogoutViewModel> {

    /**
     * This is a plain field, not an argument, so it is lost if the system recreates the fragment.
     * After that, confirm reaches no listener.
     */
    private DialogListener dialogListener;

    /**
     * The fragment framework needs a public no-argument constructor to recreate the dialog.
     */
    public LogoutDialog() {
    }

    @Override
    public LogoutViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(LogoutViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.dialog_logout;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The Boolean value is ignored, since any emission means confirm. This dialog does not
        // dismiss itself here, so closing is left to the listener.
        viewModel.uc.logoutEvent.observe(this, aBoolean -> {
            if (dialogListener != null) {
                dialogListener.confirm();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog title bar, and the look comes from Base_AlertDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Base_AlertDialog);
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // 设置弹窗 window
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                // With both width and height set to MATCH_PARENT, the window fills the screen and
                // the layout itself decides where the visible card sits.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
            setCanceledOnTouch(false);
        }
    }


    /**
     * Call this before the dialog is shown, because the observer reads dialogListener only at the
     * moment confirm fires.
     */
    public void setButtonListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
}
