package ai.fw.oneiromancy.ui.activity.introduction.nick;

import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.ReplyCommand;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Backs the nickname screen: the text, its length counter, and saving from the toolbar menu.
 */
public class NickViewModel extends ToolbarViewModel<DataRepository> {

    private static final int NICK_MAX_LENGTH = 10;

    public ObservableField<String> nick = new ObservableField<>();

    /**
     * Counter shown under the field, e.g. "3/10".
     */
    public ObservableField<String> nu = new ObservableField<>("0/" + NICK_MAX_LENGTH);

    public ReplyCommand<String> nickChangListener = new ReplyCommand<>(s -> {
        setCount(s);
    });

    public NickViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText("修改昵称");
        setMenuText("保存");
        isVisibleMenu.set(true);
    }

    public void setNick(String name) {
        nick.set(name);
        setCount(name);
    }

    private void setCount(String s) {
        nu.set((s == null ? 0 : s.length()) + "/" + NICK_MAX_LENGTH);
    }

    /**
     * The toolbar menu saves. Only the nickname is sent (0 and null leave gender and birthday
     * as they are); "user_update" makes the main screen reload the user.
     */
    @Override
    public void confirmClick() {
        String name = nick.get() == null ? "" : nick.get().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入昵称！");
            return;
        }
        if (name.length() > NICK_MAX_LENGTH) {
            toast("昵称不能超过" + NICK_MAX_LENGTH + "个字！");
            return;
        }
        showDialog();
        addSubscribe(HttpWrapper.updateUserInfo(name, 0, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissDialog();
                    Messenger.getDefault().sendNoMsg("user_update");
                    finish();
                }, throwable -> {
                    dismissDialog();
                    toast(throwable.getMessage());
                }));
    }
}
