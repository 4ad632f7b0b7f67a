/*
 * Backs a hint dialog with a single yes action, which records the hint flag through
 * SystemStateJudge and then raises the base view model's dialog-fragment event.
 */
package ai.fw.oneiromancy.ui.dialog.hint;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.manage.SystemStateJudge;

import android.app.Application;

import androidx.annotation.NonNull;

import command.BindingAction;
import command.ReplyCommand;

public class HintDialogViewModel extends BaseViewModel<DataRepository> {

    public ReplyCommand<Void> yesClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The flag is stored before the event is raised, so it is set by the time the dialog
            // reacts.
            SystemStateJudge.setHint(true);
            getUc().getDialogFragmentEvent().call();
        }
    });

    public HintDialogViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
