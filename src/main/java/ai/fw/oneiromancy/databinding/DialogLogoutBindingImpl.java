/*
 * Finds the root and two TextViews of dialog_logout, then on each rebind reads cancelClick and
 * confirmClick from the LogoutViewModel and attaches them to those TextViews through
 * ViewBindingAdapters.onClickCommand. setViewModel sets dirty bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings runs the update when either bit is set, and it clears the bits under the
 * object's lock before reading any state.
 */
package ai.fw.oneiromancy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds LogoutViewModel's two commands to the cancel and confirm buttons of dialog_logout.
 */
public class DialogLogoutBindingImpl extends DialogLogoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes and no views found only by id, so all three views are found by
        // their binding tags, which the constructor then clears with setTag(null).
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: index 0 is the root, and 1 and 2 are the cancel and
        // confirm TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than OR-ing it in, and since executeBindings tests the
                // mask 0x3, this bit alone forces a full pass.
                mDirtyFlags = 0x2L;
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
        // 5 is the id of the "viewModel" variable
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.dialog.logout.LogoutViewModel) variable);
        }
        else {
            // An unknown id is reported back as false so that the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.dialog.logout.LogoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so it is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound: the commands are plain fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are reset here, a setViewModel during this pass sets a fresh bit
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        command.ReplyCommand<java.lang.Void> viewModelCancelClick = null;
        command.ReplyCommand<java.lang.Void> viewModelConfirmClick = null;
        ai.fw.oneiromancy.ui.dialog.logout.LogoutViewModel viewModel = mViewModel;

        // For example, after setViewModel on a clean binding the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so the commands are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves both commands null, and the adapter below is still
                // called with those nulls.
                if (viewModel != null) {
                    // read viewModel.cancelClick
                    viewModelCancelClick = viewModel.cancelClick;
                    // read viewModel.confirmClick
                    viewModelConfirmClick = viewModel.confirmClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView1, viewModelCancelClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView2, viewModelConfirmClick, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
