/*
 * Binds the introduce dialog layout. The constructor maps its eight view slots and keeps the root
 * scroll view and the close image. It then marks everything dirty so the first pass binds. Dirty
 * flags record what changed: setViewModel raises 0x1 and invalidateAll sets 0x2. executeBindings
 * takes the flags under the lock and, if either is set, reads closeClick from the current view
 * model and attaches it to the close image. The six id views go to the base type unchanged.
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
 * Binds the close button of action_introduce_dialog to closeClick. The title, the text and the
 * four animation views have ids only; ActionIntroduceDialog fills and starts them.
 */
public class ActionIntroduceDialogBindingImpl extends ActionIntroduceDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id but no expression to its slot in the bindings array. Slot
        // 0 (the root) and slot 1 (the close image) are missing because they are found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_detail_title, 2);
        sViewsWithIds.put(R.id.breathing_flower_view, 3);
        sViewsWithIds.put(R.id.breathing_petals_view, 4);
        sViewsWithIds.put(R.id.breathing_squares_view, 5);
        sViewsWithIds.put(R.id.lottie, 6);
        sViewsWithIds.put(R.id.tv_detail_content, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActionIntroduceDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 8 slots: the root, the close
        // image and the six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActionIntroduceDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, so no field change can
        // mark this binding dirty.
        super(bindingComponent, root, 0
            , (ai.fw.libcoremodel.view.bearther.BreathingFlowerView) bindings[3]
            , (ai.fw.libcoremodel.view.bearther.BreathingPetalsView) bindings[4]
            , (ai.fw.libcoremodel.view.bearther.BreathingSquaresView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the first pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x2 already forces every block in executeBindings, so
                // older bits add nothing.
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
            setViewModel((ai.fw.oneiromancy.ui.dialog.introduce.ActionIntroduceDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.dialog.introduce.ActionIntroduceDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so that a pending full invalidation (0x2) is kept alongside the new-view-model
            // bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding that variable 5 (viewModel) changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound: closeClick is a plain field.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives during the pass
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        command.ReplyCommand<java.lang.Void> viewModelCloseClick = null;
        ai.fw.oneiromancy.ui.dialog.introduce.ActionIntroduceDialogViewModel viewModel = mViewModel;

        // 0x3 covers both flags. For example, setViewModel after the first bind leaves 0x1, and
        // 0x1 & 0x3 is non-zero, so closeClick is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, viewModelCloseClick stays null.
                if (viewModel != null) {
                    // read viewModel.closeClick
                    viewModelCloseClick = viewModel.closeClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either flag was set, so replacing the view model with null also passes
            // a null command to the close image.
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView1, viewModelCloseClick, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
