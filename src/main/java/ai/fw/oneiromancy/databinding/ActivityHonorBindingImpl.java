/*
 * Keeps the medal grid and the included toolbar in step with an HonorViewModel. setViewModel and
 * the observed list set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, re-reads the item binding and the list, and hands them to
 * BindingRecyclerViewAdapters; it also gives the toolbar its model. The grid's layout manager is
 * set only on a full invalidation. The toolbar binding is invalidated, rebound and given a
 * lifecycle owner together with this one.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.viewadapter.recyclerview.GridLayoutManagerFactory;
import ai.fw.oneiromancy.viewadapter.recyclerview.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import honor.HonorItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds HonorViewModel to activity_honor: the medal grid gets a three-column layout manager and an
 * adapter over observableList. The included toolbar gets the toolbarViewModel.
 */
public class ActivityHonorBindingImpl extends ActivityHonorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root, the tagged grid and slot 2 for the toolbar included in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is registered against the root at index 0. mapBindings builds the toolbar
        // binding into slot 2, which the constructor casts to ToolbarLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHonorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHonorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: the toolbar (0) and viewModel.observableList (1).
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) bindings[2]
            );
        this.imRV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After this, changes in the toolbar binding reach onFieldChange as local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask in executeBindings: 0xe, 0xc and 0x8.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own flags and needs its own invalidation.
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
        // Counts the toolbar's pending work, which executeBindings runs at its end.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "viewModel" variable
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.activity.honor.HonorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.honor.HonorViewModel ViewModel) {
        // The model is stored before flag 0x4 is set. A null model binds a null list, a null item
        // binding and a null toolbar model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<HonorItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // Toolbar bit 0x1 matches no mask here, so only executeBindingsOn(toolbar) reacts to it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<HonorItemViewModel> ViewModelObservableList, int fieldId) {
        // Any change the list registration reports with fieldId 0 sets 0x2. 0x2 & 0xe is nonzero,
        // so the item binding and the list are re-read and setAdapter runs again. 0x2 & 0xc is 0,
        // so the toolbar step is skipped.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes made during the pass set
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding<HonorItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableList<HonorItemViewModel> viewModelObservableList = null;
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
        ai.fw.oneiromancy.ui.activity.honor.HonorViewModel viewModel = mViewModel;

        // 0xe covers a list change, a new model and a full invalidation. The toolbar-only bit 0x1
        // skips all reads.
        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    // Only the list is observed; the adapter itself follows the list's item
                    // changes.
                    updateRegistration(1, viewModelObservableList);
            }
            // toolbarViewModel is a plain field, read only for a new model (0x4) or a full
            // invalidation (0x8).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Three columns, set once on the full invalidation.
            ViewAdapter.setLayoutManager(this.imRV, GridLayoutManagerFactory.grid(3));
        }
        // setAdapter receives the item binding and the list together, so a new model replaces
        // both. Its four remaining arguments are left null.
        if ((dirtyFlags & 0xeL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.imRV, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no model, the toolbar is handed a null toolbarViewModel.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's own pending bindings in this same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.observableList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
