package ai.fw.oneiromancy.ui.activity.web;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityWebBinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Shows a web page (agreements, terms) under a white toolbar carrying the page title.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding, WebViewModel> {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    /**
     * Started from the top activity (or the application), so callers need no activity at hand.
     */
    public static void start(String title, String url) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TITLE, title);
        extras.putString(EXTRA_URL, url);
        ActivityUtils.startActivity(extras, WebActivity.class);
    }

    @Override
    public WebViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(WebViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
        // The layout loads whatever renderData holds, so setting the url opens the page.
        viewModel.setTitleText(getIntent().getStringExtra(EXTRA_TITLE));
        viewModel.renderData.set(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }
}
