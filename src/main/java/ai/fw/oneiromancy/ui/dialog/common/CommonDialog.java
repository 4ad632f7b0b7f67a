/*
 * Shows a full-screen dialog with a title, a body and two buttons, whose texts arrive through the
 * bundle built in newInstance. onCreate reads those strings, and initData pushes them into
 * CommonViewModel for the layout to bind. The view model turns left and right button clicks into
 * single-fire events. This dialog observes them and forwards them to the ButtonListener as cancel
 * or confirm, then dismisses. While no listener is set, the button clicks neither notify anyone
 * nor close the dialog.
 */
package ai.fw.oneiromancy.ui.dialog.common;

import ai.fw.libcoremodel.base.BaseDialogFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.CommonDialogBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

import callback.ButtonListener;

public class CommonDialog extends BaseDialogFragment<CommonDialogBinding, CommonViewModel> {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String LEFT_BUTTON_STR = "left_button_str";
    private static final String RIGHT_BUTTON_STR = "right_button_str";
    private static final String CONTENT = "content";
    private static final String TITLE = "title";
    private String mTitle;
    private String mContent;
    private String mLeftButtonStr;
    private String mRightButtonStr;

    /**
     * Kept only in this field, not in the arguments, so a recreated instance has no listener until
     * setButtonListener is called again.
     */
    private ButtonListener mListener;

    @Override
    public CommonViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(CommonViewModel.class);
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.common_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(TITLE);
            mContent = getArguments().getString(CONTENT);
            mLeftButtonStr = getArguments().getString(LEFT_BUTTON_STR);
            mRightButtonStr = getArguments().getString(RIGHT_BUTTON_STR);
        }
        // Set after the arguments are read but still before the dialog exists, which setStyle
        // requires.
        setStyle(BaseDialogFragment.STYLE_NO_TITLE, R.style.Base_AlertDialog);
    }

    @Override
    public void initData() {
        super.initData();
        // Copies the four argument strings into the view model's observable fields; any key
        // missing from the bundle arrives as null.
        viewModel.setDialogStr(mTitle, mContent,mLeftButtonStr,mRightButtonStr);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.leftClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // With a null listener the click is swallowed and the dialog stays open; dismiss
                // runs only after the callback.
                if (mListener != null) {
                    mListener.onCancel();
                    dismiss();
                }
            }
        });
        viewModel.uc.rightClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if (mListener != null) {
                    mListener.onConfirm();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    public void setButtonListener(ButtonListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog and its window exist, and getDialog is null when the
        // fragment is not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;   //可设置dialog的位置
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;   //宽度充满全屏
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;  //高度充满全屏
                // The attributes object is edited in place and must be set back for the new
                // gravity and size to take effect.
                window.setAttributes(params);
            }
        }
    }

    /**
     * Any of the four texts may be null; it is stored as null and later bound as null.
     */
    public static CommonDialog newInstance(String title, String content, String leftButtonText, String rightButtonText) {
        CommonDialog dialogFragment = new CommonDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(CONTENT, content);
        bundle.putString(LEFT_BUTTON_STR, leftButtonText);
        bundle.putString(RIGHT_BUTTON_STR, rightButtonText);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }
}
