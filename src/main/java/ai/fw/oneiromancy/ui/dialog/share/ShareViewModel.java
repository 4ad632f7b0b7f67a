/*
 * Backs the share dialog's three buttons with bound commands. Each share command fires its own
 * event in uc first and the base class's dialog-fragment event second, and cancel fires only the
 * latter. Because of this order, the dialog's listener hears the chosen target before the close
 * request is raised.
 */
package ai.fw.oneiromancy.ui.dialog.share;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;

import android.app.Application;

import androidx.annotation.NonNull;

import command.BindingAction;
import command.ReplyCommand;

public class ShareViewModel  extends BaseViewModel<DataRepository> {

    public ReplyCommand<Void> weiChatClick = new ReplyCommand(new BindingAction() {
        @Override
        public void call() {
            uc.weChatEvent.call();
            getUc().getDialogFragmentEvent().call();
        }
    });

    public ReplyCommand<Void> weiChatFriendClick = new ReplyCommand(new BindingAction() {
        @Override
        public void call() {
            uc.weChatFriendEvent.call();
            getUc().getDialogFragmentEvent().call();
        }
    });

    public ReplyCommand<Void> cancelClick = new ReplyCommand(new BindingAction() {
        @Override
        public void call() {
            getUc().getDialogFragmentEvent().call();
        }
    });

    public ShareViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Declared after the commands, but they read uc only inside call(), so it is assigned before
     * any click can run.
     */
    public ShareEvents uc = new ShareEvents();
    public static class ShareEvents{
        /**
         * Void payload: only the fact of the click is delivered.
         */
        public SingleLiveEvent<Void> weChatFriendEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> weChatEvent = new SingleLiveEvent<>();
    }

}
