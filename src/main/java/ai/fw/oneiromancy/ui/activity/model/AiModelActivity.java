/*
 * Shows the AI model information page by binding the activity_ai_model layout to an
 * AiModelViewModel obtained from the shared ViewModelFactory.
 */
package ai.fw.oneiromancy.ui.activity.model;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityAiModelBinding;
import ai.fw.libcoremodel.base.ViewModelFactory;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

public class AiModelActivity extends BaseActivity<ActivityAiModelBinding, AiModelViewModel> {

    @Override
    public void onDebouncingClick(@NonNull View view) {
    }

    @Override
    public AiModelViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(AiModelViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ai_model;
    }


    @Override
    public int initVariableId() {
        return 5;
    }


}
