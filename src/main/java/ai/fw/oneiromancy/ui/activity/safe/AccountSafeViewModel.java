/*
 * Backs the account-security screen: it shows the masked phone number and offers commands to
 * change the phone, delete the account and log out. The phone is first filled from the locally
 * cached user, then refreshed from the server each time a "user" message arrives. Deleting the
 * account and logging out each ask for confirmation in a dialog, and a successful deletion ends in
 * the same quitLogin path as logging out.
 */
package ai.fw.oneiromancy.ui.activity.safe;

import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.UserBean;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.libcoremodel.utils.PhoneUtils;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.login.LoginActivity;
import ai.fw.oneiromancy.ui.activity.mobile.MobileUpdateActivity;
import ai.fw.oneiromancy.ui.dialog.common.CommonDialog;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingAction;
import command.ReplyCommand;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;

import callback.ButtonListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 账号安全
 */
public class AccountSafeViewModel extends ToolbarViewModel<DataRepository> {
  // 手机号
  public ObservableField<String> mobile = new ObservableField<>("130****0000");

  // 修改手机号命令
  public ReplyCommand<Void> changeMobileClick = new ReplyCommand<>(new BindingAction() {
    @Override
    public void call() {
      startActivity(MobileUpdateActivity.class);
    }
  });
  // 注销账号
  public ReplyCommand<Void> writeOffClick = new ReplyCommand<>(new BindingAction() {
    @Override
    public void call() {
      showWriteOffDialog();
    }
  });
  // 更换微信
  public ReplyCommand<Void> weiChatClick = new ReplyCommand<>(new BindingAction() {
    @Override
    public void call() {

    }
  });

  public ReplyCommand<Void> logoutClick = new ReplyCommand<>(new BindingAction() {
    @Override
    public void call() {
      showOutLoginDialog();
    }
  });

  public AccountSafeViewModel(@NonNull Application application, DataRepository repository) {
    super(application, repository);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    setTitleText(Utils.getApp().getString(R.string.str_account_set));

    // Registered before initData; getUserInfo runs only when a "user" message is sent, not when
    // the screen is created.
    Messenger.getDefault().register(this, "user", () -> getUserInfo());

    initData();
  }

  /**
   * 加载用户数据
   */
  private void initData() {
    UserBean userBean = SystemStateJudge.getUser();
    if (userBean != null) {

      // The phone is stored masked, so the field never holds the full number.
      mobile.set(PhoneUtils.maskPhone(userBean.getPhone()));
    }
  }

  private void getUserInfo() {
    addSubscribe(HttpWrapper.getUserInfo()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(response -> {
        // The server phone is masked like the one from initData, which it replaces.
        mobile.set(PhoneUtils.maskPhone(response.getDetail().getPhone()));
      }, throwable -> {
        LogUtils.e(throwable.getMessage());
      }));
  }


  /**
   * 弹出注销账号dialog
   */
  private void showWriteOffDialog() {
    CommonDialog commonDialog = CommonDialog.newInstance("温馨提示", "账号注销后无法恢复，请谨慎操作",
      "取消", "确定注销");
    commonDialog.init(ActivityUtils.getTopActivity());
    commonDialog.show();
    // Only confirm acts; cancel does nothing here.
    commonDialog.setButtonListener(new ButtonListener() {
      @Override
      public void onConfirm() {
        writeOff();
      }

      @Override
      public void onCancel() {

      }
    });
  }

  /**
   * 弹出退出登录dialog
   */
  private void showOutLoginDialog() {
    CommonDialog commonDialog = CommonDialog.newInstance("", "您确定要退出吗？",
            "取消", "确定退出");
    commonDialog.init(ActivityUtils.getTopActivity());
    commonDialog.show();
    commonDialog.setButtonListener(new ButtonListener() {
      @Override
      public void onConfirm() {
        quitLogin();
      }

      @Override
      public void onCancel() {

      }
    });
  }

  /**
   * 注销账号
   */
  private void writeOff() {
    // On failure the error is shown as a toast and the user stays signed in.
    addSubscribe(HttpWrapper.accountDel()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(response -> {

        quitLogin();
      }, throwable -> {
        toast(throwable.getMessage());
        LogUtils.e(throwable.getMessage());
      }));
  }
  private void quitLogin(){
    // Broadcasts "login_out" to registered receivers, clears the local login, then opens
    // LoginActivity and finishes every other activity so back cannot return to signed-in screens.
    Messenger.getDefault().sendNoMsg("login_out");
    SystemStateJudge.exitLogin();
    ActivityUtils.startActivity(LoginActivity.class);
    ActivityUtils.finishOtherActivities(LoginActivity.class);
  }
}
