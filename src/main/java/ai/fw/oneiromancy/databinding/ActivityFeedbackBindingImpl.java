/*
 * Keeps the feedback screen's two text boxes, its submit view and its included toolbar in step
 * with a FeedbackViewModel, in both directions. setViewModel and the observed-field callbacks
 * store what they need, set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, and only the views whose masks match are touched. User
 * edits flow back through two InverseBindingListeners that write the box text into the model's
 * fields, and those fields then mark their own bits dirty. The included toolbar binding is
 * invalidated, rebound and given a lifecycle owner together with this one.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.feedback.FeedbackViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds FeedbackViewModel to activity_feedback: touchWay and feedbackDesc two-way on the two text
 * boxes and submitClick on the button. The included toolbar gets the toolbarViewModel.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, three tagged views and slot 4 for the toolbar included in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include is registered against the root at index 0. mapBindings builds the toolbar's
        // own binding into slot 4, and the constructor casts that slot to ToolbarLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {4},
            new int[] {R.layout.toolbar_layout});
        // No view is looked up by id alone; every mapped view is reached through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited contact back into viewModel.touchWay
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            // With no model, or a null touchWay field, the typed text is not stored anywhere.
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTouchWay = viewModel.touchWay;
                if (viewModelTouchWay != null) {
                    // set raises touchWay's change, flag 0x2, so the next pass writes the same
                    // characters back. TextViewBindingAdapter.setText skips an unchanged text,
                    // which ends the round trip.
                    viewModelTouchWay.set(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited description back into viewModel.feedbackDesc
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            // Same path as the contact box, through feedbackDesc and flag 0x4; edits are dropped
            // while no model is set.
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelFeedbackDesc = viewModel.feedbackDesc;
                if (viewModelFeedbackDesc != null) {
                    // Only reached when both the model and its feedbackDesc field exist.
                    viewModelFeedbackDesc.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and hands the filled slot array to the private
     * constructor.
     */
    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: the toolbar (0), viewModel.touchWay (1) and viewModel.feedbackDesc (2).
        super(bindingComponent, root, 3
            , (ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) bindings[4]
            );
        // Each view's tag is cleared once it has been mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // After this, changes in the toolbar binding reach onFieldChange as local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Queues the first full bind; the views stay unfilled until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are dropped. That loses nothing,
                // because 0x10 lies in every mask that executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own dirty flags, so it needs its own invalidation to be fully
        // rebound.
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
        // Pending work in the toolbar counts too, because executeBindings ends by running it.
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
            setViewModel((ai.fw.oneiromancy.ui.activity.feedback.FeedbackViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.feedback.FeedbackViewModel ViewModel) {
        // The reference is stored before flag 0x8 is set, so the pass that follows reads the new
        // model. A null model binds null texts, a null command and a null toolbar model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Uses the same viewModel property id, 5, that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included toolbar binding observes with the same
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 1 and 2 in executeBindings, and 0
        // for the contained toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTouchWay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFeedbackDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // Only fieldId 0, the whole-object change, sets a bit, and returning true lets the base
        // class request the rebind. Bit 0x1 matches no mask in executeBindings, so only
        // executeBindingsOn(toolbar) reacts to it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTouchWay(androidx.databinding.ObservableField<java.lang.String> ViewModelTouchWay, int fieldId) {
        // Example: typing in the contact box leaves dirtyFlags at 0x2. Masks 0x1e and 0x1a match,
        // so touchWay is re-read and the contact box is rewritten. Masks 0x1c and 0x18 give 0, so
        // the description box, the command and the toolbar model are left as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelFeedbackDesc, int fieldId) {
        // The same pattern applies to feedbackDesc with bit 0x4, which masks 0x1e and 0x1c select.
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
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being set therefore marks new bits and gets its own pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTouchWay = null;
        java.lang.String viewModelTouchWayGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFeedbackDesc = null;
        java.lang.String viewModelFeedbackDescGet = null;
        command.ReplyCommand<java.lang.Void> viewModelSubmitClick = null;
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
        ai.fw.oneiromancy.ui.activity.feedback.FeedbackViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.touchWay
                        viewModelTouchWay = viewModel.touchWay;
                    }
                    // Moves local field 1's observer onto the current touchWay object. A null
                    // field removes it, so a replaced model's field stops causing rebinds.
                    updateRegistration(1, viewModelTouchWay);


                    if (viewModelTouchWay != null) {
                        // read viewModel.touchWay.get()
                        viewModelTouchWayGet = viewModelTouchWay.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedbackDesc
                        viewModelFeedbackDesc = viewModel.feedbackDesc;
                    }
                    // Same re-registration for local field 2 on feedbackDesc.
                    updateRegistration(2, viewModelFeedbackDesc);


                    if (viewModelFeedbackDesc != null) {
                        // read viewModel.feedbackDesc.get()
                        viewModelFeedbackDescGet = viewModelFeedbackDesc.get();
                    }
            }
            // submitClick and toolbarViewModel have no observer, so only a new model (0x8) or a
            // full invalidation (0x10) re-reads them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitClick
                        viewModelSubmitClick = viewModel.submitClick;
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTouchWayGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The text watchers are attached once, on the full invalidation only.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFeedbackDescGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes submitClick to ViewBindingAdapters.onClickCommand for the submit TextView;
            // with no model the command is null.
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView3, viewModelSubmitClick, false, null);
            // The toolbar gets the model's toolbarViewModel, or null when no model is set.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's pending bindings in this same pass, including when only flag 0x1 was
        // set and no mask above matched.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.touchWay
        flag 2 (0x4L): viewModel.feedbackDesc
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
