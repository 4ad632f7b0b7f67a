/*
 * Holds the texts and button clicks for the common dialog. It has four observable strings that
 * setDialogStr fills together, and two commands that turn layout clicks into single-fire events in
 * DialogEvents. The owning dialog observes those events.
 */
package ai.fw.oneiromancy.ui.dialog.common;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingAction;
import command.ReplyCommand;

public class CommonViewModel extends BaseViewModel<DataRepository> {

    //标题
    public ObservableField<String> tileMsg = new ObservableField<>();
    //内容
    public ObservableField<String> contentMsg = new ObservableField<>();
    //左按钮文字
    public ObservableField<String> leftButtonStr = new ObservableField<>();
    //右按钮文字
    public ObservableField<String> rightButtonStr = new ObservableField<>();

    //左按钮点击事件
    public ReplyCommand leftButtonClick = new ReplyCommand(new BindingAction() {
        @Override
        public void call() {
            // The event carries no payload; the dialog's observer reacts only to the fact that it
            // fired and maps it to cancel.
            uc.leftClickEvent.call();
        }
    });

    //右按钮点击事件
    public ReplyCommand rightButtonClick = new ReplyCommand(new BindingAction() {
        @Override
        public void call() {
            // Same as the left button, but the dialog maps this event to confirm.
            uc.rightClickEvent.call();
        }
    });

    /**
     * Created with the view model, so the events live as long as it does across configuration
     * changes.
     */
    public DialogEvents uc = new DialogEvents();


    public CommonViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Sets all four fields at once; a null argument clears the matching text in the layout.
     */
    public void setDialogStr(String title, String content, String leftButton, String rightButton) {
        tileMsg.set(title);
        contentMsg.set(content);
        leftButtonStr.set(leftButton);
        rightButtonStr.set(rightButton);
    }

    /**
     * Single-fire events, so a click is delivered once and not replayed when the dialog
     * re-subscribes.
     */
    public static class DialogEvents {
        public SingleLiveEvent<Void> leftClickEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> rightClickEvent = new SingleLiveEvent<>();

    }
}
