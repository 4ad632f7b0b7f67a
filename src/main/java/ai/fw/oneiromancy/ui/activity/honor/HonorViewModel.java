/*
 * Fetches the honor list once when the model is created and wraps each Honor in an
 * HonorItemViewModel inside observableList. The RecyclerView renders that list through
 * itemBinding, one item_honor layout per entry. Each item model holds a reference back to this
 * model. goDetail passes the chosen Honor as a Parcelable to HonorDetailActivity. The request is
 * registered through addSubscribe.
 */
package ai.fw.oneiromancy.ui.activity.honor;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.Honor;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.honor.detail.HonorDetailActivity;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import command.BindingAction;
import command.ReplyCommand;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import honor.HonorItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class HonorViewModel extends ToolbarViewModel<DataRepository> {

    public ReplyCommand<Void> backClick = new ReplyCommand<>(
            new BindingAction() {
                @Override
                public void call() {
                    finish();
                }
            }
    );


    public ObservableList<HonorItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Every item uses the same layout and the same binding variable, whatever its position or
     * content.
     */
    public ItemBinding<HonorItemViewModel> itemBinding = ItemBinding.of((itemBinding, pos, item) -> {
        itemBinding.set(5, R.layout.item_honor);
    });

    public HonorViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(Utils.getApp().getString(R.string.str_badge_honor));
        setBackDrawable(R.drawable.icon_white_back);
        // The title and back icon are set before the request, so the toolbar is ready while the
        // list is still empty.
        getHonorData();
    }

    private void getHonorData() {
        // Results are observed on the main thread because changing observableList notifies the
        // bound views. On an error the failure is only logged, and the list keeps its previous
        // contents.
        addSubscribe(
               HttpWrapper.getHonors().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(

                                response -> {
                                    setData(response.getList());
                                },
                                throwable -> {
                                    LogUtils.e(throwable.getMessage());
                                }
                        )
        );
    }

    private void setData(List<Honor> honorList) {
        // Clearing first means a second fetch replaces the entries instead of appending
        // duplicates.
        observableList.clear();
        for (Honor honor : honorList) {
            HonorItemViewModel itemViewModel = new HonorItemViewModel(this, honor);
            observableList.add(itemViewModel );
        }
    }

    /**
     * HonorDetailActivity reads the Honor back from its extras under the same
     * ParameterField.BUNDLE key.
     */
    public void goDetail(Honor honor) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BaseViewModel.ParameterField.BUNDLE, honor);
        startActivity(HonorDetailActivity.class,bundle);
    }
}
