/*
 * Supplies the base activity with its three parts: a BirthdayViewModel from the shared
 * ViewModelFactory, the activity_brithday layout and the binding variable id. Clicks reach the
 * view model through its bound commands, so onDebouncingClick does nothing.
 */
package ai.fw.oneiromancy.ui.activity.welcome.birthday;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityBrithdayBinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

/**
 * First-login profile: nickname, gender and birthday. Everything is handled by BirthdayViewModel.
 */
public class BirthdayActivity extends BaseActivity<ActivityBrithdayBinding, BirthdayViewModel> {

    @Override
    public BirthdayViewModel initViewModel() {
        // ViewModelProviders keeps one instance per activity scope, so the same view model and its
        // typed fields survive a rotation.
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(BirthdayViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_brithday;
    }

    @Override
    public int initVariableId() {
        // Same value that WebActivity returns.
        return 5;
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }
}
