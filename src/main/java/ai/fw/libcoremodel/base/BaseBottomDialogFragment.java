/*
 * Shows a data-binding layout in a bottom sheet driven by a view model. onCreateView inflates the
 * binding; onViewCreated creates and binds the view model, wires its UI events and its dismiss
 * event, then runs initData, initView and initViewObservable. A caller passes the host activity to
 * init before show.
 */
package ai.fw.libcoremodel.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the bottom-sheet dialogs; the same as BaseDialogFragment on a BottomSheetDialog. The
 * dialog's window is made immersive (transparent status bar) unless
 * {@link #isImmersionBarEnabled()} returns false.
 */
public abstract class BaseBottomDialogFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BottomSheetDialogFragment {
    protected V binding;
    protected VM viewModel;
    /**
     * Set by init and read only by show.
     */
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
        // A null or non-Fragment activity fails this check and nothing is shown; the fragment tag
        // is the subclass's simple name.
        if (mActivity instanceof FragmentActivity) {
            show(((FragmentActivity) mActivity).getSupportFragmentManager(), getClass().getSimpleName());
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
        // Called before the view model is created, so an isImmersionBarEnabled override cannot
        // rely on viewModel.
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).init();
        }
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        UIChangeObserver.observe(this, viewModel);
        // UIChangeObserver leaves this event alone, so the dialog dismisses itself when the view
        // model fires it.
        viewModel.getUc().getDialogFragmentEvent().observe(this, unused -> dismiss());
        initData();
        initView();
        initViewObservable();
        // The fragment is already created, so adding the observer now delivers ON_CREATE at once,
        // running the view model's onCreate only after the three hooks.
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    public boolean isImmersionBarEnabled() {
        return true;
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
