/*
 * Collects the profile through three bound fields that the commands and submitInfo share: the
 * gender buttons toggle isWoManEnable, the date dialog writes birthdayDate, and the input fills
 * nick. On next, submitInfo checks the nickname first and then the date, and stops at the first
 * failure with a toast. Only then does it chain the update request into a user fetch and handle
 * the reply on the main thread. A failure in either request dismisses the progress dialog, shows
 * the error message and leaves the form open.
 */
package ai.fw.oneiromancy.ui.activity.welcome.birthday;

import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.libcoremodel.utils.DateFormatUtils;
import ai.fw.oneiromancy.ui.MainActivity;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.ReplyCommand;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Backs the first-login profile screen. Next saves nickname, gender and birthday, reloads the
 * stored user and opens the main screen.
 */
public class BirthdayViewModel extends ToolbarViewModel<DataRepository> {

    /**
     * Null until the input is first edited; submitInfo treats null as an empty name.
     */
    public ObservableField<String> nick = new ObservableField<>();
    /**
     * false selects the man icon, true the woman icon; man is preselected.
     */
    public ObservableField<Boolean> isWoManEnable = new ObservableField<>(false);
    /**
     * Empty until a date is picked. It holds the date as text in the DateFormatUtils pattern,
     * which the dialog parses back and the request sends as it is.
     */
    public ObservableField<String> birthdayDate = new ObservableField<>();

    /**
     * The text itself reaches nick through the two-way binding; it is only checked on next.
     */
    public ReplyCommand<String> nickListener = new ReplyCommand<>(s -> {
    });

    public ReplyCommand<Void> manClick = new ReplyCommand<>(() -> isWoManEnable.set(false));

    public ReplyCommand<Void> womanClick = new ReplyCommand<>(() -> isWoManEnable.set(true));

    public ReplyCommand<Void> birthdayClick = new ReplyCommand<>(this::showBirthdayDateDialog);

    public ReplyCommand<Void> nextClick = new ReplyCommand<>(this::submitInfo);

    public BirthdayViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText("完善资料");
    }

    private void showBirthdayDateDialog() {
        // Opens on the date already picked, otherwise on today.
        long defaultTime = TextUtils.isEmpty(birthdayDate.get()) ? TimeUtils.getNowMills()
                : TimeUtils.string2Millis(birthdayDate.get(), TimeUtils.getSafeDateFormat(DateFormatUtils.getDatePattern()));
        // The top activity hosts the dialog because a view model has no activity of its own. The
        // max time of now keeps future dates out.
        new CardDatePickerDialog.Builder(ActivityUtils.getTopActivity())
                .setTitle("出生日期")
                .setDisplayType(0, 1, 2)
                .setBackGroundModel(0)
                .setDefaultTime(defaultTime)
                .setMaxTime(TimeUtils.getNowMills())
                .showBackNow(false)
                .setLabelText(" ", "月", "  ", "", "", "")
                .setOnChoose("确认", new Function1<Long, Unit>() {
                    @Override
                    public Unit invoke(Long aLong) {
                        // Formats with the same pattern that showBirthdayDateDialog parses, so
                        // reopening the dialog starts on this date.
                        birthdayDate.set(TimeUtils.millis2String(aLong, TimeUtils.getSafeDateFormat(DateFormatUtils.getDatePattern())));
                        return Unit.INSTANCE;
                    }
                })
                .build().show();
    }

    private void submitInfo() {
        // Trimming makes a name of only spaces count as empty: "  " becomes "" and is rejected.
        String name = nick.get() == null ? "" : nick.get().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入昵称！");
            return;
        }
        if (TextUtils.isEmpty(birthdayDate.get())) {
            toast("请选择出生日期！");
            return;
        }
        // sex: 1 man, 2 woman.
        int sex = Boolean.TRUE.equals(isWoManEnable.get()) ? 2 : 1;
        // The progress dialog opens only after both checks pass, so a rejected input shows just
        // the toast. A null isWoManEnable counts as man, because only Boolean.TRUE selects 2.
        showDialog();
        // The user is fetched again after the save, so the stored one is no longer marked new.
        addSubscribe(HttpWrapper.updateUserInfo(name, sex, birthdayDate.get())
                .flatMap(response -> HttpWrapper.getUserInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissDialog();
                    // A reply without detail leaves the stored user as it was, but the main screen
                    // still opens.
                    if (response.getDetail() != null) {
                        SystemStateJudge.setUser(response.getDetail());
                    }
                    ActivityUtils.startActivity(MainActivity.class);
                    // Finishing after starting MainActivity keeps back from returning to the
                    // profile form.
                    getUc().getFinishEvent().call();
                }, throwable -> {
                    dismissDialog();
                    toast(throwable.getMessage());
                }));
    }
}
