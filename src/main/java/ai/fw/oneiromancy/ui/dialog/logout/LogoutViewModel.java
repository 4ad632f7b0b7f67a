/*
 * Backs the logout dialog with two commands bound from its layout. Confirm posts true to
 * logoutEvent for the dialog to forward to its listener. Cancel fires the base class's
 * dialog-fragment event.
 */
package ai.fw.oneiromancy.ui.dialog.logout;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;

import android.app.Application;

import androidx.annotation.NonNull;

import command.BindingAction;
import command.ReplyCommand;

public class LogoutViewModel extends BaseViewModel<DataRepository> {
    public ReplyCommand<Void> confirmClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.logoutEvent.setValue(true);
        }
    });

    public ReplyCommand<Void> cancelClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            getUc().getDialogFragmentEvent().call();
        }
    });
    /**
     * Wraps the events this screen adds, kept apart from the base class's events.
     */
    public static class UiEvents {
        public SingleLiveEvent<Boolean> logoutEvent = new SingleLiveEvent<>();
    }

    /**
     * uc here is this class's own field, distinct from the getUc() used by cancelClick;
     * confirmClick and the dialog both use this field.
     */
    public UiEvents uc = new UiEvents();
    public LogoutViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }
}
