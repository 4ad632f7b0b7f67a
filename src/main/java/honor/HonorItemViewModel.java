/*
 * Turns one Honor entity into observable fields for a medal cell. The constructor copies the
 * image, name and day count once, and picks the name colour from the acquired flag. A tap runs the
 * root command, which hands the stored Honor back to the parent HonorViewModel through goDetail.
 */
package honor;

import ai.fw.libcoremodel.base.MultiItemViewModel;
import ai.fw.libcoremodel.entity.Honor;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.honor.HonorViewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.ReplyCommand;

import com.blankj.utilcode.util.Utils;

/**
 * One medal of the medal wall (item_honor). A medal not yet acquired shows its badge and a greyed
 * name; tapping any medal opens its detail page.
 */
public class HonorItemViewModel extends MultiItemViewModel<HonorViewModel> {

    private Honor honor;
    public ObservableField<String> medalImage = new ObservableField<>();
    public ObservableField<String> medalName = new ObservableField<>();
    public ObservableField<Integer> medalNameColor = new ObservableField<>();
    public ObservableField<String> medalDays = new ObservableField<>();
    public ObservableField<Boolean> isAcquired = new ObservableField<>(false);

    /**
     * The lambda reads viewModel and honor when the tap happens, not when this field is
     * initialised, so honor being assigned later in the constructor is fine.
     */
    public ReplyCommand<Void> onRootClickCommand = new ReplyCommand<>(() -> viewModel.goDetail(honor));

    public HonorItemViewModel(@NonNull HonorViewModel viewModel, Honor honor) {
        super(viewModel);
        this.honor = honor;
        medalImage.set(honor.getMedal_image());
        medalName.set(honor.getMedal_name());
        // Appends the unit to the raw count, e.g. 7 becomes "7天".
        medalDays.set(honor.getMedal_days() + "天");
        isAcquired.set(honor.isIs_acquired());
        // Turns the colour resource into a colour value through the application context: white for
        // acquired medals, color_999 for the rest.
        medalNameColor.set(Utils.getApp().getColor(honor.isIs_acquired() ? R.color.white : R.color.color_999));
    }
}
