package ai.fw.oneiromancy.ui.activity.introduction.nick;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityNickBinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

/**
 * Edits the nickname. The current one arrives in the "nick" extra; saving is the toolbar menu,
 * handled by NickViewModel.
 */
public class NickActivity extends BaseActivity<ActivityNickBinding, NickViewModel> {

    @Override
    public NickViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(NickViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nick;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
        // Opened without the extra (no stored user), the field starts empty.
        viewModel.setNick(getIntent().getStringExtra("nick"));
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }
}
