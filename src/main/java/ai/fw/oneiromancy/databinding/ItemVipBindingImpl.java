/*
 * Concrete binding that pushes an ItemVipViewModel into the item_vip views: price and name text, a
 * checked state for the box image, and the row background and click command on the root layout.
 * Changes are tracked as bits in mDirtyFlags: observable fields set bits 0 to 3 through
 * onFieldChange, setViewModel sets bit 4 and invalidateAll sets bit 5. executeBindings takes and
 * clears those bits, re-reads and re-registers only the observables whose masks match, then calls
 * the adapters for the affected views.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import command.ReplyCommand;

import image.ImageBindingAdapter;

import bindingadapter.ViewBindingAdapters;

import item.ItemVipViewModel;

public class ItemVipBindingImpl extends ItemVipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the symbol view is found by id. It sits at index 4 of the bindings array and has no
    // expression, so nothing here ever sets it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.symbol, 4);
  }


  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with all bits set; the constructor replaces this with the invalidate-all bit before the
   * first pass.
   */
  private long mDirtyFlags = -1L;
  public ItemVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects five views into an array: root 0, title 1, price 2, box image 3, symbol
    // 4. The private constructor relies on those indexes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local observable slots, 0 to 3, match the cases in onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The tags held layout markers that mapBindings read; they are cleared once the views are
    // mapped.
    this.ivBox.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvPrice.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 5 alone satisfies every mask in executeBindings (for
        // example 0x20 & 0x31 is nonzero), so all views rebind.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 5 is the viewModel variable. Any other id returns false, so the caller can tell
    // the variable was not applied here.
    if (5 == variableId) {
      setViewModel((ItemVipViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ItemVipViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 4 (0x10) is in every field mask (0x31, 0x32, 0x30, 0x34, 0x38), so a new model
      // re-reads and re-registers all its observables.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 price, 1 isCheck, 2 goodName, 3
    // itemBg. Other ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCurrentPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelIsCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelGoodName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelItemBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCurrentPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentPrice, int fieldId) {
    // Only field id 0, the whole-value change that ObservableField sends on set, marks the price
    // dirty. Returning true makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCheck, int fieldId) {
    // Bit 1 is checked only by the 0x32 mask, so only the box image is rebound.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelGoodName(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodName, int fieldId) {
    // Bit 2 reaches only the 0x34 mask, so only the title text is refreshed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItemBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelItemBg, int fieldId) {
    // Bit 3 reaches only the 0x38 mask, which covers the root background.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change that arrives during binding sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCurrentPriceGet = null;
    java.lang.String viewModelGoodNameGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCurrentPrice = null;
    boolean viewModelIsCheckGet = false;
    ReplyCommand viewModelItemClickCommand = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheck = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelGoodName = null;
    // Read once, so the whole pass works on one model even if setViewModel runs meanwhile.
    ItemVipViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelItemBg = null;
    android.graphics.drawable.Drawable viewModelItemBgGet = null;

    if ((dirtyFlags & 0x3fL) != 0) {


      // Worked case: only currentPrice changed, so dirtyFlags is 0x1. 0x1 & 0x31 is nonzero, while
      // 0x1 & 0x32, 0x30, 0x34 and 0x38 are zero, so only the price is re-read and only tvPrice is
      // set below.
      if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.currentPrice
                viewModelCurrentPrice = viewModel.currentPrice;
            }
            // Re-registering on each read moves the listener to the current observable. Passing
            // null, when the model is null, drops the listener for slot 0.
            updateRegistration(0, viewModelCurrentPrice);


            if (viewModelCurrentPrice != null) {
                // read viewModel.currentPrice.get()
                viewModelCurrentPriceGet = viewModelCurrentPrice.get();
            }
      }
      if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.isCheck
                viewModelIsCheck = viewModel.isCheck;
            }
            updateRegistration(1, viewModelIsCheck);


            if (viewModelIsCheck != null) {
                // read viewModel.isCheck.get()
                viewModelIsCheckGet = safeUnbox(viewModelIsCheck.get());
            }
      }
      // The click command is a plain field, not an observable, so it is re-read only when the
      // model itself changes or everything is invalidated.
      if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemClickCommand
                    viewModelItemClickCommand = viewModel.itemClickCommand;
                }
      }
      if ((dirtyFlags & 0x34L) != 0) {

            if (viewModel != null) {
                // read viewModel.goodName
                viewModelGoodName = viewModel.goodName;
            }
            updateRegistration(2, viewModelGoodName);


            if (viewModelGoodName != null) {
                // read viewModel.goodName.get()
                viewModelGoodNameGet = viewModelGoodName.get();
            }
      }
      if ((dirtyFlags & 0x38L) != 0) {

            if (viewModel != null) {
                // read viewModel.itemBg
                viewModelItemBg = viewModel.itemBg;
            }
            updateRegistration(3, viewModelItemBg);


            if (viewModelItemBg != null) {
                // read viewModel.itemBg.get()
                viewModelItemBgGet = viewModelItemBg.get();
            }
      }
    }
    // Values left at their defaults (null or false) are still passed to the adapters when the
    // model or field is null.
    if ((dirtyFlags & 0x32L) != 0) {

        ImageBindingAdapter.setChecked(this.ivBox, viewModelIsCheckGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelItemBgGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        ViewBindingAdapters.onClickCommand(this.mboundView0, viewModelItemClickCommand, false, null);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelCurrentPriceGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelGoodNameGet);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.currentPrice
        flag 1 (0x2L): viewModel.isCheck
        flag 2 (0x4L): viewModel.goodName
        flag 3 (0x8L): viewModel.itemBg
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
