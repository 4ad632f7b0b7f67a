/*
 * Runs phone-number login with an SMS code through observable fields that the layout binds.
 * sendMessageCodeClick checks the number, requests a code, and only after success starts a
 * 60-second countdown that disables the code button. loginClick checks the number, the code and
 * the agreement box in that order, then calls the login endpoint behind a progress dialog. On
 * success it stores the token and the user, and it routes to BirthdayActivity when the server
 * marks the user as new, or to MainActivity otherwise. Finally it finishes the screen.
 */
package ai.fw.oneiromancy.ui.activity.login;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.LoginBean;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.MainActivity;
import ai.fw.oneiromancy.ui.activity.web.WebActivity;
import ai.fw.oneiromancy.ui.activity.welcome.birthday.BirthdayActivity;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingAction;
import command.ReplyCommand;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Logs in with a phone number and an SMS code. The token and the user are stored, then a new user
 * goes on to fill in the profile and anyone else to the main screen.
 */
public class LoginViewModel extends BaseViewModel<DataRepository> {

    /**
     * Both the number of ticks and the length of the countdown in seconds.
     */
    private static final int COUNT_DOWN_TIME = 60;

    public ObservableField<String> mobile = new ObservableField<>("");

    public ObservableField<String> verificationCode = new ObservableField<>("");

    /**
     * This must match the text restored when the countdown ends.
     */
    public ObservableField<String> btCodeText = new ObservableField<>("获取验证码");

    /**
     * The colour is read from the application context when the view model is built.
     */
    public ObservableField<Integer> btCodeTextColor = new ObservableField<>(Utils.getApp().getColor(R.color.black_333));

    public ObservableField<Boolean> isCodeButtonEnable = new ObservableField<>(true);

    /**
     * Checked state of the agreement box; unticked until the user ticks it.
     */
    public ObservableField<Boolean> isAgree = new ObservableField<>(false);

    public ReplyCommand<Void> sendMessageCodeClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The number is checked before any request, so an invalid number never reaches the
            // server.
            if (RegexUtils.isMobileExact(mobile.get())) {
                getVerificationCode();
            } else {
                toast("请填写正确的手机号！");
            }
        }
    });

    /**
     * Every click runs login, which checks the form anew.
     */
    public ReplyCommand<Void> loginClick = new ReplyCommand<>(this::login);

    public ReplyCommand<Void> registerClick = new ReplyCommand<>(() -> {
        // The page address is the base API URL with the agreement page appended.
        WebActivity.start(Utils.getApp().getString(R.string.str_register_agreement)
                , Utils.getApp().getString(R.string.api_base_url) + "dream/contract.html");
    });

    public ReplyCommand<Void> privacyClick = new ReplyCommand<>(() -> {
        WebActivity.start(Utils.getApp().getString(R.string.str_privacy_agreement)
                , Utils.getApp().getString(R.string.api_base_url) + "dream/privacy.html");
    });

    public LoginViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Ticks 1..60 one second apart; the button stays disabled showing "重新获取 N" until the 60th
     * tick restores it.
     */
    private void countDownTime() {
        // intervalRange(0, 60, 0, 1 s) emits 0..59, with the first tick at once; map shifts this
        // to 1..60. Example: tick 1 shows "重新获取 59", tick 59 shows "重新获取 1", and tick 60, after 59
        // seconds, restores the button.
        addSubscribe(Observable.intervalRange(0, COUNT_DOWN_TIME, 0, 1, TimeUnit.SECONDS)
                .map(aLong -> aLong + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // aLong is a Long and is unboxed for a numeric comparison with the int.
                    if (aLong == COUNT_DOWN_TIME) {
                        isCodeButtonEnable.set(Boolean.TRUE);
                        btCodeText.set("获取验证码");
                        btCodeTextColor.set(Utils.getApp().getColor(R.color.black_333));
                    } else {
                        isCodeButtonEnable.set(Boolean.FALSE);
                        btCodeText.set("重新获取 " + (COUNT_DOWN_TIME - aLong));
                        btCodeTextColor.set(Utils.getApp().getColor(R.color.color_999));
                    }
                }));
    }

    private void getVerificationCode() {
        addSubscribe(HttpWrapper.getLoginVerificationCode(mobile.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the button enabled.
                    countDownTime();
                }, throwable -> {
                    toast(throwable.getMessage());
                }));
    }

    private void login() {
        // Checks run in a fixed order, and only the first failing one shows its toast.
        if (!RegexUtils.isMobileExact(mobile.get())) {
            toast("请填写正确的手机号！");
            return;
        }
        if (TextUtils.isEmpty(verificationCode.get())) {
            toast("请输入验证码！");
            return;
        }
        // Boolean.TRUE.equals treats a null isAgree as not agreed.
        if (!Boolean.TRUE.equals(isAgree.get())) {
            toast("请先阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        // The dialog is dismissed in both the success and the error callback.
        showDialog();
        addSubscribe(HttpWrapper.login(mobile.get(), verificationCode.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissDialog();
                    LoginBean loginBean = response.getDetail();
                    // The token and the user are stored before the next activity is started.
                    SystemStateJudge.setToken(loginBean.getToken());
                    SystemStateJudge.setUser(loginBean.getUser_info());
                    // A null user_info is routed to the main screen.
                    if (loginBean.getUser_info() != null && loginBean.getUser_info().isIs_new_user()) {
                        ActivityUtils.startActivity(BirthdayActivity.class);
                    } else {
                        ActivityUtils.startActivity(MainActivity.class);
                    }
                    // Finished so that back does not return to the login form.
                    getUc().getFinishEvent().call();
                }, throwable -> {
                    dismissDialog();
                    toast(throwable.getMessage());
                }));
    }
}
