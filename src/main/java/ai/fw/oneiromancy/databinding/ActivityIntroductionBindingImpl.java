/*
 * Binds the introduction screen's views to an IntroductionViewModel and to an included toolbar
 * binding. Observable gender, nickName and birthdayDate fields fill three text views, while the
 * view model's toolbar model and three click commands are read only when the view model itself is
 * set. Changes set bits in mDirtyFlags under the object lock and request a rebind; executeBindings
 * takes and clears the bits and refreshes only the views whose masks match. The toolbar child
 * receives invalidation, the lifecycle owner and its own binding pass from this class.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityIntroductionBindingImpl extends ActivityIntroductionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the mapBindings count; the root includes toolbar_layout into slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {7},
            new int[] {R.layout.toolbar_layout});
        // The two arrow views are mapped by id into slots 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_arrow1, 8);
        sViewsWithIds.put(R.id.row_arrow, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    // Dirty Flag
    // 0x1 toolbar, 0x2 gender, 0x4 nickName, 0x8 birthdayDate, 0x10 viewModel, 0x20 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: toolbar 0, gender 1, nickName 2, birthdayDate 3. Slot 0, the
        // root, becomes main; cBirthday is slot 5, cGender 3 and tvNick 1.
        super(bindingComponent, root, 4
            , (com.wustfly.cardviews.ConstraintCard) bindings[5]
            , (com.wustfly.cardviews.ConstraintCard) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) bindings[7]
            , (com.wustfly.cardviews.ConstraintCard) bindings[1]
            );
        // Tags are cleared on the tagged views; the two arrow views, mapped by id, are skipped.
        this.cBirthday.setTag(null);
        this.cGender.setTag(null);
        this.main.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Marks this binding as the toolbar's container, so the child's rebind requests go through
        // this one.
        this.setContainedBinding(this.toolbar);
        this.tvNick.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with invalidate-all; the toolbar is invalidated too so
                // the included layout also refreshes.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in the toolbar counts as well, since executeBindings ends by running
            // it.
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
        // Id 5 is the view model; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.activity.introduction.IntroductionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.introduction.IntroductionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask of executeBindings, so a new view model re-reads all fields
            // and click commands.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id to bit: 0 toolbar 0x1, 1 gender 0x2, 2 nickName 0x4, 3 birthdayDate 0x8;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelGender((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBirthdayDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 appears in no mask in executeBindings, so a toolbar change alone updates
                    // no view here beyond the final executeBindingsOn(toolbar).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGender(androidx.databinding.ObservableField<java.lang.String> ViewModelGender, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthdayDate(androidx.databinding.ObservableField<java.lang.String> ViewModelBirthdayDate, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that lands mid-pass sets
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGenderGet = null;
        java.lang.String viewModelNickNameGet = null;
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
        java.lang.String viewModelBirthdayDateGet = null;
        command.ReplyCommand<java.lang.Void> viewModelGenderClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBirthdayDate = null;
        ai.fw.oneiromancy.ui.activity.introduction.IntroductionViewModel viewModel = mViewModel;
        command.ReplyCommand<java.lang.Void> viewModelBirthdayClick = null;
        command.ReplyCommand<java.lang.Void> viewModelNickClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGender = null;

        // 0x3e is every bit but the toolbar's 0x1.
        if ((dirtyFlags & 0x3eL) != 0) {

                // These four are plain fields, not observables, so they are read only when the
                // view model is new or all is invalidated; with a null view model they stay null
                // and null is bound below.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.genderClick
                    viewModelGenderClick = viewModel.genderClick;
                    // read viewModel.nickClick
                    viewModelNickClick = viewModel.nickClick;
                    // read viewModel.birthdayClick
                    viewModelBirthdayClick = viewModel.birthdayClick;
                }
                if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gender
                        viewModelGender = viewModel.gender;
                    }
                    // Registers listener id 1 on the current gender field so its changes reach
                    // onChangeViewModelGender; null is passed when there is no view model.
                    updateRegistration(1, viewModelGender);


                    if (viewModelGender != null) {
                        // read viewModel.gender.get()
                        viewModelGenderGet = viewModelGender.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickName
                        viewModelNickName = viewModel.nickName;
                    }
                    updateRegistration(2, viewModelNickName);


                    if (viewModelNickName != null) {
                        // read viewModel.nickName.get()
                        viewModelNickNameGet = viewModelNickName.get();
                    }
                }
                // Example: a birthdayDate change sets 0x8; 0x8 & 0x38 is nonzero while 0x8 & 0x30,
                // 0x32 and 0x34 are zero, so only this read and the mboundView6 text update run.
                if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthdayDate
                        viewModelBirthdayDate = viewModel.birthdayDate;
                    }
                    updateRegistration(3, viewModelBirthdayDate);


                    if (viewModelBirthdayDate != null) {
                        // read viewModel.birthdayDate.get()
                        viewModelBirthdayDateGet = viewModelBirthdayDate.get();
                    }
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The click commands and toolbar model share the 0x30 mask, so they are rebound
            // together only when the view model changes or all is invalidated.
            bindingadapter.ViewBindingAdapters.setClickCommand(this.cBirthday, viewModelBirthdayClick, false, null);
            bindingadapter.ViewBindingAdapters.setClickCommand(this.cGender, viewModelGenderClick, false, null);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
            bindingadapter.ViewBindingAdapters.setClickCommand(this.tvNick, viewModelNickClick, false, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGenderGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBirthdayDateGet);
        }
        // Runs the toolbar's pending bindings after its view model may have been set above.
        executeBindingsOn(toolbar);
    }
}
