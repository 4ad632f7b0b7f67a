/*
 * Supplies fixed text for the model information page through two observable strings holding
 * constant values, and sets the toolbar title from a string resource in onCreate.
 */
package ai.fw.oneiromancy.ui.activity.model;

import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.Utils;

public class AiModelViewModel extends ToolbarViewModel<DataRepository> {


    public AiModelViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    /**
     * Nothing in this class changes these fields after construction, so the bound text keeps these
     * initial values.
     */
    public ObservableField<String> modelName = new ObservableField<>("豆包企业版大模型算法");
    public ObservableField<String> modelArithmetic = new ObservableField<>("网信算备110108823483901230065号");

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(Utils.getApp().getString(R.string.str_title_model));
    }
}
