/*
 * Binds the vip screen to a VipViewModel. It drives a button's text and click command, an
 * agreement click command and the toolbar view model. It also fills a RecyclerView whose items and
 * item layouts come from the view model's list and item binding. Five bits in mDirtyFlags record
 * what changed: the toolbar, the observable list, the openStr field, the view model itself, and a
 * full invalidate. setViewModel, invalidateAll and onFieldChange set bits; executeBindings clears
 * them under the lock, rereads and re-registers only the inputs whose masks match, then applies
 * adapters and runs the toolbar's bindings.
 */
package ai.fw.oneiromancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import item.ItemVipViewModel;

import command.ReplyCommand;

import bindingadapter.ViewBindingAdapters;

public class ActivityVipBindingImpl extends ActivityVipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 to 3 are bound views without ids (vipRV, tvVipService,
        // btOpen), 4 is the included toolbar_layout, and 5 to 12 are views looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {4},
            new int[] {ai.fw.oneiromancy.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.tv_high, 5);
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.tv_details, 6);
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.tv1, 7);
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.tv2, 8);
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.tv3, 9);
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.tv4, 10);
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.layout_open, 11);
        // tv1 (slot 7) and tv_1 (slot 12) are distinct ids; tv_1 is the one stored in the tv11
        // field.
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.tv_1, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 the toolbar, 1 the item list, 2 the openStr field, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.wustfly.cardviews.TextCard) bindings[3]
            , (com.wustfly.cardviews.ConstraintCard) bindings[11]
            , (ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Views carrying binding expressions have their tags reset to null once mapped.
        this.btOpen.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvVipService.setTag(null);
        this.vipRV.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this sets mDirtyFlags to 0x10 alone, which
        // matches every mask in executeBindings and gives a full first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit and the only bit that reapplies the RecyclerView
                // decoration and layout manager.
                mDirtyFlags = 0x10L;
        }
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
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.activity.vip.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.vip.VipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches the 0x1a, 0x18 and 0x1c masks, so every value taken from the view
            // model is reread.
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
        // Slots 1 and 2 come from the updateRegistration calls in executeBindings and slot 0 is
        // the toolbar; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<ItemVipViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelOpenStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<ItemVipViewModel> ViewModelObservableList, int fieldId) {
        // Only fieldId 0 counts for the list; it sets bit 0x2, which reaches the adapter block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpenStr(androidx.databinding.ObservableField<java.lang.String> ViewModelOpenStr, int fieldId) {
        // Only fieldId 0 sets bit 0x4, which leads to btOpen's text being reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock keeps any bit set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.fw.oneiromancy.ui.activity.vip.VipViewModel viewModel = mViewModel;
        ReplyCommand<Void> viewModelOpenVipClick = null;
        java.lang.String viewModelOpenStrGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOpenStr = null;
        androidx.databinding.ObservableList<ItemVipViewModel> viewModelObservableList = null;
        ReplyCommand<Void> viewModelVipAgreement = null;

        // 0x1e covers the list, openStr, view model and full-invalidate bits; the toolbar bit 0x1
        // lies outside it, so a toolbar-only change skips all reads.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a is the list, view model and full-invalidate bits; itemBinding and
            // observableList are read together because the adapter takes both.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                // Ties observer slot 1 to the list just read, so its later changes arrive as
                // onFieldChange case 1.
                updateRegistration(1, viewModelObservableList);
            }

            // 0x18 is only the view model and full-invalidate bits: these fields are read with no
            // observer, so only a new view model or invalidateAll refreshes them.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.openVipClick
                        viewModelOpenVipClick = viewModel.openVipClick;
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.vipAgreement
                        viewModelVipAgreement = viewModel.vipAgreement;
                    }
            }

            // Example: openStr.set(...) reports fieldId 0 on slot 2 and sets 0x4. On the next pass
            // 0x4 matches 0x1e and 0x1c but not 0x1a or 0x18, so only btOpen's text is reread and
            // set.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.openStr
                        viewModelOpenStr = viewModel.openStr;
                    }
                // Re-registers slot 2 on the current openStr field, so later set calls reach
                // onFieldChange case 2.
                updateRegistration(2, viewModelOpenStr);


                // A null view model or field leaves the text null.
                if (viewModelOpenStr != null) {
                    // read viewModel.openStr.get()
                    viewModelOpenStrGet = viewModelOpenStr.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btOpen, viewModelOpenStrGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapters.setOnClickCommand(this.btOpen, viewModelOpenVipClick, false, null);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
            ViewBindingAdapters.setOnClickCommand(this.tvVipService, viewModelVipAgreement, false, null);
        }
        // Only the full-invalidate bit reaches here, so the decoration and a new GridLayoutManager
        // from the factory are applied once per invalidateAll, not on list or view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            ai.fw.oneiromancy.viewadapter.recyclerview.ViewAdapter.setItemDecoration(this.vipRV, null);
            ai.fw.oneiromancy.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.vipRV, ai.fw.oneiromancy.viewadapter.recyclerview.GridLayoutManagerFactory.create());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Item binding and current list are applied together; with no view model both are
            // null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.vipRV, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // Runs the toolbar's pending bindings after its view model was set above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.observableList
        flag 2 (0x4L): viewModel.openStr
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
