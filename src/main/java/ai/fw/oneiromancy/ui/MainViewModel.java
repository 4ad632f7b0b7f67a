/*
 * Holds the main screen's LiveData for the nav bar height and the user, and links two update
 * sources to the Messenger bus. In onCreate it subscribes to "user_update", which fetches the user
 * again, stores it in SystemStateJudge and broadcasts it. It also connects the shared
 * SSEController, forwarding each int it receives under "update_dream". onDestroy closes that
 * connection.
 */
package ai.fw.oneiromancy.ui;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.UserBean;
import ai.fw.libcoremodel.http.SSEController;
import ai.fw.libcoremodel.manage.SystemStateJudge;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;

import callback.SseCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MainViewModel extends BaseViewModel<DataRepository> {

    private final MutableLiveData<Integer> navHeight = new MutableLiveData<>();
    private final MutableLiveData<UserBean> user = new MutableLiveData<>();

    public MainViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Results are observed on the main thread, so bus receivers run there. The user LiveData is
     * not updated here, and errors are dropped without notice.
     */
    private void getUserInfo() {
        addSubscribe(HttpWrapper.getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    SystemStateJudge.setUser(r.getDetail());
                    Messenger.getDefault().send(r.getDetail());
                    LogUtils.i(r.getDetail().getNickname());
                }, e -> {
                })
        );
    }

    /**
     * The nav bar height in pixels from setNavHeight.
     */
    public LiveData<Integer> getNavHeight() {
        return navHeight;
    }

    public LiveData<UserBean> getUser() {
        return user;
    }

    public UiEvents uiEvents = new UiEvents();

    public static class UiEvents {
        public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    }

    public void setNavHeight(int height) {
        // setValue must be called on the main thread; MainActivity calls this from a runnable
        // posted to the view on the main thread.
        navHeight.setValue(height);
    }

    public void setUser(UserBean user) {
        this.user.setValue(user);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this view model as the receiver, so only this token triggers the fetch.
        Messenger.getDefault().register(this, "user_update", () -> {
            getUserInfo();
        });

        initSse();
    }

    private void initSse(){
        SSEController sseController = SSEController.getInstance();
        // SSEController is a shared singleton; the callback is set on it before connection() opens
        // the stream.
        sseController.onSSeCallBack(new SseCallback() {
            @Override
            public void onMessage(int content) {
                LogUtils.i("content="+content);
                Messenger.getDefault().send(content, "update_dream");
            }
        });
        sseController.connection();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the shared controller's connection when this view model is destroyed.
        SSEController.getInstance().onClosedConnect();
    }
}
