/*
 * Wraps one Good as a plan cell whose name and price are copied into observable fields once, at
 * construction. isCheck and itemBg start unchecked with the normal background, and nothing in this
 * class changes them. A tap only reports this item's index in the parent's observableList to
 * setPosition.
 */
package item;

import ai.fw.libcoremodel.base.MultiItemViewModel;
import ai.fw.libcoremodel.entity.Good;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.vip.VipViewModel;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.ReplyCommand;

import com.blankj.utilcode.util.Utils;

/**
 * One membership plan (item_vip). VipViewModel.setPosition keeps exactly one plan checked and
 * gives it the selected background.
 */
public class ItemVipViewModel extends MultiItemViewModel<VipViewModel> {

    private final Good good;
    public ObservableField<String> goodName = new ObservableField<>();
    public ObservableField<String> currentPrice = new ObservableField<>();
    public ObservableField<Boolean> isCheck = new ObservableField<>(false);
    @SuppressLint("UseCompatLoadingForDrawables")
    public ObservableField<Drawable> itemBg = new ObservableField<>(Utils.getApp().getDrawable(R.drawable.bg_vip_item_normal));

    /**
     * indexOf relies on the list's equality check, and gives -1 if this item is not in
     * observableList at tap time.
     */
    public ReplyCommand<Void> itemClickCommand = new ReplyCommand<>(() -> viewModel.setPosition(viewModel.observableList.indexOf(this)));

    public ItemVipViewModel(@NonNull VipViewModel viewModel, Good good) {
        super(viewModel);
        this.good = good;
        goodName.set(good.getGoods_name());
        currentPrice.set(good.getCurrent_price());
    }

    /**
     * Returns the Good passed to the constructor; the field is final, so it never changes.
     */
    public Good getGood() {
        return good;
    }
}
