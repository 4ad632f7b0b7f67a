/*
 * Hosts the VIP purchase screen by inflating activity_vip and binding it to VipViewModel, which
 * holds the plans, the selection and the payment flow. The click handler here does nothing, and
 * every action goes through the view model's commands.
 */
package ai.fw.oneiromancy.ui.activity.vip;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityVipBinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

public class VipActivity extends BaseActivity<ActivityVipBinding, VipViewModel> {

    @Override
    public VipViewModel initViewModel() {
        // The view model comes from the activity's ViewModel store through the shared app factory,
        // so it is kept across configuration changes.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp()))
                .get(VipViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vip;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
    }


    @Override
    public boolean isDarkBarEnabled() {
        return false;
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }
}
