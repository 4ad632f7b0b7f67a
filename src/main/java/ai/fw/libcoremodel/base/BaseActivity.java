package ai.fw.libcoremodel.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of every activity: inflates the layout with data binding, binds the view model to
 * {@link #initVariableId()}, lets the view model follow this activity's lifecycle and carries
 * out its UI events. Then initData, initView and initViewObservable run in that order; the view
 * model's onCreate runs after them, once onCreate has returned.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    /**
     * The view with id "toolbar" (the included toolbar layout), or null if the layout has none.
     */
    protected View toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        toolbar = findViewById(ai.fw.oneiromancy.R.id.toolbar);
        initStatus();
        UIChangeObserver.observe(this, viewModel);
        initData();
        initView();
        initViewObservable();
    }

    /**
     * 布局 id
     */
    public abstract int initContentView(Bundle savedInstanceState);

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

    /**
     * 状态栏：默认深色字体，isDarkBarEnabled() 返回 false 时为浅色字体
     */
    public void initStatus() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkBarEnabled()).init();
    }

    public boolean isDarkBarEnabled() {
        return true;
    }

    /**
     * Whether the app's mini player bar is shown on this screen; read by the app when the
     * activity is created.
     */
    public boolean isShowMiniPlayer() {
        return false;
    }

    /**
     * Distance in px between the mini player bar and the bottom of the screen.
     */
    public int getMiniPlayerBottomMargin() {
        return 0;
    }

    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Runs in onDestroy while the binding is still bound.
     */
    public void onDestroyBeforeUnbind() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDestroyBeforeUnbind();
        binding.unbind();
    }
}
