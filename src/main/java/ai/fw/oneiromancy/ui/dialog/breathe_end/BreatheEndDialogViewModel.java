/*
 * Holds the minutes chosen in the end-time picker and turns the confirm and cancel bindings into
 * one-shot UI events; the dialog writes selectedTime as the picker moves and observes timeSelected
 * to report it.
 */
package ai.fw.oneiromancy.ui.dialog.breathe_end;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;

import android.app.Application;

import androidx.annotation.NonNull;

import command.BindingAction;
import command.ReplyCommand;

public class BreatheEndDialogViewModel extends BaseViewModel<DataRepository> {
    /**
     * Stays 10 until the dialog writes another value; setSelectedTime accepts any int without a
     * range check.
     */
    private int selectedTime = 10; //end时间默认，10分钟

    public ReplyCommand<Void> confirmClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Sends the current minutes once through the single-fire event, which the dialog turns
            // into its end callback and its dismissal.
            uc.timeSelected.setValue(selectedTime);
        }
    });

    public ReplyCommand<Void> cancelClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.cancelled.call();
        }
    });

    public static class UiEvents {
        public SingleLiveEvent<Integer> timeSelected = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> cancelled = new SingleLiveEvent<>();
    }

    public UiEvents uc = new UiEvents();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public BreatheEndDialogViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public int getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(int time) {
        this.selectedTime = time;
    }
}
