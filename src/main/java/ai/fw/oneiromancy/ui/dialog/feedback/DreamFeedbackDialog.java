/*
 * Drives a feedback dialog that is pinned near the top of the screen. Text entry, voice input and
 * the check before submitting all live in DreamFeedbackDialogViewModel. This fragment wires up
 * taps, sets the window layout and handles the result. Tapping the voice icon hides the keyboard
 * and asks the view model to request microphone access. When the view model posts non-empty text
 * on feedbackEvent, the fragment passes it to the listener, if one is set, and then dismisses
 * itself. The listener is a plain field, not an argument, so each new instance needs it set before
 * it is shown.
 */
package ai.fw.oneiromancy.ui.dialog.feedback;

import ai.fw.libcoremodel.base.BaseDialogFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.DreamFeedbackDialogBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class DreamFeedbackDialog
        extends BaseDialogFragment<DreamFeedbackDialogBinding, DreamFeedbackDialogViewModel> {

    /**
     * Bundle keys that newInstance writes the two strings under and that onCreate reads them back
     * from.
     */
    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate from the arguments bundle; both stay null when no bundle was set.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Receives the submitted text; while null, a submission only dismisses the dialog.
     */
    private DreamFeedbackListener mOnDreamFeedbackListener;


    @Override
    public DreamFeedbackDialogViewModel initViewModel() {
        // The shared factory builds the view model with the Application and DataRepository its
        // constructor needs, scoped to this fragment.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp()))
                .get(DreamFeedbackDialogViewModel.class);
    }

    /**
     * Hides the keyboard for whichever view in the dialog holds focus, then clears that focus;
     * nothing happens when there is no dialog or no focused view.
     */
    private void hideSoftKeyboard() {
        View view;
        if (getDialog() != null) {
            view = getDialog().getCurrentFocus();
        } else {
            view = null;
        }
        if (view != null) {
            InputMethodManager imn = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imn != null) {
                imn.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
            }
        }
    }

    /**
     * Stores the strings in the arguments bundle, where onCreate reads them back.
     */
    public static DreamFeedbackDialog newInstance(String param1, String param2) {
        DreamFeedbackDialog fragment = new DreamFeedbackDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param1);
        bundle.putString(ARG_PARAM2, param2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        return R.layout.dream_feedback_dialog;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initView() {
        super.initView();
        // A tap on the background of the layout closes the keyboard.
        binding.getRoot().setOnClickListener(v -> hideSoftKeyboard());
        binding.ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before the permission request and the recorder dialog appear.
                KeyboardUtils.hideSoftInput(v);
                viewModel.showPermissionDialogHit();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The observer is tied to this fragment's lifecycle, so it stops receiving once the
        // fragment is destroyed.
        viewModel.uc.feedbackEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String feedback) {
                if (mOnDreamFeedbackListener != null) {
                    mOnDreamFeedbackListener.onFeedback(feedback);
                }
                // Dismisses even when no listener was registered.
                DreamFeedbackDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style applies when the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Base_AlertDialog);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Top gravity makes params.y an offset from the top edge of the screen.
                params.gravity = Gravity.TOP;
                double yOffsetRatio = 0.1;
                // Offset from the top is 10% of getAppScreenHeight() and the width is 90% of getAppScreenWidth(), truncated.
                // For example, 2000 gives y = 200, and 1080 gives width = 972.
                params.y = (int) (ScreenUtils.getAppScreenHeight() * yOffsetRatio);
                double widthRatio = 0.9;
                params.width = (int) (ScreenUtils.getAppScreenWidth() * widthRatio);
                // Height follows the content, so a long layout grows downward from the offset.
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                // A transparent window background stops the default frame from showing around the
                // layout.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null detaches it.
     */
    public void setOnDreamFeedbackListener(DreamFeedbackListener listener) {
        this.mOnDreamFeedbackListener = listener;
    }

    /**
     * Called once for each accepted submission, always with non-empty text.
     */
    public interface DreamFeedbackListener {
        void onFeedback(String feedback);
    }
}
