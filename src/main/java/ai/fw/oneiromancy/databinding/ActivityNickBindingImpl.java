/*
 * Binds a NickViewModel to the nick-entry screen. The EditText is kept two-way in sync with
 * viewModel.nick, tv2 shows viewModel.nu, and the included toolbar binding gets
 * viewModel.toolbarViewModel. Setters and observable callbacks only raise bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes those bits under the lock, reads just the values
 * whose bits are set and writes them to the views. Text the user types travels the other way
 * through mboundView1androidTextAttrChanged into viewModel.nick, while pending state and the
 * lifecycle owner are passed on to the toolbar binding.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import command.ReplyCommand;

import edittext.EditTextListenerAdapter;

public class ActivityNickBindingImpl extends ActivityNickBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 5 slots. Slot 0, the root, includes toolbar_white_layout, and that
        // binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white_layout"},
            new int[] {3},
            new int[] {R.layout.toolbar_white_layout});
        // tv1 is found by id into slot 4; it is handed to the superclass but never written by
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * This is the inverse half of the two-way text binding: on an EditText text change it copies
     * the current text into viewModel.nick. With no view model or a null nick field, the text is
     * dropped. Setting nick fires onChangeViewModelNick, so the value comes back through
     * executeBindings as a setText on the same view.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nick.get()
            //         is viewModel.nick.set((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nick != null
            boolean viewModelNickJavaLangObjectNull = false;
            // viewModel
            ai.fw.oneiromancy.ui.activity.introduction.nick.NickViewModel viewModel = mViewModel;
            // viewModel.nick
            androidx.databinding.ObservableField<java.lang.String> viewModelNick = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNick = viewModel.nick;

                viewModelNickJavaLangObjectNull = (viewModelNick) != (null);
                if (viewModelNickJavaLangObjectNull) {




                    viewModelNick.set(((java.lang.String) (textString)));
                }
            }
        }
    };

    public ActivityNickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 5-slot array from sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields: 0 is viewModel.nick, 1 is the toolbar and 2 is
        // viewModel.nu, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        this.tv2.setTag(null);
        setRootTag(root);
        // This must come after the field assignments, because the pass it schedules reads every
        // one of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them. 0x10 is part of every
                // mask tested in executeBindings, so this one bit rebinds every view. It is also
                // the only bit that installs the text watcher.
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
        // Only variable id 5 is accepted and routed to setViewModel; any other id returns false,
        // so the caller knows it was not handled.
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.activity.introduction.nick.NickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.introduction.nick.NickViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in masks 0x1d, 0x19, 0x1c and 0x18, so a new view model re-reads nick, nu,
            // the listener and the toolbar model. It does not match the 0x10-only text-watcher
            // block, so the watcher stays as installed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNick((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelNu((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-field change (fieldId 0) marks bit 0x1 and returns true to request a rebind;
     * any other field id is ignored. The toolbar and nu handlers below follow the same rule with
     * bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelNick(androidx.databinding.ObservableField<java.lang.String> ViewModelNick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNu(androidx.databinding.ObservableField<java.lang.String> ViewModelNu, int fieldId) {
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
            // The flags are copied and zeroed in one locked step, so a change that arrives while
            // views are being written raises fresh bits and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNickGet = null;
        ai.fw.oneiromancy.ui.activity.introduction.nick.NickViewModel viewModel = mViewModel;
        ReplyCommand<java.lang.String> viewModelNickChangListener = null;
        java.lang.String viewModelNuGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNu = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNick = null;
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;

        // Example: if only nick changes, the flags are 0x1. 0x1 & 0x1d and 0x1 & 0x19 are
        // non-zero, but 0x1 & 0x1c and 0x1 & 0x18 are zero, so only the EditText text is
        // rewritten.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (viewModel != null) {
                    // read viewModel.nickChangListener
                    viewModelNickChangListener = viewModel.nickChangListener;
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nick
                            viewModelNick = viewModel.nick;
                        }
                        // This re-points slot 0 at the current nick field, moving the listener off
                        // any earlier field; a null leaves nothing observed. Slot 2 does the same
                        // with nu below.
                        updateRegistration(0, viewModelNick);


                        if (viewModelNick != null) {
                            // read viewModel.nick.get()
                            viewModelNickGet = viewModelNick.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nu
                            viewModelNu = viewModel.nu;
                        }
                        updateRegistration(2, viewModelNu);


                        if (viewModelNu != null) {
                            // read viewModel.nu.get()
                            viewModelNuGet = viewModelNu.get();
                        }
                }
        }
        // nickChangListener is read in the block above but only applied here, when the view model
        // itself changed or on a full rebind. A null listener or toolbar model is passed on as is.
        if ((dirtyFlags & 0x18L) != 0) {

            if (viewModel != null) {
                // read viewModel.toolbarViewModel
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }


            EditTextListenerAdapter.setListener(this.mboundView1, (ReplyCommand)viewModelNickChangListener);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNickGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // All three plain callbacks are null, so the watcher only reports text changes to the
            // inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, viewModelNuGet);
        }
        executeBindingsOn(toolbar);
    }
    /**
     * Every bit starts set; the constructor's invalidateAll then narrows this to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nick
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.nu
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
