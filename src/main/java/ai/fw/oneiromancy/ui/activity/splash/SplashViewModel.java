/*
 * Decides what follows the splash screen. onCreate checks the stored privacy consent. If consent
 * was given, it fires startEvent so SplashActivity loads its ad and calls loadData. If not, it
 * shows the consent dialog: agreeing saves the consent and navigates at once without the ad, and
 * refusing ends the process. checkLoginAndJump routes by login state and by the stored user's
 * new-user flag, then fires the base finish event.
 */
package ai.fw.oneiromancy.ui.activity.splash;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.oneiromancy.ui.MainActivity;
import ai.fw.oneiromancy.ui.activity.login.LoginActivity;
import ai.fw.oneiromancy.ui.activity.welcome.birthday.BirthdayActivity;
import ai.fw.oneiromancy.ui.dialog.agreement.RegisterPrivacyDialog;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import listener.PrivacyDialogListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SplashViewModel extends BaseViewModel<DataRepository> {

     private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

     public UiEvents uc = new UiEvents();

     public static class UiEvents {

          /**
           * Fired with no payload through call(). SplashActivity observes it to start the ad load
           * and the user refresh.
           */
          public SingleLiveEvent<Void> startEvent = new SingleLiveEvent<>();
     }

     public SplashViewModel(@NonNull Application application, DataRepository repository) {
          super(application, repository);
     }


     @Override
     public void onCreate() {
          super.onCreate();
          if (!SystemStateJudge.hasAgreePrivacyAgreement()) {
               showPrivacyDialog();
          } else {
               uc.startEvent.call();
          }
     }

     private void showPrivacyDialog() {

          RegisterPrivacyDialog privacyDialog = new RegisterPrivacyDialog();
          privacyDialog.setListener(new PrivacyDialogListener() {
               @Override
               public void onDisagree() {
                    finish();
                    // Finishing alone would leave the process running, so killing it ends the app
                    // right after refusal.
                    android.os.Process.killProcess(android.os.Process.myPid());
               }

               @Override
               public void onAgree() {
                    privacyDialog.dismiss();
                    // Saved before navigating so the next launch takes the startEvent path instead
                    // of showing the dialog again.
                    SystemStateJudge.setAgreePrivacyAgreement(true);
                    checkLoginAndJump();
               }
          });
          // The dialog is attached to whichever activity is on top at this moment.
          privacyDialog.init(ActivityUtils.getTopActivity());
          privacyDialog.show();
     }


     private void start() {
          // interval with a 1000 ms initial delay, cut to one item by take(1), emits once after
          // one second and then completes.
          addSubscribe(Observable.interval(1000L, 0L, TimeUnit.MILLISECONDS)
             .take(1L)
             .subscribeOn(AndroidSchedulers.mainThread())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(aLong -> goToMainActivity()));
     }

     public void checkLoginAndJump() {
          // Logged-in new users go to BirthdayActivity, other logged-in users go to MainActivity,
          // and everyone else goes to LoginActivity. In every case the finish event then closes
          // this screen.
          if (SystemStateJudge.isLogin()) {
               if (SystemStateJudge.getUser() != null && SystemStateJudge.getUser().isIs_new_user()) {
                    startActivity(BirthdayActivity.class);
               } else {
                    ActivityUtils.startActivity(MainActivity.class);
               }
          } else {
               ActivityUtils.startActivity(LoginActivity.class);
          }
          getUc().getFinishEvent().call();
     }


     private void goToMainActivity() {
          // Same routing as checkLoginAndJump, without the new-user branch.
          if (SystemStateJudge.isLogin()) {
               ActivityUtils.startActivity(MainActivity.class);
          } else {
               ActivityUtils.startActivity(LoginActivity.class);
          }
          getUc().getFinishEvent().call();
     }

     public void loadData() {
          // Only a logged-in user has a profile to refresh, so nothing is requested otherwise.
          if (SystemStateJudge.isLogin()) {
               getUserInfo();
          }
     }

     private void getUserInfo() {
          addSubscribe(HttpWrapper.getUserInfo()
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(response -> {
                                       // The stored user is replaced only by a non-null detail.
                                       // Errors are ignored, so a failed refresh keeps the
                                       // previous user and does not hold up the splash flow.
                                       if (response != null && response.getDetail() != null) {
                                            SystemStateJudge.setUser(response.getDetail());
                                       }
                                  }, throwable -> {
                          //失败不处理
                     }));
     }
}
