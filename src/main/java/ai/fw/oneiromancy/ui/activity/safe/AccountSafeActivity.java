/*
 * Hosts the account-security screen: it inflates activity_account_safe, gets AccountSafeViewModel
 * from the shared ViewModelFactory and binds it under variable id 5.
 */
package ai.fw.oneiromancy.ui.activity.safe;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityAccountSafeBinding;
import ai.fw.libcoremodel.base.ViewModelFactory;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

/**
 * 账号安全
 */
public class AccountSafeActivity extends BaseActivity<ActivityAccountSafeBinding,AccountSafeViewModel>{


  @Override
  public void onDebouncingClick(@NonNull View view) {

  }

  @Override
  public AccountSafeViewModel initViewModel() {
    // The factory supplies the application and repository that the ViewModel constructor takes.
    final ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
    return ViewModelProviders.of(this, factory).get(AccountSafeViewModel.class);
  }

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_account_safe;
  }

  @Override
  public int initVariableId() {
    return 5;
  }
}
