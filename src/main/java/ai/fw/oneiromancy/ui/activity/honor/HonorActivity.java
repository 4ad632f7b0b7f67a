/*
 * Hosts the honor grid screen. It gets HonorViewModel from the shared ViewModelFactory and
 * inflates activity_honor with binding variable id 5. After the base setup it adds spacing to the
 * imRV grid. Each time the screen starts, the status and navigation bars are made transparent with
 * light icons.
 */
package ai.fw.oneiromancy.ui.activity.honor;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityHonorBinding;
import ai.fw.oneiromancy.viewadapter.recyclerview.GridSpacingItemDecoration;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;

public class HonorActivity extends BaseActivity<ActivityHonorBinding, HonorViewModel> {

    @Override
    public HonorViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(HonorViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_honor;
    }

    @Override
    public int initVariableId() {
        return 5;
    }


    @Override
    public void onDebouncingClick(@NonNull View view) {

    }

    @Override
    public void initView() {
        super.initView();
        // addItemDecoration stacks decorations, so this must run once per view; a second call
        // would double the spacing.
        binding.imRV.addItemDecoration(new GridSpacingItemDecoration(3, 0, SizeUtils.dp2px(20.0F), 4));
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart, so the styling is applied again each time the screen becomes
        // visible. titleBar(toolbar) keeps the toolbar below the transparent status bar.
        ImmersionBar.with(this).titleBar(toolbar)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.TRANSPARENT)
                .navigationBarDarkIcon(false)
                .transparentNavigationBar()
                .init();

    }
}
