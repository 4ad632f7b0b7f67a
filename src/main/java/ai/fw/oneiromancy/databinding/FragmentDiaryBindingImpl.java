/*
 * Binds DiaryFragmentViewModel observables and commands to the diary screen's views and redraws
 * only the parts whose inputs changed. Each observable field reports through onFieldChange into
 * its own bit of mDirtyFlags. setViewModel sets the view-model bit, invalidateAll sets the
 * full-pass bit, and requestRebind schedules executeBindings. executeBindings takes and clears the
 * flags under the object lock, reads only the view-model values whose mask meets those flags, and
 * re-registers listeners on the current observables in slots 0 to 4. It then pushes the values
 * into the card, empty label, button, list and refresh layout.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.fragment.diary.DiaryFragmentViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import command.ReplyCommand;

import com.allen.library.SuperButton;
import com.wustfly.cardviews.TextCard;

import bindingadapter.ViewBindingAdapters;

public class FragmentDiaryBindingImpl extends FragmentDiaryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextCard mboundView1;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final SuperButton mboundView5;

  // state
  private long mDirtyFlags = -1L;

  public FragmentDiaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots cover the root (0), card (1), refresh layout (2), list (3), text view (4),
    // button (5) and toolbar (6), as the casts in the private constructor show.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentDiaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of observable slots, matching ids 0 to 4 used by updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 5
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Each located view's tag is reset to null once mapBindings has filled the bindings array.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.wustfly.cardviews.TextCard) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.allen.library.SuperButton) bindings[5];
    this.mboundView5.setTag(null);
    this.recyclerView.setTag(null);
    this.swipRefesh.setTag(null);
    // Associates the root with this binding so that a later bind on the same view can find it.
    setRootTag(root);
    // Starts with the full-pass flag set, so the first executeBindings writes every view,
    // including the layout manager that is set only under 0x40.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x40 instead of OR-ing is enough, because every mask tested in executeBindings
        // contains 0x40; for example 0x61 = 0x40 | 0x20 | 0x1.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True whenever any bit is set, for example after invalidateAll or a field change, until
        // executeBindings copies and clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 5 is known here, the same id setViewModel passes to notifyPropertyChanged.
    // Any other id returns false so the caller can tell the variable is not part of this layout. A
    // value of the wrong type fails with ClassCastException.
    if (5 == variableId) {
      setViewModel((DiaryFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DiaryFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is part of every mask in executeBindings, so a new view model, or null, redoes all
      // reads and registrations. With null, every observable slot is unregistered and the views
      // receive null or false.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 mergeBtnStr, 1 isEmpty, 2 isMerge, 3
    // isRefresh, 4 isVisibleMerge. Returning true asks for a rebind, and unknown slots return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMergeBtnStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelIsEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelIsMerge((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelIsRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelIsVisibleMerge((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMergeBtnStr(androidx.databinding.ObservableField<java.lang.String> ViewModelMergeBtnStr, int fieldId) {
    // ObservableField reports a set() with property id 0; any other id is ignored and returns
    // false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsMerge(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMerge, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsRefresh(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRefresh, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsVisibleMerge(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVisibleMerge, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a notification that arrives while views are
      // being updated sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMergeBtnStrGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmpty = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMergeBtnStr = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRefresh = null;
    boolean viewModelIsVisibleMergeGet = false;
    boolean viewModelIsEmptyGet = false;
    ReplyCommand<java.lang.Void> viewModelOnMergeCancelClick = null;
    ai.fw.oneiromancy.ui.fragment.diary.DiaryFragmentViewModel viewModel = mViewModel;
    boolean viewModelIsRefreshGet = false;
    ReplyCommand<java.lang.Void> viewModelOnAnalysisClick = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsMerge = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleMerge = null;
    ReplyCommand<java.lang.Void> viewModelOnRefreshCommand = null;
    boolean viewModelIsMergeGet = false;

    // 0x7f covers all seven flags, so no view-model value is read when nothing is dirty.
    if ((dirtyFlags & 0x7fL) != 0) {

        // Worked example: a change to mergeBtnStr sets 0x1, so only this block and the setText
        // below run (0x61 & 0x1 != 0). The 0x62, 0x68, 0x64 and 0x70 blocks are skipped.
        if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mergeBtnStr
                    viewModelMergeBtnStr = viewModel.mergeBtnStr;
                }
                // Registering even a null field moves the slot-0 listener to the current
                // observable or drops it, so a replaced view model no longer triggers this
                // binding.
                updateRegistration(0, viewModelMergeBtnStr);

                if (viewModelMergeBtnStr != null) {
                    // read viewModel.mergeBtnStr.get()
                    viewModelMergeBtnStrGet = viewModelMergeBtnStr.get();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // The two click commands are plain fields with no observable slot, so they are
                // read only on a new view model or a full pass.
                if (viewModel != null) {
                    // read viewModel.onMergeCancelClick
                    viewModelOnMergeCancelClick = viewModel.onMergeCancelClick;
                    // read viewModel.onAnalysisClick
                    viewModelOnAnalysisClick = viewModel.onAnalysisClick;
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty;
                }
                updateRegistration(1, viewModelIsEmpty);

                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty.get()
                    viewModelIsEmptyGet = safeUnbox(viewModelIsEmpty.get());
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // The refresh command and isRefresh are read in one block because the refresh
                // adapter below takes both in a single call.
                if (viewModel != null) {
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.isRefresh
                    viewModelIsRefresh = viewModel.isRefresh;
                }
                updateRegistration(3, viewModelIsRefresh);

                if (viewModelIsRefresh != null) {
                    // read viewModel.isRefresh.get()
                    viewModelIsRefreshGet = safeUnbox(viewModelIsRefresh.get());
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMerge
                    viewModelIsMerge = viewModel.isMerge;
                }
                updateRegistration(2, viewModelIsMerge);

                if (viewModelIsMerge != null) {
                    // read viewModel.isMerge.get()
                    viewModelIsMergeGet = safeUnbox(viewModelIsMerge.get());
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVisibleMerge
                    viewModelIsVisibleMerge = viewModel.isVisibleMerge;
                }
                updateRegistration(4, viewModelIsVisibleMerge);

                if (viewModelIsVisibleMerge != null) {
                    // read viewModel.isVisibleMerge.get()
                    viewModelIsVisibleMergeGet = safeUnbox(viewModelIsVisibleMerge.get());
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x61L) != 0) {
        // Receives null when the view model or its mergeBtnStr is null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMergeBtnStrGet);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // A null command is passed through when the view model is null.
        ViewBindingAdapters.onClickCommand(this.mboundView1, viewModelOnAnalysisClick, false, null);
        ViewBindingAdapters.onClickCommand(this.mboundView5, viewModelOnMergeCancelClick, false, null);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        ViewBindingAdapters.setVisible(this.mboundView4, viewModelIsEmptyGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        ViewBindingAdapters.setVisible(this.mboundView5, viewModelIsVisibleMergeGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        // Enabling is driven by isMerge, while visibility above comes from isVisibleMerge, so the
        // button can be shown but disabled.
        this.mboundView5.setEnabled(viewModelIsMergeGet);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // Runs only under 0x40, which only invalidateAll sets, and always passes a null layout
        // manager.
        ai.fw.oneiromancy.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, null);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // Receives a null command and false when the view model is null.
        ai.fw.oneiromancy.viewadapter.refreshlayout.ViewAdapter.setRefreshCommand(this.swipRefesh, viewModelOnRefreshCommand, viewModelIsRefreshGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.mergeBtnStr
      flag 1 (0x2L): viewModel.isEmpty
      flag 2 (0x4L): viewModel.isMerge
      flag 3 (0x8L): viewModel.isRefresh
      flag 4 (0x10L): viewModel.isVisibleMerge
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/
}
