/*
 * Connects the fragment_center layout to a CenterViewModel. Five observable fields (mobile, isVip,
 * nick, vipPeriod, vipBtnStr) fill text views, an image's selected state and a button label, while
 * the plain fields honorClick and vipClick become click handlers. Each source owns one bit in
 * mDirtyFlags, as listed in the flag mapping at the end, with 0x20 for a new view model and 0x40
 * for a full refresh. Changes only set bits and ask for a rebind. executeBindings clears the bits
 * under lock, rereads just the flagged sources, re-registers their listeners and updates only the
 * views they feed.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import command.ReplyCommand;

import bindingadapter.ViewBindingAdapters;

public class FragmentCenterBindingImpl extends FragmentCenterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for views without binding expressions, mapped to slots 9 to 16 of the 17-slot
        // bindings array; the five row_ entries are included setting rows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_info, 9);
        sViewsWithIds.put(R.id.row_account, 10);
        sViewsWithIds.put(R.id.row_service, 11);
        sViewsWithIds.put(R.id.row_feedback, 12);
        sViewsWithIds.put(R.id.row_us, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.c_info, 15);
        sViewsWithIds.put(R.id.profile_image, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final com.wustfly.cardviews.LinearCard mboundView8;

    public FragmentCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields watched, matching local ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.wustfly.cardviews.LinearCard) bindings[5]
            , (com.wustfly.cardviews.ImageCard) bindings[16]
            , bindings[10] != null ? ItemSettingRowBinding.bind((android.view.View) bindings[10]) : null
            , bindings[12] != null ? ItemSettingRowBinding.bind((android.view.View) bindings[12]) : null
            , bindings[9] != null ? ItemSettingRowBinding.bind((android.view.View) bindings[9]) : null
            , bindings[11] != null ? ItemSettingRowBinding.bind((android.view.View) bindings[11]) : null
            , bindings[13] != null ? ItemSettingRowBinding.bind((android.view.View) bindings[13]) : null
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[14]
            );
        this.ivMedal.setTag(null);
        this.layoutId.setTag(null);
        this.layoutVip.setTag(null);
        // Views that have bindings but no id are kept only in these private fields. mboundView3
        // shows the VIP selected state, mboundView6 the VIP period, and mboundView7 both the
        // button label and the VIP click.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.wustfly.cardviews.LinearCard) bindings[8];
        this.mboundView8.setTag(null);
        this.textUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask tested in executeBindings includes
                // 0x40, so the next pass rereads everything.
                mDirtyFlags = 0x40L;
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
        // Id 5 is the view-model variable, also reported through notifyPropertyChanged(5); any
        // other id returns false.
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.fragment.center.CenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.fragment.center.CenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every mask in executeBindings, so a new view model, even a null
            // one, refreshes all bindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 mobile, 1 isVip, 2
        // nick, 3 vipPeriod, 4 vipBtnStr. Each handler sets the bit of the same number.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVip((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNick((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVipPeriod((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVipBtnStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        // Field id 0 means the whole observable value changed; only then is a bit set and true
        // returned. The four handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVip(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNick(androidx.databinding.ObservableField<java.lang.String> ViewModelNick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipPeriod(androidx.databinding.ObservableField<java.lang.String> ViewModelVipPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipBtnStr(androidx.databinding.ObservableField<java.lang.String> ViewModelVipBtnStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
        java.lang.String viewModelVipPeriodGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVip = null;
        java.lang.Boolean viewModelIsVipGet = null;
        // safeUnbox turns a missing Boolean into false, so a null isVip value, field or view model
        // leaves mboundView3 unselected.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVipGet = false;
        ReplyCommand<Void> viewModelHonorClick = null;
        ReplyCommand<Void> viewModelVipClick = null;
        java.lang.String viewModelVipBtnStrGet = null;
        ai.fw.oneiromancy.ui.fragment.center.CenterViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVipPeriod = null;
        java.lang.String viewModelMobileGet = null;
        java.lang.String viewModelNickGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVipBtnStr = null;

        // 0x7f covers all seven bits; with none set, no values are read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each observable block tests its own bit plus 0x60. Example: if only nick changed,
            // dirty is 0x4; 0x4 & 0x61 = 0 skips mobile, while 0x4 & 0x64 = 0x4 rereads nick.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelMobile = viewModel.mobile;
                    }
                    // Registers the current mobile field as local id 0, or nothing when it is
                    // null, so its later changes reach onChangeViewModelMobile; the other blocks
                    // do the same with ids 1 to 4.
                    updateRegistration(0, viewModelMobile);


                    if (viewModelMobile != null) {
                        // read viewModel.mobile.get()
                        viewModelMobileGet = viewModelMobile.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVip
                        viewModelIsVip = viewModel.isVip;
                    }
                    updateRegistration(1, viewModelIsVip);


                    if (viewModelIsVip != null) {
                        // read viewModel.isVip.get()
                        viewModelIsVipGet = viewModelIsVip.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVip.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsVipGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVipGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nick
                        viewModelNick = viewModel.nick;
                    }
                    updateRegistration(2, viewModelNick);


                    if (viewModelNick != null) {
                        // read viewModel.nick.get()
                        viewModelNickGet = viewModelNick.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipPeriod
                        viewModelVipPeriod = viewModel.vipPeriod;
                    }
                    updateRegistration(3, viewModelVipPeriod);


                    if (viewModelVipPeriod != null) {
                        // read viewModel.vipPeriod.get()
                        viewModelVipPeriodGet = viewModelVipPeriod.get();
                    }
            }
            // vipClick and honorClick are plain fields with no listener, so they are reread only
            // when the view model changes or on a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipClick
                        viewModelVipClick = viewModel.vipClick;
                        // read viewModel.honorClick
                        viewModelHonorClick = viewModel.honorClick;
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipBtnStr
                        viewModelVipBtnStr = viewModel.vipBtnStr;
                    }
                    updateRegistration(4, viewModelVipBtnStr);


                    if (viewModelVipBtnStr != null) {
                        // read viewModel.vipBtnStr.get()
                        viewModelVipBtnStrGet = viewModelVipBtnStr.get();
                    }
            }
        }
        // View updates run only after all reads. The 0x60 mask mirrors the read block above, and
        // the VIP card and the button share the same vipClick command.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindingAdapters.bindClickCommand(this.ivMedal, viewModelHonorClick, false, null);
            ViewBindingAdapters.bindClickCommand(this.layoutVip, viewModelVipClick, false, null);
            ViewBindingAdapters.bindClickCommand(this.mboundView7, viewModelVipClick, false, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Each setText below runs under the same mask that reread its value, so a view is
            // touched only when its own source, the view model or a full refresh is flagged. A
            // null view model or field yields null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutId, viewModelMobileGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The selected state comes from the unboxed isVip flag computed above, so null counts
            // as not selected.
            ViewBindingAdapters.setSelectedState(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelIsVipGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelVipPeriodGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelVipBtnStrGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUsername, viewModelNickGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobile
        flag 1 (0x2L): viewModel.isVip
        flag 2 (0x4L): viewModel.nick
        flag 3 (0x8L): viewModel.vipPeriod
        flag 4 (0x10L): viewModel.vipBtnStr
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
