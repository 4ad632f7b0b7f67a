/*
 * Backs the profile editing screen, which shows the nickname, birthday and gender of the stored
 * user and lets each be changed. onCreate reads the user from SystemStateJudge and also registers
 * for UserBean broadcasts. Both paths go through setUserDetails, which stores mUserBean and
 * updates the bound fields. Nickname editing opens NickActivity. Gender and birthday are chosen in
 * dialogs and sent directly through HttpWrapper.updateUserInfo. After a successful update,
 * "user_update" is broadcast. mUserBean is the shared state every click handler reads.
 */
package ai.fw.oneiromancy.ui.activity.introduction;

import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.UserBean;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.libcoremodel.utils.DateFormatUtils;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.introduction.nick.NickActivity;
import ai.fw.oneiromancy.ui.dialog.gender.GenderDialog;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingAction;
import command.ReplyCommand;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class IntroductionViewModel extends ToolbarViewModel<DataRepository> {

    private UserBean mUserBean;
    /**
     * This default stays visible until a user is loaded.
     */
    public ObservableField<String> gender = new ObservableField<>("男");
    public ObservableField<String> birthdayDate = new ObservableField<>();
    public ObservableField<String> nickName = new ObservableField<>();

    public IntroductionViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        setBackDrawable(R.drawable.icon_white_back);
        setTitleText(Utils.getApp().getString(R.string.str_edit_info));
        //注册用户更新广播
        Messenger.getDefault().register(this, UserBean.class, userBean ->
        {
            // Each broadcast UserBean replaces mUserBean, so later dialogs and requests work on
            // the newest object.
            setUserDetails(userBean);
        });
        // Null when no user is stored. The fields then keep their defaults, and birthdayClick and a
        // gender pick do nothing.
        UserBean userBean = SystemStateJudge.getUser();
        if (userBean != null) {
            setUserDetails(userBean);
        }
    }

    private void setUserDetails(UserBean userBean) {
        mUserBean = userBean;
        nickName.set(mUserBean.getNickname());
        birthdayDate.set(mUserBean.getBirthday());
        // A sex of 1 shows str_man, and any other value shows str_woman. For example, 0 and 2 both
        // display str_woman.
        gender.set(mUserBean.getSex() == 1 ? Utils.getApp().getString(R.string.str_man) : Utils.getApp().getString(R.string.str_woman));
    }

    public ReplyCommand<Void> nickClick = new ReplyCommand<>
            (
                    new BindingAction() {
                        @Override
                        public void call() {
                            Bundle bundle = new Bundle();
                            if (mUserBean != null) {
                                // Without a loaded user, NickActivity starts with no "nick" extra.
                                bundle.putString("nick", mUserBean.getNickname());
                            }
                            startActivity(NickActivity.class, bundle);
                        }
                    }
            );

    public ReplyCommand<Void> genderClick = new ReplyCommand<>
            (
                    new BindingAction() {
                        @Override
                        public void call() {
                            GenderDialog genderDialog = new GenderDialog();
                            // The dialog is attached to whichever activity is on top when the
                            // click happens.
                            genderDialog.init(ActivityUtils.getTopActivity());
                            genderDialog.setActionListener(new GenderDialog.OnEndListener() {
                                @Override
                                public void onGenderSelected(int gender) {
                                    // Picking the gender already stored, or any without a user, sends
                                    // no request.
                                    if (mUserBean != null && mUserBean.getSex() != gender) {
                                        updateUserGender(gender);
                                    }
                                }
                            });
                            genderDialog.show();
                        }
                    }
            );

    public ReplyCommand<Void> birthdayClick = new ReplyCommand<>
            (
                    new BindingAction() {
                        @Override
                        public void call() {
                            if (mUserBean != null) {
                                showBirthdayDateDialog(mUserBean.getBirthday());
                            }
                        }
                    }
            );


    private void showBirthdayDateDialog(String birthday) {
        // The stored birthday is parsed with the same pattern used to format the choice below, so
        // a date survives the round trip. The maximum time is now, so future dates cannot be
        // picked.
        new CardDatePickerDialog.Builder(ActivityUtils.getTopActivity())
                .setTitle("出生日期")
                .setDisplayType(0, 1, 2)
                .setBackGroundModel(0)
                .setDefaultTime(TimeUtils.string2Millis(birthday, TimeUtils.getSafeDateFormat(DateFormatUtils.getDatePattern())))
                .setMaxTime(TimeUtils.getNowMills())
                .showBackNow(false)
                .setLabelText(" ", "月", "  ", "", "", "")
                .setOnChoose("确认", new Function1<Long, Unit>() {
                    @Override
                    public Unit invoke(Long aLong) {
                        String birth = TimeUtils.millis2String(aLong, TimeUtils.getSafeDateFormat(DateFormatUtils.getDatePattern()));
                        birthdayDate.set(birth);
                        // mUserBean is changed locally before the request. It reaches
                        // SystemStateJudge only if updateInfo succeeds.
                        mUserBean.setBirthday(birth);
                        updateInfo(birth);//选择后立即更改
                        return null;
                    }
                })
                .build().show();
    }


    /**
     * Sends only the birthday, with null and 0 for the other arguments. On success the local user
     * is stored and "user_update" is broadcast. On failure the error is only logged, and
     * birthdayDate and mUserBean keep the new date.
     */
    private void updateInfo(String birth) {
        addSubscribe(
                HttpWrapper
                        .updateUserInfo(null, 0, birth)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    SystemStateJudge.setUser(mUserBean);
                                    Messenger.getDefault().sendNoMsg("user_update");
                                }, throwable -> {
                                    LogUtils.e(throwable.getMessage());
                                }
                        )
        );
    }


    private void updateUserGender(int gender) {
        // The stored user's sex changes before the request and is not rolled back on failure,
        // which only shows a toast. The bound gender field is not updated here; it changes only
        // through setUserDetails.
        SystemStateJudge.getUser().setSex(gender);
        addSubscribe(HttpWrapper.updateUserInfo(null, gender, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Messenger.getDefault().sendNoMsg("user_update");
                }, throwable -> toast(throwable.getMessage()))
        );
    }
}
