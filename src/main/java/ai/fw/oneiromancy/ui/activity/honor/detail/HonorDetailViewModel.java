/*
 * Holds the observable image, name and description that the detail layout binds to. initData fills
 * them from one Honor, and the medal name also becomes the toolbar title. The white back icon is
 * set in both onCreate and initData, so it is present whichever of the two runs.
 */
package ai.fw.oneiromancy.ui.activity.honor.detail;

import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.entity.Honor;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

public class HonorDetailViewModel extends ToolbarViewModel<DataRepository> {


    public ObservableField<String> medalImage = new ObservableField<>();
    public ObservableField<String> medalName = new ObservableField<>();
    public ObservableField<String> medalDesc = new ObservableField<>();



    public HonorDetailViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public void initData(Honor honor) {
        // A null honor leaves the three fields null and the title unchanged, but the back icon is
        // still set.
        if (honor != null) {
            setTitleText(honor.getMedal_name());
            medalImage.set(honor.getMedal_image());
            medalName.set(honor.getMedal_name());
            medalDesc.set(honor.getAcquire_desc());
        }
        setBackDrawable(R.drawable.icon_white_back);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setBackDrawable(R.drawable.icon_white_back);
    }
}
