/*
 * Keeps the activity_account_safe views in step with an AccountSafeViewModel. Setting the view
 * model, a change to its mobile field, or a full invalidation each sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock and redoes
 * only the work they call for: the phone text, the four click commands and the toolbar's view
 * model. The included toolbar binding shares this binding's invalidation, pending state, lifecycle
 * owner and rebind pass.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds AccountSafeViewModel to activity_account_safe: the masked phone number and the four
 * clickable rows. The included white toolbar gets the toolbarViewModel.
 */
public class ActivityAccountSafeBindingImpl extends ActivityAccountSafeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root, five tagged views and slot 6 for the toolbar included in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white_layout"},
            new int[] {6},
            new int[] {R.layout.toolbar_white_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings walks the root and collects the tagged views and the toolbar include into a
     * 7-entry array, which the private constructor then reads by index.
     */
    public ActivityAccountSafeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSafeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: the toolbar (0) and viewModel.mobile (1).
        super(bindingComponent, root, 2
            , (ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding) bindings[6]
            );
        // Indices 0 to 5 match the view tags in the layout; index 6 is the toolbar include
        // declared in sIncludes.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the lookup tags once the views are found leaves each view's tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Makes the toolbar binding a child of this one, so its bindings run inside this binding's
        // pass through executeBindingsOn.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first full bind, so the click rows and toolbar are bound even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 alone passes both the 0xe and 0xc masks in
                // executeBindings, so every value is reread.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A change to the toolbar alone still counts as pending work through the second check.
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
        // Returning false tells the caller that this layout declares no variable with that id.
        boolean variableSet = true;
        // 5 is the id of the "viewModel" variable
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.activity.safe.AccountSafeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.safe.AccountSafeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes both masks: with dirtyFlags 0x4, 0x4 & 0xe = 0x4 and 0x4 & 0xc = 0x4, so
            // a new view model refreshes the phone text, moves the mobile listener and rebinds
            // every click command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is a separate binding, so it needs the same owner to observe lifecycle-aware
        // data.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateRegistration and the super constructor; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding Toolbar, int fieldId) {
        // Only a change reported with field id 0 sets the flag; returning true asks the base class
        // to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        // ObservableField.set reports field id 0, so each new mobile value sets 0x2. Since 0x2 &
        // 0xe = 0x2 but 0x2 & 0xc = 0, only the phone text is redone and the click commands stay
        // as bound.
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
        // Copying and clearing under the lock means a change arriving during the pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
        java.lang.String viewModelMobileGet = null;
        command.ReplyCommand<java.lang.Void> viewModelChangeMobileClick = null;
        command.ReplyCommand<java.lang.Void> viewModelWeiChatClick = null;
        command.ReplyCommand<java.lang.Void> viewModelWriteOffClick = null;
        command.ReplyCommand<java.lang.Void> viewModelLogoutClick = null;
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
        // mViewModel is read once into a local, so the whole pass works on a single view model.
        ai.fw.oneiromancy.ui.activity.safe.AccountSafeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelMobile = viewModel.mobile;
                    }
                    // Moves the slot 1 listener to the current mobile field; with no view model
                    // the field is null and the old listener is removed.
                    updateRegistration(1, viewModelMobile);


                    if (viewModelMobile != null) {
                        // read viewModel.mobile.get()
                        viewModelMobileGet = viewModelMobile.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changeMobileClick
                        viewModelChangeMobileClick = viewModel.changeMobileClick;
                        // read viewModel.weiChatClick
                        viewModelWeiChatClick = viewModel.weiChatClick;
                        // read viewModel.writeOffClick
                        viewModelWriteOffClick = viewModel.writeOffClick;
                        // read viewModel.logoutClick
                        viewModelLogoutClick = viewModel.logoutClick;
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
        }
        // With a null view model every click command and the toolbar view model are bound as null.
        if ((dirtyFlags & 0xcL) != 0) {

            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView1, viewModelChangeMobileClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView3, viewModelWeiChatClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView4, viewModelWriteOffClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView5, viewModelLogoutClick, false, null);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model or mobile field leaves viewModelMobileGet null for setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMobileGet);
        }
        // Runs the toolbar's own pending bindings last, after its view model has been assigned
        // above, whether or not any flag was set here.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.mobile
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
