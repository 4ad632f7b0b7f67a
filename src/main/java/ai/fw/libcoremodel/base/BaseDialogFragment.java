package ai.fw.libcoremodel.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the centred dialogs. A caller gives the host activity with {@link #init(Activity)} and
 * then calls {@link #show()}. The view is built as in BaseFragment; the view model closes the
 * dialog through its dialog-fragment event.
 */
public abstract class BaseDialogFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends DialogFragment {
    protected V binding;
    protected VM viewModel;
    /**
     * The dialog's window, set in onStart (null before that, or if the dialog has no window).
     */
    protected Window mWindow;
    private Activity mActivity;

    /**
     * 设置宿主 Activity，show() 之前调用
     */
    public void init(Activity activity) {
        mActivity = activity;
    }

    /**
     * Shows the dialog in the activity given to init. Nothing happens without one.
     */
    public void show() {
        if (mActivity instanceof FragmentActivity) {
            show(((FragmentActivity) mActivity).getSupportFragmentManager(), getClass().getSimpleName());
        }
    }

    /**
     * 点击窗口外部是否关闭
     */
    public void setCanceledOnTouch(boolean cancel) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        UIChangeObserver.observe(this, viewModel);
        viewModel.getUc().getDialogFragmentEvent().observe(this, unused -> dismiss());
        initData();
        initView();
        initViewObservable();
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            mWindow = dialog.getWindow();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    /**
     * 布局 id
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * BR id of the layout's view model variable
     */
    public abstract int initVariableId();

    public abstract VM initViewModel();

    public abstract void onDebouncingClick(@NonNull View view);

    public void initData() {
    }

    public void initView() {
    }

    public void initViewObservable() {
    }
}
