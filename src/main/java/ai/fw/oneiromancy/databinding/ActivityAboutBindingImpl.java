/*
 * Keeps one dirty bit per source: 0x1 for the toolbar binding, 0x2 to 0x10 for the four observable
 * fields, 0x20 for a new view model and 0x40 for full invalidation. Field listeners and
 * setViewModel OR bits in. executeBindings takes and clears them under the lock and re-reads only
 * the sources whose masks match. It re-registers the observables it reads, pushes the values into
 * the views, then runs the toolbar's own bindings. invalidateAll and setLifecycleOwner are passed
 * on to the toolbar binding, so both refresh together.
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
 * Binds AboutViewModel to activity_about: the version, ICP and company texts, the "new version"
 * badge and the six clickable rows. The included white toolbar gets the toolbarViewModel.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root, ten tagged views, and slot 11 for the toolbar included in the
        // root.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 0, the root, contains the toolbar_white_layout include, whose binding is stored in
        // slot 11.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white_layout"},
            new int[] {11},
            new int[] {R.layout.toolbar_white_layout});
        // No view is looked up by id alone; each view used here is found by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 12 slots; slot 11 receives the toolbar binding instead of a plain
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields: the toolbar (0) and the four observable texts and flags (1 to 4).
        super(bindingComponent, root, 5
            , (ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Registers the toolbar binding as local field 0, so changes inside it reach onFieldChange
        // under that id.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x40. Every mask in executeBindings (0x62, 0x64, 0x68, 0x70, 0x60,
                // 0x7e) includes 0x40, so each value is read and bound again.
                mDirtyFlags = 0x40L;
        }
        // The toolbar binding keeps its own dirty flags, so it has to be invalidated separately.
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
        // Bindings are pending if either this binding or the included toolbar still has work to
        // do.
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
            setViewModel((ai.fw.oneiromancy.ui.activity.about.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.about.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also in every mask, so a new view model refreshes the texts, the badge, the
            // commands and the toolbar view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding, so both observe with one lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or setContainedBinding; any other
        // id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsUpdateVersion((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIcp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks this source dirty and reports a change; any other property id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelAppVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the other handlers, here setting 0x4 so the badge visibility is read again.
     */
    private boolean onChangeViewModelIsUpdateVersion(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsUpdateVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompany(androidx.databinding.ObservableField<java.lang.String> ViewModelCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcp(androidx.databinding.ObservableField<java.lang.String> ViewModelIcp, int fieldId) {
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
        androidx.databinding.ObservableField<java.lang.String> viewModelAppVersion = null;
        java.lang.String viewModelAppVersionGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsUpdateVersion = null;
        boolean viewModelIsUpdateVersionGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCompany = null;
        java.lang.String viewModelCompanyGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIcp = null;
        java.lang.String viewModelIcpGet = null;
        command.ReplyCommand<java.lang.Void> viewModelVersionClick = null;
        command.ReplyCommand<java.lang.Void> viewModelRegisterClick = null;
        command.ReplyCommand<java.lang.Void> viewModelPrivacyClick = null;
        command.ReplyCommand<java.lang.Void> viewModelTelephoneClick = null;
        command.ReplyCommand<java.lang.Void> viewModelTouchClick = null;
        command.ReplyCommand<java.lang.Void> viewModelAiModelClick = null;
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
        ai.fw.oneiromancy.ui.activity.about.AboutViewModel viewModel = mViewModel;

        // 0x7e is every flag except 0x1 (toolbar): a change inside the toolbar reads nothing here.
        if ((dirtyFlags & 0x7eL) != 0) {


            // Example: appVersion.set on the current field fires local field 1,
            // onChangeViewModelAppVersion sets 0x2, and 0x2 & 0x62 lets only this block and the
            // version text run.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appVersion
                        viewModelAppVersion = viewModel.appVersion;
                    }
                    // Runs on every pass through this block. It moves the listener for slot 1 to
                    // the current field, so a field from a replaced view model stops triggering
                    // rebinds; a null field leaves the slot unwatched.
                    updateRegistration(1, viewModelAppVersion);


                    // If the view model or the field is null, the value stays null and the version
                    // text is set to null.
                    if (viewModelAppVersion != null) {
                        // read viewModel.appVersion.get()
                        viewModelAppVersionGet = viewModelAppVersion.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUpdateVersion
                        viewModelIsUpdateVersion = viewModel.isUpdateVersion;
                    }
                    updateRegistration(2, viewModelIsUpdateVersion);


                    if (viewModelIsUpdateVersion != null) {
                        // read viewModel.isUpdateVersion.get()
                        viewModelIsUpdateVersionGet = safeUnbox(viewModelIsUpdateVersion.get());
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.company
                        viewModelCompany = viewModel.company;
                    }
                    updateRegistration(3, viewModelCompany);


                    if (viewModelCompany != null) {
                        // read viewModel.company.get()
                        viewModelCompanyGet = viewModelCompany.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icp
                        viewModelIcp = viewModel.icp;
                    }
                    // Same re-registration as slot 1, for the icp field in slot 4.
                    updateRegistration(4, viewModelIcp);


                    if (viewModelIcp != null) {
                        // read viewModel.icp.get()
                        viewModelIcpGet = viewModelIcp.get();
                    }
            }
            // Commands and the toolbar view model are plain fields: read only for a new view model
            // or a full invalidation.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.versionClick
                        viewModelVersionClick = viewModel.versionClick;
                        // read viewModel.registerClick
                        viewModelRegisterClick = viewModel.registerClick;
                        // read viewModel.privacyClick
                        viewModelPrivacyClick = viewModel.privacyClick;
                        // read viewModel.telephoneClick
                        viewModelTelephoneClick = viewModel.telephoneClick;
                        // read viewModel.touchClick
                        viewModelTouchClick = viewModel.touchClick;
                        // read viewModel.aiModelClick
                        viewModelAiModelClick = viewModel.aiModelClick;
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
        }
        // Each view update uses the same mask as the read that produced its value, so a view
        // changes only when its source was read in this pass.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAppVersionGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelIcpGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The false and null arguments are the same for all six rows; each row gets the
            // command read in this pass, or null without a view model.
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView2, viewModelVersionClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView4, viewModelRegisterClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView5, viewModelPrivacyClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView6, viewModelTelephoneClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView7, viewModelTouchClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView8, viewModelAiModelClick, false, null);
            // Hands the included toolbar the view model's toolbarViewModel, or null when there is
            // no view model.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            bindingadapter.ViewBindingAdapters.setVisible(this.mboundView3, viewModelIsUpdateVersionGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCompanyGet);
        }
        // Runs the toolbar's pending bindings straight after this binding's own, so a toolbar view
        // model set above is shown in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.appVersion
        flag 2 (0x4L): viewModel.isUpdateVersion
        flag 3 (0x8L): viewModel.company
        flag 4 (0x10L): viewModel.icp
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
