/*
 * Holds the state for the introduction dialog. Its closeClick command fires the base class's
 * dialog-fragment event, the same event the playlist view model fires when it wants its dialog
 * closed.
 */
package ai.fw.oneiromancy.ui.dialog.introduce;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.data.source.DataRepository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingAction;
import command.ReplyCommand;

public class ActionIntroduceDialogViewModel extends BaseViewModel<DataRepository> {
    public ObservableField<Integer> breatheImg = new ObservableField<>();
    public ReplyCommand<Void> closeClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            getUc().getDialogFragmentEvent().call();
        }
    });
    public ActionIntroduceDialogViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }
}
