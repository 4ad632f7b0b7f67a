/*
 * Tracks which voice is selected. When onCreate runs, getStatus sets the choice from the stored
 * user. The woman and man actions switch it, and confirm publishes it on genderEvent as 2 or 1.
 */
package ai.fw.oneiromancy.ui.dialog.gender;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.entity.UserBean;
import ai.fw.libcoremodel.manage.SystemStateJudge;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingAction;
import command.ReplyCommand;

public class GenderViewModel extends BaseViewModel<DataRepository> {

    /**
     * The initial true holds only until onCreate, which overwrites it from the stored user.
     */
    public ObservableField<Boolean> isWomanVoice = new ObservableField<>(true);

    public ReplyCommand<Void> cancelClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Cancel posts nothing on genderEvent, so the dialog's listener is not called.
            getUc().getDialogFragmentEvent().call();
        }
    });

    public ReplyCommand<Void> confirmClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            // 2 for a woman's voice, 1 for a man's
            uc.genderEvent
                    .setValue(Boolean.TRUE.equals(isWomanVoice.get()) ? 2
                            : 1);
        }
    });

    public ReplyCommand<Void> womanClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            isWomanVoice.set(true);
        }
    });

    public ReplyCommand<Void> manClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            isWomanVoice.set(false);
        }
    });

    /**
     * Created in the constructor; GenderDialog observes genderEvent on it.
     */
    public GenderUiEvents uc;

    public GenderViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        uc = new GenderUiEvents();
    }

    /**
     * Only sex 2 selects a woman's voice. Any other value, including 0, or no stored user selects
     * a man's.
     */
    private void getStatus() {
        UserBean user = SystemStateJudge.getUser();
        if (user != null && user.getSex() == 2) {
            isWomanVoice.set(true);
        } else {
            isWomanVoice.set(false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after the base onCreate, so the stored user decides the first state shown.
        getStatus();
    }

    public static class GenderUiEvents {
        public SingleLiveEvent<Integer> genderEvent = new SingleLiveEvent<>();
    }
}
