/*
 * Presents a bottom-anchored dialog that lists music styles and takes a music name, then hands the
 * confirmed choice to a caller-set listener as a MusicGenerateRequest. newInstance stores the list
 * under ARG_DATA_LIST, and initData reads it back and, when it is non-empty, fills the view
 * model's item list. The view model validates the input and emits a confirm event, which the
 * dialog forwards to the listener before dismissing itself. Tapping the root view hides the soft
 * keyboard, and onStart sizes the window to full width and most of the app screen height.
 */
package ai.fw.oneiromancy.ui.dialog.style;

import ai.fw.libcoremodel.base.BaseDialogFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.libcoremodel.entity.MusicGenerateRequest;
import ai.fw.libcoremodel.entity.MusicStyle;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.MusicStyleDialogBinding;

import android.app.Dialog;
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
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;

public class MusicStyleDialog extends BaseDialogFragment<MusicStyleDialogBinding, MusicStyleDialogViewModel> {


    /**
     * Optional; if it is unset, a confirm still dismisses the dialog but the request is dropped.
     */
    private StyleSelectListener mListener;
    /**
     * Key shared by newInstance, which writes the list, and initData, which reads it.
     */
    private static final String ARG_DATA_LIST = "arg_data_list";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.music_style_dialog;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public MusicStyleDialogViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(MusicStyleDialogViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Arguments are null when the dialog is built with the constructor instead of newInstance;
        // the style list then stays empty.
        if (getArguments() != null) {
            ArrayList<MusicStyle> dataList = getArguments().getParcelableArrayList(ARG_DATA_LIST);
            LogUtils.i("接收到的数据数量：" + (dataList != null ? dataList.size() : 0));
            // 初始化对话框数据
            if (dataList != null && !dataList.isEmpty()) {
                // initDataList clears the list before filling it, so running initData again does
                // not duplicate rows.
                viewModel.initDataList(dataList);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,R.style.BottomDialogStyle);
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Dismisses after every confirm event, with or without a listener; invalid input never
        // arrives here because the view model toasts and returns before emitting.
        viewModel.getConfirmEvent().observe(this, request -> {
            if (mListener != null) {
                mListener.onStyleSelected(request);
            }
            dismiss();
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Clicks on the root itself, outside child views that consume their own clicks, close the
        // keyboard.
        binding.getRoot().setOnClickListener(v -> hideSoftKeyboard());
    }

    private void hideSoftKeyboard() {
        // The keyboard can only be hidden through a focused view's window token; with nothing
        // focused in the dialog there is nothing to hide.
        View view = getDialog()!= null ? getDialog().getCurrentFocus() :null;
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Also drops focus from that view, so the cursor no longer sits in it.
                view.clearFocus();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置对话框底部显示
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Attributes are reapplied on every start. Height is 0.8 times getAppScreenHeight(), truncated; for
            // example, 2000 gives 1600.
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM; // 底部显示

                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = (int) (ScreenUtils.getAppScreenHeight() * 0.8F); // 高度为屏幕的80%

                window.setAttributes(params);
                // A transparent window background lets the layout's own background show instead of
                // the default dialog frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.BottomDialogAnimation); // 设置动画
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnStyleSelectListener(StyleSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * Use this instead of the constructor, because the arguments bundle is kept by the fragment
     * framework and the list survives recreation.
     */
    public static MusicStyleDialog newInstance(ArrayList<MusicStyle> dataList) {
        MusicStyleDialog dialog = new MusicStyleDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_DATA_LIST, dataList);
        dialog.setArguments(args);
        return dialog;
    }

    public interface StyleSelectListener {
        void onStyleSelected(MusicGenerateRequest request);
    }
}
