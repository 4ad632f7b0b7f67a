/*
 * Fetches music categories when the view model is created and again on each pull-to-refresh,
 * publishing the list through musicCategoryList for MusicFragment. isRefresh is set to true only
 * by the refresh path and is cleared on both success and failure, so a refresh indicator bound to
 * it always stops. A failed request is only logged, and the previously published list stays in
 * place.
 */
package ai.fw.oneiromancy.ui.fragment.music;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.MusicCategory;
import ai.fw.libcoremodel.response.MusicCategoryResponse;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import command.BindingAction;
import command.ReplyCommand;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MusicFragmentViewModel extends BaseViewModel<DataRepository> {

    public ObservableField<Boolean> isRefresh = new ObservableField<>(false);
    public MutableLiveData<List<MusicCategory>> musicCategoryList=new MutableLiveData<>();

    public MusicFragmentViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        getMusicCategoryData();
    }

    private void getMusicCategoryData() {
        // Results are observed on the main thread because MutableLiveData.setValue must be called
        // from the main thread.
        addSubscribe(HttpWrapper.getMusicCategory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    MusicCategoryResponse.Detail detail = result.getDetail();
                    // The new list replaces the old value entirely; the fragment's observer then
                    // swaps it into the adapter.
                    musicCategoryList.setValue(detail.getList());
                    isRefresh.set(false);
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    isRefresh.set(false);
                }));
    }

    /**
     * Returns the same object as the public field, typed as LiveData so callers cannot set values
     * through it.
     */
    public LiveData<List<MusicCategory>> getMusicCategoryList() {
        return musicCategoryList;
    }

    private void reFresh() {
        isRefresh.set(true);
        getMusicCategoryData();
    }

    /**
     * Bound to the pull-to-refresh gesture; it marks the screen as refreshing and then re-runs the
     * same request used at creation.
     */
    public ReplyCommand<Void> onRefreshCommand = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            reFresh();
        }
    });
}
