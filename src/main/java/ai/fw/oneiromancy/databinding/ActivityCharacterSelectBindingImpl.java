/*
 * Concrete binding for the character select screen. It wires a single click command and the
 * toolbar view model from a CharacterSelectViewModel. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under the
 * lock. When the view-model bit or the full-invalidation bit is set, it rereads both values and
 * pushes them to btnSaveCard and the included toolbar. The toolbar binding is invalidated together
 * with this one and executed at the end of every pass.
 */
package ai.fw.oneiromancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import command.ReplyCommand;

import bindingadapter.ViewBindingAdapters;

public class ActivityCharacterSelectBindingImpl extends ActivityCharacterSelectBinding  {

    /**
     * Slot 2 of the 10-slot binding array comes from the toolbar_layout include under the root
     * view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {ai.fw.oneiromancy.R.layout.toolbar_layout});
        // The seven views reached by id fill slots 3 to 9; executeBindings writes to none of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.characterContainer, 3);
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.glowOuter, 4);
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.glowMiddle, 5);
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.ivCharacter, 6);
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.tvCharacterName, 7);
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.tvCharacterDesc, 8);
        sViewsWithIds.put(ai.fw.oneiromancy.R.id.rvCharacters, 9);
    }
    /**
     * Bits: 0x1 toolbar change, 0x2 new view model, 0x4 full invalidation; the initial -1 is
     * replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityCharacterSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCharacterSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves a single observable slot, which the toolbar uses as case
        // 0 of onFieldChange; slot 0 is main and slot 1 is btnSaveCard.
        super(bindingComponent, root, 1
            , (com.wustfly.cardviews.TextCard) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.wustfly.cardviews.TextCard) bindings[5]
            , (com.wustfly.cardviews.TextCard) bindings[4]
            , (com.wustfly.cardviews.ImageCard) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Only slots 0 and 1 have their tags cleared; the other views were located through
        // sViewsWithIds or the include.
        this.btnSaveCard.setTag(null);
        this.main.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x6 mask, so the next pass sets both the click command and
                // the toolbar view model.
                mDirtyFlags = 0x4L;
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
        // Id 5 is the viewModel variable; any other id is left unset and reported with false.
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.activity.character.CharacterSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.character.CharacterSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also passes the 0x6 mask. Example: setViewModel(null) leaves both locals null,
            // so btnSaveCard gets a null command and the toolbar a null view model.
            mDirtyFlags |= 0x2L;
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
        }
        return false;
    }
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // Only whole-object notifications (fieldId 0) mark the toolbar. 0x1 lies outside 0x6, so
        // such a pass writes nothing here but still reaches executeBindingsOn.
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
        // Snapshots and clears under the lock, so changes made during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand<Void> viewModelConfirmClick = null;
        ai.fw.oneiromancy.ui.activity.character.CharacterSelectViewModel viewModel = mViewModel;
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;

        // Both values are plain fields of the view model, read only when it changes or everything
        // is invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmClick
                    viewModelConfirmClick = viewModel.confirmClick;
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        // Same mask as the read above, so the views are written only when fresh values were read.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setOnClickCommand(this.btnSaveCard, viewModelConfirmClick, false, null);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Executes the included toolbar after it has received its view model.
        executeBindingsOn(toolbar);
    }
}
