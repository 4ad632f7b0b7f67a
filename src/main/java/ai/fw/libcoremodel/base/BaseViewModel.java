package ai.fw.libcoremodel.base;

import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base of every view model. The screen it is bound to (BaseActivity, BaseFragment or one of the
 * base dialogs) adds it as a lifecycle observer, so {@link #onCreate()} runs once the screen is
 * created and {@link #onDestroy()} when it is destroyed, and watches {@link #getUc()} to carry out
 * what the view model asks for: close, show or hide the loading dialog, start a screen.
 * Subscriptions given to {@link #addSubscribe(Disposable)} and Messenger registrations end when
 * the view model is cleared.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleEventObserver {
    private UIChangeLiveData uc;
    private CompositeDisposable mCompositeDisposable;

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Keeps the subscription until the view model is cleared, then disposes it.
     */
    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public UIChangeLiveData getUc() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        getUc().showDialogEvent.setValue(title);
    }

    public void dismissDialog() {
        getUc().dismissDialogEvent.call();
    }

    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 跳转页面
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * 跳转页面，bundle 作为 Intent 的 extras 传给新页面
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        getUc().startActivityEvent.setValue(params);
    }

    /**
     * 关闭界面
     */
    public void finish() {
        getUc().finishEvent.call();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            onCreate();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Messenger.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    /**
     * The events the bound screen carries out.
     */
    public static final class UIChangeLiveData {
        private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dialogFragmentEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        /** Closes the activity. */
        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }

        /** Dismisses the dialog fragment bound to this view model. */
        public SingleLiveEvent<Void> getDialogFragmentEvent() {
            return dialogFragmentEvent;
        }
    }

    /**
     * Keys of the startActivity event; BUNDLE is also the extra key screens pass a value under.
     */
    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";
    }
}
