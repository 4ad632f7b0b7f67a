/*
 * Shows the summary after a breathing session and lets the user tap one of three feeling icons.
 * initData reads the session time from the launching intent and hands it to the view model, which
 * displays and records it. initView wires the three icons to selectFeel, which redraws all three
 * images on every tap so only the tapped one shows its "on" picture.
 */
package ai.fw.oneiromancy.ui.activity.breathe.result;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityBreatheResultBinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

public class BreatheResultActivity extends BaseActivity<ActivityBreatheResultBinding, BreatheResultActivityViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_breathe_result;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public BreatheResultActivityViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(BreatheResultActivityViewModel.class);
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Bundle.getInt yields 0 when the key is absent, so a launch without this extra still
            // records a session of 0.
            int time = bundle.getInt(BaseViewModel.ParameterField.BUNDLE);
            viewModel.setBreathData(time);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setListener();
    }

    @Override
    public boolean isDarkBarEnabled() {
        return false;
    }

    private void setListener(){
        binding.feelHard.setOnClickListener(
                v -> selectFeel(0)
        );
        binding.feelOK.setOnClickListener(
                v -> selectFeel(1)
        );
        binding.feelEasy.setOnClickListener(
                v -> selectFeel(2)
        );
    }


    /**
     * Status 0, 1 and 2 mean hard, OK and easy; any other value turns all three off. The choice
     * only swaps images and is neither kept nor sent anywhere by this code.
     */
    private void selectFeel(int status){
        binding.feelHard.setImageResource(status == 0 ? R.drawable.ic_feel_hard_on : R.drawable.ic_feel_hard_off);
        binding.feelOK.setImageResource(status == 1 ? R.drawable.ic_feel_ok_on : R.drawable.ic_feel_ok_off);
        binding.feelEasy.setImageResource(status == 2 ? R.drawable.ic_feel_easy_on : R.drawable.ic_feel_easy_off);
    }



}
