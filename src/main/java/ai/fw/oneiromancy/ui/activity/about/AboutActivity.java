/*
 * Shows the About screen from activity_about, with the binding variable id and AboutViewModel
 * supplied to BaseActivity; all click handling lives in the view model's commands.
 */
package ai.fw.oneiromancy.ui.activity.about;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityAboutBinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public AboutViewModel initViewModel() {
        // The application-scoped factory is what builds the view model with its Application and
        // DataRepository.
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(AboutViewModel.class);
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }
}
