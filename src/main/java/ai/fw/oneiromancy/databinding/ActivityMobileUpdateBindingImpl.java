/*
 * Keeps the mobile-update screen's views in step with a MobileUpdateViewModel in both directions.
 * When one of the view model's ObservableFields is set, onFieldChange sets that field's bit in
 * mDirtyFlags and a rebind is requested. executeBindings then takes and clears the bits, re-reads
 * only the fields whose bits are set, and pushes their values into the views. Text typed into the
 * phone and code EditTexts flows back through the two InverseBindingListeners into
 * viewModel.mobile and viewModel.verificationCode. The included toolbar binding is invalidated,
 * checked for pending work, given the lifecycle owner and rebound together with this binding.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.mobile.MobileUpdateViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allen.library.SuperButton;

public class ActivityMobileUpdateBindingImpl extends ActivityMobileUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 9 binding slots, indices 0 to 8; the root at slot 0 contains one
        // included toolbar_layout, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {5},
            new int[] {R.layout.toolbar_layout});
        // Views that have ids but no bound expression take slots 6, 7 and 8; the constructor hands
        // them to the superclass and never binds data to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.c_code, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 2 is the verification-code EditText, two-way bound to viewModel.verificationCode and
     * given viewModel.codeListener for text changes.
     */
    @NonNull
    private final EditText mboundView2;
    /**
     * Slot 4 gets viewModel.loginMobileClick as its click command and
     * viewModel.isLoginButtonEnable as its enabled state.
     */
    @NonNull
    private final SuperButton mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited phone text back into viewModel.mobile
            String text = TextViewBindingAdapter.getTextString(etPhone);
            // mViewModel is copied into a local before the null checks; if there is no view model
            // or its mobile field is null, the typed text is not stored anywhere.
            MobileUpdateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMobile = viewModel.mobile;
                if (viewModelMobile != null) {
                    viewModelMobile.set(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited code text back into viewModel.verificationCode
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            // As with the phone field, a missing view model or verificationCode field means the
            // edit is dropped.
            MobileUpdateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelVerificationCode = viewModel.verificationCode;
                if (viewModelVerificationCode != null) {
                    viewModelVerificationCode.set(text);
                }
            }
        }
    };

    public ActivityMobileUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 9-element array, using sIncludes
        // for the toolbar and sViewsWithIds for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMobileUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching ids 0 to 6 in onFieldChange; slot 3
        // becomes btCode and slot 1 becomes etPhone.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Once mapping has used the views' layout tags to find their slots, those tags are
        // cleared.
        this.btCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.allen.library.SuperButton) bindings[4];
        this.mboundView4.setTag(null);
        // Registering the toolbar as a contained binding ties its rebinds to this binding's.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 8 (0x100) is set, but every mask tested in executeBindings includes
                // 0x100. As a result, every block runs on the next pass, including the
                // text-watcher setup, which tests nothing else.
                mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending if any bit of its own is set, or if the included
            // toolbar still has work.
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
        // Id 5 is the only variable this layout declares; for any other id the method returns
        // false, which tells the caller it was not handled.
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.activity.mobile.MobileUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.mobile.MobileUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 (0x80) appears in every view-model-dependent mask, so a new view model makes
            // the next pass re-read and re-register every field and command.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding is given the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 is mobile, 2 to 6 are
        // the other observable fields, and 1 is routed to the toolbar. Unknown ids return false
        // and set no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoginButtonEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBtCodeTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCodeButtonEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBtCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVerificationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when its whole value is set; any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests bit 0x2, so this bit only makes
                    // hasPendingBindings report true until the next pass clears it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginButtonEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoginButtonEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtCodeTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBtCodeTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCodeButtonEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCodeButtonEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtCodeText(androidx.databinding.ObservableField<java.lang.String> ViewModelBtCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerificationCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets a fresh bit for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoginButtonEnableGetValue = false;
        int viewModelBtCodeTextColorGetValue = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
        boolean viewModelIsCodeButtonEnableGetValue = false;
        java.lang.String viewModelBtCodeTextGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
        java.lang.String viewModelMobileGetValue = null;
        java.lang.String viewModelVerificationCodeGetValue = null;
        ai.fw.oneiromancy.ui.activity.mobile.MobileUpdateViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoginButtonEnable = null;
        command.ReplyCommand<java.lang.Void> viewModelLoginMobileClick = null;
        command.ReplyCommand<java.lang.String> viewModelCodeListener = null;
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
        command.ReplyCommand<java.lang.Void> viewModelSendMessageCodeClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBtCodeTextColor = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCodeButtonEnable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtCodeText = null;
        command.ReplyCommand<java.lang.String> viewModelPhoneListener = null;

        // 0x1fd covers every bit except the toolbar's 0x2, so when only the toolbar changed, no
        // view-model field is read.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x181 is mobile, viewModel and invalidate-all. For example, if only verificationCode
            // changed (0x40), then 0x40 & 0x181 is 0, so this block is skipped and etPhone keeps
            // its text.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelMobile = viewModel.mobile;
                    }
                    // Re-registers slot 0 on the current field; a null field removes the listener,
                    // so a replaced view model's old field stops marking this binding dirty.
                    updateRegistration(0, viewModelMobile);


                    if (viewModelMobile != null) {
                        // read viewModel.mobile.get()
                        viewModelMobileGetValue = viewModelMobile.get();
                    }
            }
            // The commands and toolbarViewModel are plain fields with no observer, so they are
            // re-read only when the view model is replaced or everything is invalidated (mask
            // 0x180).
            if ((dirtyFlags & 0x180L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.loginMobileClick
                        viewModelLoginMobileClick = viewModel.loginMobileClick;
                        // read viewModel.codeListener
                        viewModelCodeListener = viewModel.codeListener;
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.sendMessageCodeClick
                        viewModelSendMessageCodeClick = viewModel.sendMessageCodeClick;
                        // read viewModel.phoneListener
                        viewModelPhoneListener = viewModel.phoneListener;
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoginButtonEnable
                        viewModelIsLoginButtonEnable = viewModel.isLoginButtonEnable;
                    }
                    updateRegistration(2, viewModelIsLoginButtonEnable);


                    if (viewModelIsLoginButtonEnable != null) {
                        // read viewModel.isLoginButtonEnable.get()
                        viewModelIsLoginButtonEnableGetValue = safeUnbox(viewModelIsLoginButtonEnable.get());
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btCodeTextColor
                        viewModelBtCodeTextColor = viewModel.btCodeTextColor;
                    }
                    updateRegistration(3, viewModelBtCodeTextColor);


                    if (viewModelBtCodeTextColor != null) {
                        // read viewModel.btCodeTextColor.get()
                        viewModelBtCodeTextColorGetValue = safeUnbox(viewModelBtCodeTextColor.get());
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCodeButtonEnable
                        viewModelIsCodeButtonEnable = viewModel.isCodeButtonEnable;
                    }
                    updateRegistration(4, viewModelIsCodeButtonEnable);


                    if (viewModelIsCodeButtonEnable != null) {
                        // read viewModel.isCodeButtonEnable.get()
                        viewModelIsCodeButtonEnableGetValue = safeUnbox(viewModelIsCodeButtonEnable.get());
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btCodeText
                        viewModelBtCodeText = viewModel.btCodeText;
                    }
                    updateRegistration(5, viewModelBtCodeText);


                    if (viewModelBtCodeText != null) {
                        // read viewModel.btCodeText.get()
                        viewModelBtCodeTextGetValue = viewModelBtCodeText.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verificationCode
                        viewModelVerificationCode = viewModel.verificationCode;
                    }
                    updateRegistration(6, viewModelVerificationCode);


                    if (viewModelVerificationCode != null) {
                        // read viewModel.verificationCode.get()
                        viewModelVerificationCodeGetValue = viewModelVerificationCode.get();
                    }
            }
        }
        // Each view write is guarded by the same mask as the read that produced its value, so a
        // view is touched only when its source changed.
        if ((dirtyFlags & 0x190L) != 0) {

            ((android.widget.TextView) this.btCode).setEnabled(viewModelIsCodeButtonEnableGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            ((android.widget.TextView) this.btCode).setTextColor(viewModelBtCodeTextColorGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btCode, viewModelBtCodeTextGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // With a null view model, the locals hold null here, so null commands and a null
            // toolbar view model are passed on.
            bindingadapter.ViewBindingAdapters.bindClick(this.btCode, viewModelSendMessageCodeClick, false, null);
            edittext.EditTextListenerAdapter.bindTextChanged(this.etPhone, viewModelPhoneListener);
            edittext.EditTextListenerAdapter.bindTextChanged(this.mboundView2, viewModelCodeListener);
            bindingadapter.ViewBindingAdapters.bindClick(this.mboundView4, viewModelLoginMobileClick, false, null);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its content is unchanged,
            // which keeps the inverse listener's write-back from looping through here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelMobileGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Watchers are installed only on a full invalidation (0x100); they call the inverse
            // listeners that copy typed text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVerificationCodeGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            bindingadapter.ViewBindingAdapters.bindEnabled(this.mboundView4, viewModelIsLoginButtonEnableGetValue);
        }
        // The included toolbar is rebound after this layout's own views.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobile
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.isLoginButtonEnable
        flag 3 (0x8L): viewModel.btCodeTextColor
        flag 4 (0x10L): viewModel.isCodeButtonEnable
        flag 5 (0x20L): viewModel.btCodeText
        flag 6 (0x40L): viewModel.verificationCode
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
