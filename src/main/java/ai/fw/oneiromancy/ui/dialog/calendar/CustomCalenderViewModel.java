/*
 * Backs the calendar dialog by fetching one month of active dates over HTTP and handing non-empty
 * results to it through a single-fire event. It also exposes a close command and a current-time
 * string for the layout to bind.
 */
package ai.fw.oneiromancy.ui.dialog.calendar;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.response.ActiveResponse;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingAction;
import command.ReplyCommand;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.LogUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CustomCalenderViewModel extends BaseViewModel<DataRepository> {

    /**
     * Filled in onCreate with the current time as a string in TimeUtils' default format.
     */
    public ObservableField<String> dateStr = new ObservableField<>();
    //关闭
    public ReplyCommand<Void> dismissClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            //关闭
            getUc().getDialogFragmentEvent().call();
        }
    });

    public ActiveDataEvents uc = new ActiveDataEvents();

    public CustomCalenderViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        dateStr.set(TimeUtils.getNowString());
    }

    /**
     * Requests data by month for a 1-based month as given by the calendar view. Results are
     * switched to the main thread because LiveData's setValue must run there. Failures are only
     * logged, so the dialog keeps whatever marks it already shows.
     */
    public void getActiveData(int year, int month) {
        addSubscribe(HttpWrapper.getActiveData("month", year, month)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Empty lists are dropped here, so the dialog is never handed a response with
                    // zero dates.
                    if (!response.getDate().isEmpty()) {
                        uc.activeDataEvent.setValue(response);
                    }
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                }));
    }

    public static class ActiveDataEvents {
        public SingleLiveEvent<Integer> monthChangeEvent = new SingleLiveEvent<>();
        /**
         * Single-fire, so a response already delivered is not replayed to the dialog after it is
         * recreated.
         */
        public SingleLiveEvent<ActiveResponse> activeDataEvent = new SingleLiveEvent<>();
    }
}
