package ai.fw.oneiromancy.ui.dialog.wave;

import ai.fw.libcoremodel.base.BaseDialogFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.WaveDialogBinding;

import android.content.DialogInterface;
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

import listener.OnRecordVoiceListener;

/**
 * 录音弹窗
 * Recording starts as soon as the view model is created. Confirm stops it and the recognised text
 * goes to the listener, then the dialog closes; cancel stops it and closes the dialog.
 */
public class WaveDialog extends BaseDialogFragment<WaveDialogBinding, WaveDialogViewModel> {

    private OnRecordVoiceListener mOnRecordVoiceListener;

    @Override
    public WaveDialogViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp()))
                .get(WaveDialogViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        return R.layout.wave_dialog;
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
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.recognizedText.observe(this, text -> {
            // The text is passed on as it is, even when empty; the callers decide what to keep.
            if (mOnRecordVoiceListener != null) {
                mOnRecordVoiceListener.onRecordResult(text);
            }
            dismiss();
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every way of closing ends here, with or without a result.
        if (mOnRecordVoiceListener != null) {
            mOnRecordVoiceListener.onRecordClose();
        }
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is created. The panel sits at the bottom across
        // the full width.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    /**
     * The listener is a plain field, so it is not restored if the system recreates the dialog.
     */
    public void setOnRecordVoiceListener(OnRecordVoiceListener listener) {
        this.mOnRecordVoiceListener = listener;
    }
}
