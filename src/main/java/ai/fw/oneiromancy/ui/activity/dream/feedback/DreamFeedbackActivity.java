/*
 * Hosts the dream-feedback screen: it inflates activity_dream_feedback, gets DreamFeedbackViewMode
 * from the shared ViewModelFactory, and binds it to the layout under variable id 5, so input and
 * submission are handled by the view model.
 */
package ai.fw.oneiromancy.ui.activity.dream.feedback;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityDreamFeedbackBinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

/**
 * 圆梦反馈
 *
 */
public class DreamFeedbackActivity extends BaseActivity<ActivityDreamFeedbackBinding, DreamFeedbackViewMode> {

    @Override
    public DreamFeedbackViewMode initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(DreamFeedbackViewMode.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dream_feedback;
    }

    @Override
    public int initVariableId() {
        // 布局中 viewModel 变量的绑定 id
        return 5;
    }

    /**
     * The body is empty, so debounced view clicks are ignored by this activity.
     */
    @Override
    public void onDebouncingClick(@NonNull View view) {

    }
}
