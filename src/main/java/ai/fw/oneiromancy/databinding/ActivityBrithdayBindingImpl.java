/*
 * Binds the birthday screen's views to a BirthdayViewModel and keeps them in step with it. Changes
 * to observables come in through onFieldChange, which sets one bit in mDirtyFlags and returns
 * true. setViewModel and invalidateAll set bits of their own, and executeBindings later takes and
 * clears the whole mask under the lock, then updates only the views whose mask bits are set. Text
 * typed into etPhone flows back into viewModel.nick through etPhoneTextAttrChanged. The included
 * toolbar layout is invalidated, given its own view model and executed together with this binding.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.welcome.birthday.BirthdayViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import command.ReplyCommand;

import edittext.EditTextListenerAdapter;

import image.ImageBindingAdapter;

import bindingadapter.ViewBindingAdapters;

public class ActivityBrithdayBindingImpl extends ActivityBrithdayBinding  {

    /**
     * Describes the one include under the root view: slot 6 of the 10-slot binding array is filled
     * from toolbar_white_layout, and its binding becomes the toolbar field.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of three views to slots 7, 8 and 9 so mapBindings can locate them;
     * executeBindings never writes to these views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white_layout"},
            new int[] {6},
            new int[] {R.layout.toolbar_white_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_gender, 7);
        sViewsWithIds.put(R.id.tv_birthday, 8);
        sViewsWithIds.put(R.id.tv_nick, 9);
    }
    // Writes the edited text of etPhone back into viewModel.nick
    private InverseBindingListener etPhoneTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nick.get()
            //         is viewModel.nick.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nick
            androidx.databinding.ObservableField<java.lang.String> viewModelNick = null;
            // viewModel
            BirthdayViewModel viewModel = mViewModel;
            // viewModel.nick != null
            boolean viewModelNickJavaLangObjectNull = false;

            // If viewModel or its nick field is null, the typed text is dropped instead of
            // throwing, so typing before setViewModel has no effect.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNick = viewModel.nick;

                viewModelNickJavaLangObjectNull = (viewModelNick) != (null);
                if (viewModelNickJavaLangObjectNull) {

                    viewModelNick.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Root view from slot 0 and the SuperButton from slot 5, which executeBindings wires to
     * viewModel.nextClick.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.allen.library.SuperButton mboundView5;
    /**
     * One bit per source of change: 0x1 toolbar, 0x2 birthdayDate, 0x4 isWoManEnable, 0x8 nick,
     * 0x10 the viewModel variable, 0x20 full invalidation. It starts at -1, but the constructor's
     * invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityBrithdayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the ten views into an array (slot 0 the root, 6 the include, 7 to 9 by id) and
        // hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBrithdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count: slot 0 is the toolbar binding and slots 1 to 3 are
        // the birthdayDate, isWoManEnable and nick observables, matching the cases in
        // onFieldChange and the ids given to updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.wustfly.cardviews.TextCard) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find these views, now that each one is held in
        // a field.
        this.etPhone.setTag(null);
        this.ivMan.setTag(null);
        this.ivWomen.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.allen.library.SuperButton) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the included toolbar binding as a child so it takes part in this binding's
        // rebinds.
        setContainedBinding(this.toolbar);
        this.tvBrDate.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x20 alone passes every mask tested in
                // executeBindings, so keeping the other bits would change nothing.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included toolbar counts too, even when this binding's own mask is
        // clear.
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
            setViewModel((ai.fw.oneiromancy.ui.activity.welcome.birthday.BirthdayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.welcome.birthday.BirthdayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask except 0x20, so a new view model rereads all of its fields
            // and commands but does not reinstall the text watcher.
            mDirtyFlags |= 0x10L;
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
        // localFieldId is the slot the changed object was registered under; true asks for a
        // rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelBirthdayDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsWoManEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNick((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding Toolbar, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the toolbar dirty; any other
        // fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthdayDate(androidx.databinding.ObservableField<java.lang.String> ViewModelBirthdayDate, int fieldId) {
        // ObservableField.set notifies with fieldId 0, so each set of birthdayDate raises bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWoManEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsWoManEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNick(androidx.databinding.ObservableField<java.lang.String> ViewModelNick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots the flags and clears them under the lock; a change that arrives while the
        // views are being written sets fresh bits and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNickGet = null;
        java.lang.String viewModelBirthdayDateGet = null;
        // These locals keep their null or false defaults when viewModel or a field is null, so the
        // views are then given null text, null commands or a false selection.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsWoManEnableGet = false;
        ReplyCommand<Void> viewModelManClick = null;
        ReplyCommand<Void> viewModelBirthdayClick = null;
        ai.fw.oneiromancy.ui.activity.welcome.birthday.BirthdayViewModel viewModel = mViewModel;
        ReplyCommand<Void> viewModelWomanClick = null;
        java.lang.Boolean viewModelIsWoManEnableGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsWoManEnableGetNot = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelNick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsWoManEnable = null;
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsWoManEnableGet1 = false;
        ReplyCommand<Void> viewModelNextClick = null;
        ReplyCommand<String> viewModelNickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBirthdayDate = null;

        // Commands and the toolbar view model are read as plain fields, not observables, so they
        // are reread only when the view model changes or everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextClick
                    viewModelNextClick = viewModel.nextClick;
                    // read viewModel.nickListener
                    viewModelNickListener = viewModel.nickListener;
                    // read viewModel.manClick
                    viewModelManClick = viewModel.manClick;
                    // read viewModel.womanClick
                    viewModelWomanClick = viewModel.womanClick;
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.birthdayClick
                    viewModelBirthdayClick = viewModel.birthdayClick;
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.birthdayDate
                    viewModelBirthdayDate = viewModel.birthdayDate;
                }
                // Listens to the current birthdayDate under slot 1 in place of any earlier one;
                // with a null viewModel it passes null and listens to nothing.
                updateRegistration(1, viewModelBirthdayDate);

                if (viewModelBirthdayDate != null) {
                    // read viewModel.birthdayDate.get()
                    viewModelBirthdayDateGet = viewModelBirthdayDate.get();
                }
        }
        // Runs when isWoManEnable fires (0x4) or the view model changes; both selection flags come
        // from this single read.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isWoManEnable
                    viewModelIsWoManEnable = viewModel.isWoManEnable;
                }
                // Listens to the current isWoManEnable under slot 2 in place of any earlier one.
                updateRegistration(2, viewModelIsWoManEnable);

                if (viewModelIsWoManEnable != null) {
                    // read viewModel.isWoManEnable.get()
                    viewModelIsWoManEnableGet = viewModelIsWoManEnable.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWoManEnable.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsWoManEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsWoManEnableGet);
                // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWoManEnable.get()))
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsWoManEnableGetNot = !(androidxDatabindingViewDataBindingSafeUnboxViewModelIsWoManEnableGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWoManEnable.get())))
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsWoManEnableGet1 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelIsWoManEnableGetNot));
            }
            // Example: nick.set("Ann") raises only 0x8, so only this block and the etPhone setText
            // further down run; none of the click wiring does.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nick
                        viewModelNick = viewModel.nick;
                    }
                    // Listens to the current nick under slot 3 in place of any earlier one.
                    updateRegistration(3, viewModelNick);

                    if (viewModelNick != null) {
                        // read viewModel.nick.get()
                        viewModelNickGet = viewModelNick.get();
                    }
            }
        // Click commands go to ivMan, ivWomen, the SuperButton and tvBrDate; the trailing false
        // and null arguments are passed to ViewBindingAdapters unchanged.
        if ((dirtyFlags & 0x30L) != 0) {
            EditTextListenerAdapter.setListener(this.etPhone, viewModelNickListener);
            ViewBindingAdapters.setOnClickCommand(this.ivMan, viewModelManClick, false, null);
            ViewBindingAdapters.setOnClickCommand(this.ivWomen, viewModelWomanClick, false, null);
            ViewBindingAdapters.setOnClickCommand(this.mboundView5, viewModelNextClick, false, null);
            // Hands the toolbar its view model; the include applies it when executeBindingsOn runs
            // at the end of this method.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
            ViewBindingAdapters.setOnClickCommand(this.tvBrDate, viewModelBirthdayClick, false, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is already equal,
            // which stops the inverse listener from bouncing the same value back and forth.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelNickGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The inverse listener object never changes, so the watcher is installed only on full
            // invalidation (0x20) and not on each view model swap.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // ivMan gets the negated value and ivWomen the unboxed one, so their flags are always
            // opposite; a null isWoManEnable unboxes to false, which gives ivWomen false and ivMan
            // true.
            ImageBindingAdapter.setSelected(this.ivMan, androidxDatabindingViewDataBindingSafeUnboxViewModelIsWoManEnableGet1);
            ImageBindingAdapter.setSelected(this.ivWomen, androidxDatabindingViewDataBindingSafeUnboxViewModelIsWoManEnableGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Birthday text is rewritten only when birthdayDate fires or the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrDate, viewModelBirthdayDateGet);
        }
        // Runs the included toolbar's own pending bindings after its view model was set above.
        executeBindingsOn(toolbar);
    }
}
