package ai.fw.oneiromancy.ui.dialog.agreement;

import ai.fw.libcoremodel.base.BaseDialogFragment;
import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.DialogPrivacyLayoutBinding;
import ai.fw.oneiromancy.ui.activity.web.WebActivity;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

import listener.PrivacyDialogListener;

/**
 * First-launch consent to the user agreement and the privacy policy. Both documents open in
 * WebActivity; agree and disagree go to the listener, which decides what follows.
 */
public class RegisterPrivacyDialog extends BaseDialogFragment<DialogPrivacyLayoutBinding, BaseViewModel> {

    private PrivacyDialogListener mListener;

    /**
     * The layout binds no variable, so the plain base model is enough; it only carries the
     * dialog events.
     */
    @Override
    public BaseViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()))
                .get(BaseViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.dialog_privacy_layout;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the dialog is built, or the style is not applied.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Base_AlertDialog);
        // Only agree or disagree closes it: neither back nor a touch outside may skip the consent.
        setCancelable(false);
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvRegister.setOnClickListener(v -> WebActivity.start(
                Utils.getApp().getString(R.string.str_register_agreement),
                Utils.getApp().getString(R.string.api_base_url) + "dream/contract.html"));
        binding.tvPrivacy.setOnClickListener(v -> WebActivity.start(
                Utils.getApp().getString(R.string.str_privacy_agreement),
                Utils.getApp().getString(R.string.api_base_url) + "dream/privacy.html"));
        binding.tvDisagree.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDisagree();
            }
        });
        binding.tvAgree.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAgree();
            }
        });
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The layout fills the window and centres its own card over the dimmed area.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }

    /**
     * The listener is a plain field and is not restored if the system recreates the dialog.
     */
    public void setListener(PrivacyDialogListener listener) {
        this.mListener = listener;
    }
}
