/*
 * Drives the phone-change form through observable fields for the number, the code, both button
 * states and the countdown label. Each text edit runs verifyStr to recompute whether submitting is
 * allowed. The send-code click checks the number, requests a code through HttpWrapper, and only on
 * success starts a 60-second countdown that disables the button. The submit click sends the number
 * and code to bindingPhone behind a progress dialog. On success it broadcasts a "user" message,
 * opens MainActivity and fires the finish event. Every request and timer is registered through
 * addSubscribe.
 */
package ai.fw.oneiromancy.ui.activity.mobile;

import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.MainActivity;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingAction;
import command.ReplyCommand;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.RegexUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MobileUpdateViewModel extends ToolbarViewModel<DataRepository> {


    /**
     * Length of the resend countdown in seconds, and also the emitted value at which countDownTime
     * re-enables the button.
     */
    private static final int COUNT_DOWN_TIME = 60;

    public ObservableField<Integer> btCodeTextColor = new ObservableField<>(Utils.getApp().getColor(R.color.black_333));


    public ObservableField<String> btCodeText = new ObservableField<>("获取验证码");

    public ObservableField<Boolean> isCodeButtonEnable = new ObservableField<>(true);

    public ObservableField<String> mobile = new ObservableField<>();

    public ObservableField<String> verificationCode = new ObservableField<>();


    public ObservableField<Boolean> isLoginButtonEnable = new ObservableField<>(false);


    /**
     * Each listener pairs its new text with the other field's current value, so editing either
     * field re-evaluates both inputs together.
     */
    public ReplyCommand<String> phoneListener = new ReplyCommand<>(s -> {
        verifyStr(s, verificationCode.get());
    });
    public ReplyCommand<String> codeListener = new ReplyCommand<>(s -> {
        verifyStr(mobile.get(), s);
    });


    public ReplyCommand<Void> loginMobileClick = new ReplyCommand<>(() -> {
        loginMobile();
    });

    public ReplyCommand<Void> sendMessageCodeClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The code is requested only for a phone that passes RegexUtils.isMobileExact; any
            // other value just shows a toast.
            if (RegexUtils.isMobileExact(mobile.get())) {
                getVerificationCode();
            } else {
                toast("请填写正确的手机号！");
            }
        }
    });

    @SuppressLint("UseCompatLoadingForDrawables")
    private void countDownTime() {
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, the first at once and then one
        // per second, and the map shifts these to 1 through 60. So the label reads "重新获取 59" at
        // first, "重新获取 1" at value 59, and the button resets at value 60, 59 seconds after the
        // start. These values arrive on RxJava's computation scheduler, the default for
        // intervalRange.
        addSubscribe(Observable.intervalRange(0, COUNT_DOWN_TIME, 0, 1, TimeUnit.SECONDS)
                .map(aLong -> aLong + 1)
                .subscribe(aLong -> {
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
        // The countdown starts only after the server answers. On an error the throwable's message
        // is toasted and the button stays enabled for another try.
        addSubscribe(HttpWrapper.getBindPhoneVerificationCode(mobile.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    countDownTime();
                }, throwable -> {
                    toast(throwable.getMessage());
                }));
    }

    private void launchMain() {
        Messenger.getDefault().sendNoMsg("user");
        ActivityUtils.startActivity(MainActivity.class);
        getUc().getFinishEvent().call();
    }

    private void loginMobile() {
        // Repeats the phone check and requires a non-empty code; when either fails the click does
        // nothing and no toast is shown.
        if (RegexUtils.isMobileExact(mobile.get()) && !TextUtils.isEmpty(verificationCode.get())) {
            showDialog();
            addSubscribe(HttpWrapper.bindingPhone(mobile.get(),verificationCode.get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                         // On success the dialog is left open because launchMain finishes this
                         // page.
                         launchMain();
                    }, throwable -> {
                        dismissDialog();
                        toast(throwable.getMessage());
                    }));

        }
    }

    /**
     * Login is enabled only when the phone passes RegexUtils.isMobileExact and the code has at
     * least 4 characters.
     */
    private void verifyStr(String phone, String code) {
        // TextUtils.isEmpty runs before code.length(), so a null code yields false without
        // throwing. For example, a valid number with "123" gives false, and with "1234" gives
        // true.
        isLoginButtonEnable.set(RegexUtils.isMobileExact(phone) && !TextUtils.isEmpty(code) && code.length() >= 4);
    }


    public MobileUpdateViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(Utils.getApp().getString(R.string.str_change_phone));
    }


}
