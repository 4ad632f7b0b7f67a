/*
 * Keeps the activity_dream_feedback views and a DreamFeedbackViewMode in step in both directions.
 * Edits in the text box flow back into dreamContent through an inverse listener, and changes to
 * dreamContent, a new view model or a full invalidation set bits in mDirtyFlags and ask for a
 * rebind. executeBindings takes and clears those bits under the lock, then redoes only the
 * matching work: the text, the one-time text watcher, the two click commands and the toolbar's
 * view model. The included toolbar shares this binding's invalidation, pending state, lifecycle
 * owner and rebind pass.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.dream.feedback.DreamFeedbackViewMode;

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
 * Binds DreamFeedbackViewMode to activity_dream_feedback: dreamContent two-way on the text box,
 * voiceClick on the microphone and submitClick on the button. The included white toolbar gets the
 * toolbarViewModel.
 */
public class ActivityDreamFeedbackBindingImpl extends ActivityDreamFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, three tagged views and slot 4 for the toolbar included in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white_layout"},
            new int[] {4},
            new int[] {R.layout.toolbar_white_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewModel.dreamContent
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            DreamFeedbackViewMode viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelDreamContent = viewModel.dreamContent;
                if (viewModelDreamContent != null) {
                    // set fires slot 1's listener, which sets 0x2 and leads to setText on the same
                    // box; TextViewBindingAdapter.setText skips text that is unchanged, so the
                    // round trip stops there.
                    viewModelDreamContent.set(text);
                }
            }
        }
    };

    public ActivityDreamFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views and the toolbar include into a 5-entry array that
        // the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDreamFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: the toolbar (0) and viewModel.dreamContent (1).
        super(bindingComponent, root, 2
            , (ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding) bindings[4]
            );
        // Indices 0 to 3 match the view tags in the layout; index 4 is the toolbar include
        // declared in sIncludes.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the lookup tags after mapping leaves each view's tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Makes the toolbar a child binding, so executeBindingsOn runs it inside this binding's
        // pass.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first full bind, which also installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 instead of ORing: it passes every mask in executeBindings, so all
                // values are reread and the watcher is attached.
                mDirtyFlags = 0x8L;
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
        // A change to the toolbar alone still counts as pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false tells the caller this layout declares no variable with that id.
        boolean variableSet = true;
        // 5 is the id of the "viewModel" variable
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.activity.dream.feedback.DreamFeedbackViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.dream.feedback.DreamFeedbackViewMode ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // With dirtyFlags 0x4, 0x4 & 0xe and 0x4 & 0xc are both nonzero, but 0x4 & 0x8 = 0, so
            // a new view model rereads text and commands without attaching a second watcher.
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
        // Slot numbers are the ones passed to updateRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDreamContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding Toolbar, int fieldId) {
        // Only field id 0 sets the flag; returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDreamContent(androidx.databinding.ObservableField<java.lang.String> ViewModelDreamContent, int fieldId) {
        // ObservableField.set reports field id 0, so each new dreamContent sets 0x2; 0x2 & 0xe =
        // 0x2 but 0x2 & 0xc = 0, so only the text is redone.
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
        // Copying and clearing under the lock means a change during the pass sets fresh bits for
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelDreamContent = null;
        java.lang.String viewModelDreamContentGet = null;
        command.ReplyCommand<java.lang.Void> viewModelVoiceClick = null;
        command.ReplyCommand<java.lang.Void> viewModelSubmitClick = null;
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
        // mViewModel is read once into a local so the whole pass works on one view model.
        ai.fw.oneiromancy.ui.activity.dream.feedback.DreamFeedbackViewMode viewModel = mViewModel;

        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dreamContent
                        viewModelDreamContent = viewModel.dreamContent;
                    }
                    // Moves the slot 1 listener to the current dreamContent; with no view model
                    // the field is null and the old listener is removed.
                    updateRegistration(1, viewModelDreamContent);


                    if (viewModelDreamContent != null) {
                        // read viewModel.dreamContent.get()
                        viewModelDreamContentGet = viewModelDreamContent.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voiceClick
                        viewModelVoiceClick = viewModel.voiceClick;
                        // read viewModel.submitClick
                        viewModelSubmitClick = viewModel.submitClick;
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model or dreamContent leaves the value passed to setText null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDreamContentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The text watcher is attached once, on the full invalidation only.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        // With a null view model both click commands and the toolbar view model are bound as null.
        if ((dirtyFlags & 0xcL) != 0) {

            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView2, viewModelVoiceClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView3, viewModelSubmitClick, false, null);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's own pending bindings last, after its view model was assigned above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.dreamContent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
