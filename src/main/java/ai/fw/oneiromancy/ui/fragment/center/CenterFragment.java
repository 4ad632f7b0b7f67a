/*
 * Builds the profile menu screen. The base fragment gets its CenterViewModel from the shared
 * ViewModelFactory and inflates the fragment_center layout. initView fills five reusable menu rows
 * and makes the fragment the click listener for each one. onClick then maps the tapped row to its
 * action: four rows open an activity, and the service row asks the view model to show a contact
 * dialog.
 */
package ai.fw.oneiromancy.ui.fragment.center;

import ai.fw.libcoremodel.base.BaseFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.FragmentCenterBinding;
import ai.fw.oneiromancy.ui.activity.about.AboutActivity;
import ai.fw.oneiromancy.ui.activity.feedback.FeedbackActivity;
import ai.fw.oneiromancy.ui.activity.introduction.IntroductionActivity;
import ai.fw.oneiromancy.ui.activity.safe.AccountSafeActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

/**
 * describe：my页面
 */
public class CenterFragment extends BaseFragment<FragmentCenterBinding, CenterViewModel> implements View.OnClickListener {

    @Override
    public CenterViewModel initViewModel() {
        // The factory is built from the application context, so the view model gets its
        // dependencies without holding this fragment. ViewModelProviders scopes the instance to
        // this fragment, so it survives configuration changes.
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(CenterViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_center;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 5;
    }

    @Override
    public void initView() {
        super.initView();
        // Each row is an included layout with rowLabel and rowIcon, so one row template is filled
        // five times with different text and icons.
        binding.rowInfo.rowLabel.setText(R.string.str_my_info);
        binding.rowInfo.rowIcon.setImageResource(R.drawable.ic_menu_info);
        binding.rowAccount.rowLabel.setText(Utils.getApp().getString(R.string.str_account_set));
        binding.rowAccount.rowIcon.setImageResource(R.drawable.ic_menu_account);

        binding.rowFeedback.rowLabel.setText(Utils.getApp().getString(R.string.str_suggest));
        binding.rowFeedback.rowIcon.setImageResource(R.drawable.ic_menu_feedback);

        binding.rowService.rowLabel.setText(Utils.getApp().getString(R.string.str_touch_mobile));
        binding.rowService.rowIcon.setImageResource(R.drawable.ic_menu_service);

        binding.rowUs.rowLabel.setText(Utils.getApp().getString(R.string.str_about_us));
        binding.rowUs.rowIcon.setImageResource(R.drawable.ic_menu_us);
        // Listeners go on each row's root view, so a tap anywhere on a row reaches onClick, which
        // tells rows apart by their root view IDs.
        binding.rowInfo.getRoot().setOnClickListener(this);
        binding.rowAccount.getRoot().setOnClickListener(this);
        binding.rowFeedback.getRoot().setOnClickListener(this);
        binding.rowService.getRoot().setOnClickListener(this);
        binding.rowUs.getRoot().setOnClickListener(this);
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The branches rely on each included row having a distinct root ID; if two rows shared
        // one, the first matching branch would always win.
        if (id == binding.rowInfo.getRoot().getId()) {
            startActivity(IntroductionActivity.class);
        } else if (id == binding.rowAccount.getRoot().getId()) {
            startActivity(AccountSafeActivity.class);
        } else if (id == binding.rowFeedback.getRoot().getId()) {
            startActivity(FeedbackActivity.class);
        } else if (id == binding.rowService.getRoot().getId()) {
            // The service row opens no activity; instead the view model builds the contact dialog
            // and shows it on the top activity.
            viewModel.showTouchDialog();
        } else if (id == binding.rowUs.getRoot().getId()) {
            startActivity(AboutActivity.class);
        }
    }
}
