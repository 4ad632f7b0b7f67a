/*
 * Concrete binding that shows the view model's playModeText in the play-mode text view and keeps
 * it current. In mDirtyFlags, bit 0 marks a changed playModeText, bit 2 a new view model and bit 3
 * a full invalidation. executeBindings reads and clears these bits, re-registers the observable
 * and sets the text when any of them is present. The isPlaying variable is stored but sets no bit,
 * so on its own it never changes the views.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.play_list.MusicPlayListDialogViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MusicListDialogBindingImpl extends MusicListDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by id at index 2 and has no expression bound, so this class never
    // touches it.
    sViewsWithIds.put(R.id.rv_playlist, 2);
  }


  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public MusicListDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MusicListDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observable slot, 0, for playModeText. The bindings array holds the root at 0,
    // the text view at 1 and the list at 2.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvPlayMode.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; bit 3 alone falls inside the 0xd mask, so the text is always
        // bound on the first pass.
        mDirtyFlags = 0x8L;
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
      // Variable id 1 is isPlaying and 5 is viewModel; any other id returns false.
      if (1 == variableId) {
          setIsPlaying((Boolean) variable);
      }
      else if (5 == variableId) {
      setViewModel((MusicPlayListDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        // Sets no dirty bit and calls no requestRebind, unlike setViewModel.
        this.mIsPlaying = IsPlaying;
    }

  @Override
  public void setViewModel(@Nullable MusicPlayListDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 2 (0x4) is part of the 0xd mask, so a new model re-reads playModeText.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPlayModeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPlayModeText(androidx.databinding.ObservableField<java.lang.String> ViewModelPlayModeText, int fieldId) {
    // Only the whole-value change id 0 marks bit 0. Returning true makes the base class request a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock keeps changes made during the pass for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPlayModeTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPlayModeText = null;
    MusicPlayListDialogViewModel viewModel = mViewModel;

    // 0xd is bits 0, 2 and 3. For example, after invalidateAll dirtyFlags is 0x8; 0x8 & 0xd is
    // nonzero, so the text is read and set.
    if ((dirtyFlags & 0xdL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.playModeText
                viewModelPlayModeText = viewModel.playModeText;
            }
            // With a null model this registers null, dropping the listener on any previous
            // playModeText.
            updateRegistration(0, viewModelPlayModeText);


            if (viewModelPlayModeText != null) {
                // read viewModel.playModeText.get()
                viewModelPlayModeTextGet = viewModelPlayModeText.get();
            }
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // A null model or field leaves the text null, and that null is still applied.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayMode, viewModelPlayModeTextGet);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.playModeText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
