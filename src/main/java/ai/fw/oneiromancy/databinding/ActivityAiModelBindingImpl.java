/*
 * Keeps the AI model screen in step with an AiModelViewModel: the model name and arithmetic
 * strings go to two text views, and the toolbar view model goes to an included white-toolbar
 * binding. Setting the view model, a change in an observed field, or a full invalidation sets bits
 * in the shared mDirtyFlags mask under the binding's lock and requests a rebind. executeBindings
 * then takes and clears the mask and pushes only the values whose bits were set. The included
 * toolbar binding is invalidated, given the lifecycle owner and executed along with this one, and
 * its pending state counts toward this binding's.
 */
package ai.fw.oneiromancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAiModelBindingImpl extends ActivityAiModelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six binding slots are laid out as follows: 0 to 2 are tagged views in the layout, 3
        // is the toolbar included under root index 0, and 4 and 5 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white_layout"},
            new int[] {3},
            new int[] {ai.fw.oneiromancy.R.layout.toolbar_white_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.tv_model_name, 4);
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.tv_number, 5);
    }

    public ActivityAiModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 6-element array in the order set by
        // sIncludes and sViewsWithIds. The private constructor then picks views out of it by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAiModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local slots: toolbar, modelName and modelArithmetic,
        // matching the cases in onFieldChange. The views in slots 4 and 5 are stored but receive
        // no values here.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The layout tags used to locate these views are cleared once the views have been mapped.
        this.main.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvArithmetic.setTag(null);
        this.tvModel.setTag(null);
        // Links the root view to this binding so that it can be found again from the view.
        setRootTag(root);
        // Forces the first executeBindings to push every value, because invalidateAll sets bit
        // 0x10, which falls inside each mask that method tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed, because 0x10 alone already selects every
                // branch in executeBindings, so any earlier bits add nothing.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, since its own bindings run from executeBindingsOn at the
        // end of executeBindings.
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
        // The toolbar is checked outside the lock because it keeps its own dirty state.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 5 is accepted. Any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type fails on the cast.
        boolean variableSet = true;
        // 5 is the variable id of viewModel
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.activity.model.AiModelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.model.AiModelViewModel viewModel) {
        // mViewModel is written before the bit is set. Bit 0x8 lies in 0x18, 0x1a and 0x1c, so the
        // next pass rereads toolbarViewModel, modelName and modelArithmetic.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under: 1 and 2 are registered in
        // executeBindings, and 0 is the toolbar. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelModelArithmetic((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property changed
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks the binding dirty. A change to a specific property returns false
        // and triggers nothing here.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside 0x1e, so a toolbar change by itself pushes no values from
                    // this class; executeBindingsOn(toolbar) still runs.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 passes only the 0x1a tests, so only tvModel is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelArithmetic(androidx.databinding.ObservableField<java.lang.String> ViewModelModelArithmetic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 passes only the 0x1c tests, so only tvArithmetic is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared inside the lock, so bits set by another thread during
        // this pass stay for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModelName = null;
        java.lang.String viewModelModelNameGet = null;
        ai.fw.oneiromancy.ui.activity.model.AiModelViewModel viewModel = mViewModel;
        java.lang.String viewModelModelArithmeticGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModelArithmetic = null;

        // Example: after setViewModel the mask is 0x8, so 0x1e, 0x18, 0x1a and 0x1c all match and
        // all three values are read again.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.modelName
                    viewModelModelName = viewModel.modelName;
                }
                // Registering under slot 1 replaces the listener on any previous modelName field,
                // so later changes to that field come through onFieldChange.
                updateRegistration(1, viewModelModelName);


                // A null view model or field leaves the text value null, and that null is still
                // passed to the view below.
                if (viewModelModelName != null) {
                    // read viewModel.modelName.get()
                    viewModelModelNameGet = viewModelModelName.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.modelArithmetic
                    viewModelModelArithmetic = viewModel.modelArithmetic;
                }
                updateRegistration(2, viewModelModelArithmetic);


                if (viewModelModelArithmetic != null) {
                    // read viewModel.modelArithmetic.get()
                    viewModelModelArithmeticGet = viewModelModelArithmetic.get();
                }
        }
        // Example: a modelName change alone gives a mask of 0x2, so this test fails, the 0x1a test
        // passes, and the 0x1c test fails.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModel, viewModelModelNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArithmetic, viewModelModelArithmeticGet);
        }
        // Runs last, so the toolbar binding sees the view model that was just set on it.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.modelName
        flag 2 (0x4L): viewModel.modelArithmetic
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
