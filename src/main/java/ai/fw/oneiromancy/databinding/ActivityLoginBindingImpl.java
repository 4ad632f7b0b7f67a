/*
 * Keeps the login screen's views in step with a LoginViewModel, in both directions. Each of the
 * model's six observable fields owns one dirty bit; a new model sets 0x40 and a full invalidation
 * sets 0x80. Setters and field callbacks only mark bits and request a rebind. executeBindings then
 * takes and clears them, re-reads only the matching fields and updates only the matching views.
 * Three inverse listeners carry edits in the phone box, the code box and the agreement box back
 * into the model. The send-code, login, register and privacy commands are bound only on a new
 * model or a full invalidation.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.login.LoginViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allen.library.SuperButton;

/**
 * Binds LoginViewModel to activity_login: phone and code two-way on the two text boxes, the
 * send-code button's text, colour and enabled state, the agreement check box two-way on isAgree,
 * and the login and agreement clicks.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: the root, seven bound views (1 to 7) and ten views found by id (8 to 17).
        sIncludes = null;
        // Each entry maps a layout id to its slot in the array that mapBindings fills. These views
        // take part in no expression and are only handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status, 8);
        sViewsWithIds.put(R.id.tv_hello, 9);
        sViewsWithIds.put(R.id.tv_welcome, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.c1, 12);
        sViewsWithIds.put(R.id.tv_phone, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.c_code, 15);
        sViewsWithIds.put(R.id.tv1, 16);
        sViewsWithIds.put(R.id.tv3, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final SuperButton mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited phone text back into viewModel.mobile
            String text = TextViewBindingAdapter.getTextString(etPhone);
            // With no model, or a null mobile field, the typed phone text is not stored anywhere.
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMobile = viewModel.mobile;
                if (viewModelMobile != null) {
                    // set raises mobile's change, flag 0x1, and the next pass writes the same text
                    // back. TextViewBindingAdapter.setText skips an unchanged text, which ends the
                    // round trip.
                    viewModelMobile.set(text);
                }
            }
        }
    };
    private InverseBindingListener ivBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the check box state back into viewModel.isAgree
            boolean checked = ivBox.isChecked();
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<Boolean> viewModelIsAgree = viewModel.isAgree;
                if (viewModelIsAgree != null) {
                    // Autoboxes the state. The rebind this causes (flag 0x8) calls
                    // CompoundButtonBindingAdapter.setChecked, which leaves a box that already
                    // matches alone.
                    viewModelIsAgree.set(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited code text back into viewModel.verificationCode
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelVerificationCode = viewModel.verificationCode;
                if (viewModelVerificationCode != null) {
                    // Same round trip as the phone box, through verificationCode and flag 0x20.
                    viewModelVerificationCode.set(text);
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 18 slots from the binding tags and the id table above. The private
        // constructor then hands them out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, ids 0 to 5 in onFieldChange. The casts follow
        // the alphabetical order of the base constructor.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (com.wustfly.cardviews.ConstraintCard) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.EditText) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[8]
            );
        // Only the views that take part in expressions get their tags cleared; the id-only views
        // are not touched here.
        this.btCode.setTag(null);
        this.etPhone.setTag(null);
        this.ivBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.allen.library.SuperButton) bindings[4];
        this.mboundView4.setTag(null);
        this.tv2.setTag(null);
        this.tv4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind through flag 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so this one bit rebinds all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // With no included binding, pending work means only a nonzero flag word.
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
            setViewModel((ai.fw.oneiromancy.ui.activity.login.LoginViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.login.LoginViewModel ViewModel) {
        // The model is stored before flag 0x40 is set. With null, every value falls back to null,
        // false or 0, and every command to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Property id 5 is the same one that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, from 0 for
        // mobile through 5 for verificationCode.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCodeButtonEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBtCodeTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsAgree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBtCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVerificationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        // Only fieldId 0, the whole-field change, marks 0x1, and returning true lets the base
        // class request the rebind. Mask 0xc1 then re-reads mobile and rewrites only the phone
        // box.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCodeButtonEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCodeButtonEnable, int fieldId) {
        // Bit 0x2 selects mask 0xc2, which re-reads the flag and calls only setEnabled on btCode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtCodeTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBtCodeTextColor, int fieldId) {
        // Bit 0x4 selects mask 0xc4. A colour change alone re-reads btCodeTextColor and calls
        // setTextColor, leaving every other view as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgree(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAgree, int fieldId) {
        // Bit 0x8 selects mask 0xc8, which covers both the isAgree read and the setChecked step.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtCodeText(androidx.databinding.ObservableField<java.lang.String> ViewModelBtCodeText, int fieldId) {
        // Bit 0x10 selects mask 0xd0, which re-reads btCodeText and sets it as btCode's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerificationCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerificationCode, int fieldId) {
        // Bit 0x20 selects mask 0xe0, which re-reads verificationCode and rewrites the code box.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change made during the pass sets new
            // bits and leads to another rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
        java.lang.String viewModelMobileGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCodeButtonEnable = null;
        // These defaults stand when the model or the field is missing: false leaves btCode
        // disabled and the agreement box unchecked.
        boolean viewModelIsCodeButtonEnableGetValue = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBtCodeTextColor = null;
        int viewModelBtCodeTextColorGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAgree = null;
        boolean viewModelIsAgreeGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtCodeText = null;
        java.lang.String viewModelBtCodeTextGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
        java.lang.String viewModelVerificationCodeGetValue = null;
        command.ReplyCommand<java.lang.Void> viewModelSendMessageCodeClick = null;
        command.ReplyCommand<java.lang.Void> viewModelLoginClick = null;
        command.ReplyCommand<java.lang.Void> viewModelRegisterClick = null;
        command.ReplyCommand<java.lang.Void> viewModelPrivacyClick = null;
        ai.fw.oneiromancy.ui.activity.login.LoginViewModel viewModel = mViewModel;

        // 0xff spans all eight bits, so any pending change enters the read phase; with flags at 0
        // nothing is done.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own flag plus 0x40 (new view model) and 0x80 (full
            // invalidation).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelMobile = viewModel.mobile;
                    }
                    // Moves local field 0's observer onto the model's current mobile field. A null
                    // field removes it, so a replaced model's fields stop causing rebinds.
                    updateRegistration(0, viewModelMobile);


                    if (viewModelMobile != null) {
                        // read viewModel.mobile.get()
                        viewModelMobileGetValue = viewModelMobile.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCodeButtonEnable
                        viewModelIsCodeButtonEnable = viewModel.isCodeButtonEnable;
                    }
                    updateRegistration(1, viewModelIsCodeButtonEnable);


                    // safeUnbox turns a null Boolean into false instead of throwing.
                    if (viewModelIsCodeButtonEnable != null) {
                        // read viewModel.isCodeButtonEnable.get()
                        viewModelIsCodeButtonEnableGetValue = safeUnbox(viewModelIsCodeButtonEnable.get());
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btCodeTextColor
                        viewModelBtCodeTextColor = viewModel.btCodeTextColor;
                    }
                    updateRegistration(2, viewModelBtCodeTextColor);


                    // A null Integer becomes 0 here.
                    if (viewModelBtCodeTextColor != null) {
                        // read viewModel.btCodeTextColor.get()
                        viewModelBtCodeTextColorGetValue = safeUnbox(viewModelBtCodeTextColor.get());
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAgree
                        viewModelIsAgree = viewModel.isAgree;
                    }
                    updateRegistration(3, viewModelIsAgree);


                    if (viewModelIsAgree != null) {
                        // read viewModel.isAgree.get()
                        viewModelIsAgreeGetValue = safeUnbox(viewModelIsAgree.get());
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btCodeText
                        viewModelBtCodeText = viewModel.btCodeText;
                    }
                    updateRegistration(4, viewModelBtCodeText);


                    if (viewModelBtCodeText != null) {
                        // read viewModel.btCodeText.get()
                        viewModelBtCodeTextGetValue = viewModelBtCodeText.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verificationCode
                        viewModelVerificationCode = viewModel.verificationCode;
                    }
                    updateRegistration(5, viewModelVerificationCode);


                    if (viewModelVerificationCode != null) {
                        // read viewModel.verificationCode.get()
                        viewModelVerificationCodeGetValue = viewModelVerificationCode.get();
                    }
            }
            // Commands are plain fields: read only for a new view model or a full invalidation.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // With no model, the four commands stay null and are still passed to
                    // onClickCommand below.
                    if (viewModel != null) {
                        // read viewModel.sendMessageCodeClick
                        viewModelSendMessageCodeClick = viewModel.sendMessageCodeClick;
                        // read viewModel.loginClick
                        viewModelLoginClick = viewModel.loginClick;
                        // read viewModel.registerClick
                        viewModelRegisterClick = viewModel.registerClick;
                        // read viewModel.privacyClick
                        viewModelPrivacyClick = viewModel.privacyClick;
                    }
            }
        }
        // Example: setting only btCodeText and isCodeButtonEnable gives dirtyFlags 0x12. Masks
        // 0xc2 and 0xd0 match, so setEnabled and setText run on btCode. Masks 0xc4, 0xc0, 0xc1,
        // 0x80, 0xc8 and 0xe0 all give 0, so those steps are skipped.
        if ((dirtyFlags & 0xc2L) != 0) {

            ((android.widget.TextView) this.btCode).setEnabled(viewModelIsCodeButtonEnableGetValue);
        }
        // setTextColor takes a packed ARGB int, so an unset colour of 0 draws fully transparent
        // text.
        if ((dirtyFlags & 0xc4L) != 0) {

            ((android.widget.TextView) this.btCode).setTextColor(viewModelBtCodeTextColorGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btCode, viewModelBtCodeTextGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Passes each command to ViewBindingAdapters.onClickCommand for its own view:
            // send-code on btCode, login on the login button, register on tv2 and privacy on tv4.
            bindingadapter.ViewBindingAdapters.onClickCommand(this.btCode, viewModelSendMessageCodeClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView4, viewModelLoginClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.tv2, viewModelRegisterClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.tv4, viewModelPrivacyClick, false, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // On the first pass the phone text is set here, before its watcher is attached below,
            // so this initial fill is not written back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelMobileGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Text and check listeners are attached once, on the full invalidation only.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ivBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, ivBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivBox, viewModelIsAgreeGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The code box follows verificationCode, and gets null when the model or the field is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVerificationCodeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobile
        flag 1 (0x2L): viewModel.isCodeButtonEnable
        flag 2 (0x4L): viewModel.btCodeTextColor
        flag 3 (0x8L): viewModel.isAgree
        flag 4 (0x10L): viewModel.btCodeText
        flag 5 (0x20L): viewModel.verificationCode
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
