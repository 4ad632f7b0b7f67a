/*
 * Holds the bound texts for the breathing result screen. setBreathData switches to the white back
 * icon, publishes the session time as text and starts uploading it as a breathing record.
 * completeClick closes the screen without waiting for that upload.
 */
package ai.fw.oneiromancy.ui.activity.breathe.result;

import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.ReplyCommand;

import com.blankj.utilcode.util.LogUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class BreatheResultActivityViewModel extends ToolbarViewModel<DataRepository> {

    public ObservableField<String> breatheName = new ObservableField<>("Perfect");
    public ObservableField<String> breatheTime = new ObservableField<>();
    public ObservableField<String> breatheCompleteStatus = new ObservableField<>();

    public BreatheResultActivityViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Each call starts its own upload, so calling it twice for one session adds two records.
     */
    public void setBreathData(int time){
        setBackDrawable(R.drawable.icon_white_back);
        breatheTime.set(String.valueOf(time));
        addBreatheRecord(time);
    }


    /**
     * Finishes at once, whether or not the upload started by setBreathData has completed.
     */
    public ReplyCommand<Void> completeClick = new ReplyCommand<>(this::finish);

    /**
     * On success, the no-payload "user_update" message is broadcast. On failure, the message is
     * only passed to LogUtils.e and the user sees nothing.
     */
    private void addBreatheRecord(int time){
        // observeOn moves both callbacks to the main thread, so the broadcast and the log call run
        // there.
        addSubscribe(HttpWrapper.addBreatheRecord(time)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(breatheRecord -> {
                    Messenger.getDefault().sendNoMsg("user_update");
                }, throwable -> {
                            LogUtils.e(throwable.getMessage());
                        }
                        ));
    }



}
