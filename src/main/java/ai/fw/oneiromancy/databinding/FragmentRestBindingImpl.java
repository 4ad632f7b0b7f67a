/*
 * Binds the rest screen's layout to a RestFragmentViewModel. The view model's refresh command and
 * its observable isRefresh flag drive the SwipeRefreshLayout, and the RecyclerView gets a
 * three-column grid layout manager once. A bitmask records what changed: invalidateAll,
 * setViewModel and field-change callbacks set bits and request a rebind. executeBindings then
 * takes and clears the mask and reapplies only the view properties those bits affect. The mask is
 * read and written under the instance lock.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.viewadapter.recyclerview.ViewAdapter;
import ai.fw.oneiromancy.viewadapter.recyclerview.GridLayoutManagerFactory;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import command.ReplyCommand;

public class FragmentRestBindingImpl extends FragmentRestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no binding expression, so it is listed here and mapBindings
        // puts it at index 3, where the superclass constructor picks it up.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots. Bound views fill their tagged index and id-only views fill the
        // index from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. It matches the single slot 0 that
        // updateRegistration uses for isRefresh. The indices here must match the layout's
        // numbering: 2 is the RecyclerView, 1 the SwipeRefreshLayout and 3 the toolbar.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the views are held in fields.
        this.imRV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the one-time bit. Both later checks test mask 0x7, so 0x4 alone also
                // rereads the view model. This replaces the all-ones initial value of the field.
                mDirtyFlags = 0x4L;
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
        // Returning false for an unknown id lets the caller tell that this layout has no such
        // variable.
        boolean variableSet = true;
        // 5 is the id of the "viewModel" variable
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.fragment.rest.RestFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.fragment.rest.RestFragmentViewModel ViewModel) {
        // The reference is stored before the bit is set, so the rebind that is requested next
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        // Slot 0 is the one registered for viewModel.isRefresh in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefresh((ObservableField<Boolean>) localFieldObj, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefresh(ObservableField<Boolean> ViewModelIsRefresh, int fieldId) {
        // Field id 0 is the catch-all id an ObservableField reports when its value is set.
        // Returning true asks the base class to schedule a rebind.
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
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives during
            // this pass sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsRefresh = false;
        ObservableField<Boolean> viewModelIsRefreshField = null;
        ReplyCommand<java.lang.Void> viewModelOnRefreshCommand = null;
        ai.fw.oneiromancy.ui.fragment.rest.RestFragmentViewModel viewModel = mViewModel;

        // Example: swapping the view model gives mask 0x2 and toggling isRefresh gives 0x1. Both
        // are non-zero after masking with 0x7, so both values are read again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.isRefresh
                    viewModelIsRefreshField = viewModel.isRefresh;
                }
                // This points slot 0 at the current field. The listener moves off any old field
                // and is dropped when the field is null.
                updateRegistration(0, viewModelIsRefreshField);

                // safeUnbox maps null to false, so a missing view model or an unset value means
                // not refreshing.
                viewModelIsRefresh = ViewDataBinding.safeUnbox(viewModelIsRefreshField != null ? viewModelIsRefreshField.get() : null);
        }
        // Only invalidateAll sets 0x4, so the layout manager is not rebuilt on every refresh
        // toggle.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdapter.setItemDecoration(this.imRV, null);
            ViewAdapter.setLayoutManager(this.imRV, GridLayoutManagerFactory.grid(3));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The command and the state are passed together. With no view model they are null and
            // false.
            ai.fw.oneiromancy.viewadapter.refreshlayout.ViewAdapter.onRefreshCommand(this.swipeRefresh, viewModelOnRefreshCommand, viewModelIsRefresh);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRefresh
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
