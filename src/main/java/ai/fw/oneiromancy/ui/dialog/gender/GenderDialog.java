/*
 * Bottom sheet for choosing a woman's or a man's voice, with the choice held in GenderViewModel.
 * Confirm posts 2 or 1 on genderEvent; the dialog forwards that value to its listener and
 * dismisses. Cancel instead raises the base view model's dialog event and posts no gender. onStart
 * stops the sheet from being dragged away but still lets a tap outside close it.
 */
package ai.fw.oneiromancy.ui.dialog.gender;

import ai.fw.libcoremodel.base.BaseBottomDialogFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.GenderDialogBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class GenderDialog extends BaseBottomDialogFragment<GenderDialogBinding, GenderViewModel> {

    /**
     * While null, confirming only dismisses the sheet.
     */
    private OnEndListener mOnEndListener;

    @Override
    public GenderViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp()))
                .get(GenderViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        return R.layout.gender_dialog;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The Integer is unboxed to int for the listener; confirmClick only ever posts 2 or 1,
        // never null.
        viewModel.uc.genderEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer gender) {
                if (mOnEndListener != null) {
                    mOnEndListener.onGenderSelected(gender);
                }
                dismiss();
            }
        });
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Base_MenuDialog);
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            BottomSheetBehavior bottomSheetBehavior =
                    BottomSheetBehavior.from(dialog.findViewById(R.id.design_bottom_sheet));
            // Not hideable, so dragging down cannot hide the sheet; the next line keeps outside
            // taps as the way to close it.
            bottomSheetBehavior.setHideable(false);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setActionListener(OnEndListener onEndListener) {
        this.mOnEndListener = onEndListener;
    }

    public interface OnEndListener {
        void onGenderSelected(int gender);
    }
}
