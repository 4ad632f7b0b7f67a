/*
 * Binds a BreatheResultActivityViewModel to the breathe result screen. The completion status and
 * breathe time strings fill two text views, the completeClick command is attached to the complete
 * button, and the toolbar view model feeds the included toolbar binding. Each change is recorded
 * as a bit in mDirtyFlags under the binding's lock; executeBindings swaps the mask to zero and
 * applies only the flagged values. Only breatheCompleteStatus and breatheTime are observed.
 * toolbarViewModel and completeClick are reread only when the view model is replaced or everything
 * is invalidated.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.ui.activity.breathe.result.BreatheResultActivityViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import command.ReplyCommand;

import bindingadapter.ViewBindingAdapters;

public class ActivityBreatheResultBindingImpl extends ActivityBreatheResultBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The fourteen slots are laid out as follows: 0 to 3 are tagged views (root card, status text,
    // time text and button), 4 is the included toolbar, and 5 to 13 are views found by id.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_layout"}, 
        new int[] {4}, 
        new int[] {ai.fw.oneiromancy.R.layout.toolbar_layout});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ai.fw.oneiromancy.R.id.tv_breathe_name, 5);
    sViewsWithIds.put(ai.fw.oneiromancy.R.id.iv_star, 6);
    sViewsWithIds.put(ai.fw.oneiromancy.R.id.c2, 7);
    sViewsWithIds.put(ai.fw.oneiromancy.R.id.tv1, 8);
    sViewsWithIds.put(ai.fw.oneiromancy.R.id.tv2, 9);
    sViewsWithIds.put(ai.fw.oneiromancy.R.id.layoutFeel, 10);
    sViewsWithIds.put(ai.fw.oneiromancy.R.id.feelHard, 11);
    sViewsWithIds.put(ai.fw.oneiromancy.R.id.feelOK, 12);
    sViewsWithIds.put(ai.fw.oneiromancy.R.id.feelEasy, 13);
  }

  public ActivityBreatheResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityBreatheResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are mapped to fields by index; for example, the button comes from slot 3, tvComplete
    // from 1 and tvTime from 2. The nine views found by id are stored but receive no values.
    super(bindingComponent, root, 3
        , (com.wustfly.cardviews.TextCard) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (com.wustfly.cardviews.ConstraintCard) bindings[0]
        , (ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Only the views that receive data, plus the root, carried layout tags, and those tags are
    // cleared here.
    this.btComplete.setTag(null);
    this.main.setTag(null);
    setContainedBinding(this.toolbar);
    this.tvComplete.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    // The first pass then binds everything, since the mask starts as 0x10.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x10 falls inside 0x18, 0x1a and 0x1c, so the next pass rebinds every value regardless
          // of which other bits were set.
          mDirtyFlags = 0x10L;
    }
    // Keeps the included toolbar in step, since its bindings run from this binding's
    // executeBindings.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the variable id of viewModel
    if (5 == variableId) {
      // A value that is not a BreatheResultActivityViewModel fails on this cast before any state
      // changes.
      setViewModel((BreatheResultActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BreatheResultActivityViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x8 selects every branch in executeBindings, so the toolbar view model, the command and
      // both texts are taken from the new view model.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so both bindings observe with one lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 1 and 2 are the ones registered by updateRegistration in executeBindings, and slot 0
    // is the toolbar. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) object, fieldId);
      case 1 :
        return onChangeViewModelBreatheCompleteStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelBreatheTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  // field id 0 means any property changed
  private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarLayoutBinding Toolbar,
      int fieldId) {
    // Only fieldId 0 sets a bit and returns true to request a rebind. Other property ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelBreatheCompleteStatus(
      androidx.databinding.ObservableField<java.lang.String> ViewModelBreatheCompleteStatus,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            // 0x2 matches only the 0x1a tests, so a status change rewrites tvComplete alone.
            mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelBreatheTime(
      androidx.databinding.ObservableField<java.lang.String> ViewModelBreatheTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            // 0x4 matches only the 0x1c tests, so a time change rewrites tvTime alone.
            mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the mask in one locked step keeps bits that are set during this pass for
    // the next rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReplyCommand<java.lang.Void> viewModelCompleteClick = null;
    java.lang.String viewModelBreatheCompleteStatusGet = null;
    ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelBreatheCompleteStatus = null;
    ai.fw.oneiromancy.ui.activity.breathe.result.BreatheResultActivityViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelBreatheTime = null;
    java.lang.String viewModelBreatheTimeGet = null;

    // Example: after breatheTime changes the mask is 0x4, so 0x1e passes, 0x18 and 0x1a fail, 0x1c
    // passes, and only the time is read and written.
    if ((dirtyFlags & 0x1eL) != 0) {



      if ((dirtyFlags & 0x18L) != 0) {

        // Both values are read in the same branch because neither is observed here; they change
        // only together with the view model.
        if (viewModel != null) {
          // read viewModel.toolbarViewModel
          viewModelToolbarViewModel = viewModel.toolbarViewModel;

          // read viewModel.completeClick
          viewModelCompleteClick = viewModel.completeClick;
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.breatheCompleteStatus
          viewModelBreatheCompleteStatus = viewModel.breatheCompleteStatus;
        }
        // Moves the slot 1 listener onto the current status field, and registers nothing when that
        // field is null.
        updateRegistration(1, viewModelBreatheCompleteStatus);


        if (viewModelBreatheCompleteStatus != null) {
          // read viewModel.breatheCompleteStatus.get()
          viewModelBreatheCompleteStatusGet = viewModelBreatheCompleteStatus.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.breatheTime
          viewModelBreatheTime = viewModel.breatheTime;
        }
        // Moves the slot 2 listener onto the current breatheTime field in the same way.
        updateRegistration(2, viewModelBreatheTime);


        if (viewModelBreatheTime != null) {
          // read viewModel.breatheTime.get()
          viewModelBreatheTimeGet = viewModelBreatheTime.get();
        }
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // The command is rebound only under 0x18. A null view model passes a null command to the
      // project's click adapter.
      ViewBindingAdapters.bindClick(this.btComplete, viewModelCompleteClick, false, null);
      this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComplete, viewModelBreatheCompleteStatusGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelBreatheTimeGet);
    }
    // Runs after setToolbarViewModel, so the toolbar binds the value set just above.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): viewModel.breatheCompleteStatus
      flag 2 (0x4L): viewModel.breatheTime
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
}
