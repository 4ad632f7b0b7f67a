/*
 * Hosts the profile editing screen. It builds IntroductionViewModel through the shared
 * ViewModelFactory and binds activity_introduction with variable id 5. All editing logic is in the
 * view model, and onDebouncingClick handles no clicks here.
 */
package ai.fw.oneiromancy.ui.activity.introduction;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityIntroductionBinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

public class IntroductionActivity extends BaseActivity<ActivityIntroductionBinding, IntroductionViewModel> {
    @Override
    public IntroductionViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(IntroductionViewModel.class);
    }

    @Override
    public boolean isDarkBarEnabled() {
        return false;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_introduction;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }

}
