/*
 * Implements the breathe_end_dialog binding. The constructor maps the inflated hierarchy into nine
 * slots, hands the slots to the base class and requests a first bind. setViewModel and
 * invalidateAll set bits in mDirtyFlags under a lock. executeBindings later takes and clears those
 * bits and, if either bit is set, attaches the view model's confirmClick command to the btOpen
 * card. No observable fields are tracked, so a rebind happens only when the view model is replaced
 * or everything is invalidated.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.breathe_end.BreatheEndDialogViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import command.ReplyCommand;

import com.wustfly.cardviews.ConstraintCard;

import bindingadapter.ViewBindingAdapters;

public class BreatheEndDialogBindingImpl extends BreatheEndDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 through 8 of the bindings array; slot 0 is the root and slot 1
        // is btOpen, which is found by tag instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.time_picker_container, 4);
        sViewsWithIds.put(R.id.indicator_left, 5);
        sViewsWithIds.put(R.id.recycler_time, 6);
        sViewsWithIds.put(R.id.indicator_right, 7);
        sViewsWithIds.put(R.id.tv_unit, 8);
    }
    @NonNull
    private final ConstraintCard mboundView0;

    public BreatheEndDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, btOpen and the seven id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BreatheEndDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, matching the empty onFieldChange, because nothing inside the
        // view model is observed.
        super(bindingComponent, root, 0
            , (com.wustfly.cardviews.TextCard) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.btOpen.setTag(null);
        this.mboundView0 = (com.wustfly.cardviews.ConstraintCard) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value with only the
        // invalidate bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier viewModel bit is dropped; the
                // 0x3 mask in executeBindings still fires on 0x2 alone.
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
        if (5 == variableId) {
            setViewModel((BreatheEndDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BreatheEndDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 5 that setVariable routes here.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setViewModel call during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelConfirmClick = null;
        BreatheEndDialogViewModel viewModel = mViewModel;
        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is 2. The click
        // binding therefore runs even with a null view model, passing a null command.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelConfirmClick = viewModel.confirmClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.onClickCommand(this.btOpen, viewModelConfirmClick, false, null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
