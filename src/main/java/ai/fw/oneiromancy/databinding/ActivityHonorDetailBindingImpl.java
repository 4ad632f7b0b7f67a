/*
 * Binds an honor detail screen's views to a HonorDetailViewModel and to an included toolbar
 * binding. Setting the view model, or a change in its observed medalDesc, medalName or medalImage
 * fields, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object lock and refreshes only the views whose bits are set. The toolbar is
 * a child binding: invalidation, pending-binding checks and the lifecycle owner are all forwarded
 * to it, and its own bindings run at the end of each pass.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHonorDetailBindingImpl extends ActivityHonorDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count given to mapBindings in the constructor; the root at slot 0
        // includes toolbar_layout, whose binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {5},
            new int[] {R.layout.toolbar_layout});
        // No view is mapped by id, so every slot comes from the layout mapping alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    // Dirty Flag
    // 0x1 medalDesc, 0x2 medalName, 0x4 toolbar, 0x8 medalImage, 0x10 viewModel, 0x20 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityHonorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns six entries indexed as in sIncludes, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHonorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, which onFieldChange and the
        // updateRegistration calls share.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.ivLight.setTag(null);
        this.ivMedal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Marks this binding as the toolbar's container, so the child's rebind requests go through
        // this one.
        this.setContainedBinding(this.toolbar);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with the invalidate-all bit, which every mask in
        // executeBindings includes.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated too, so a full rebind also refreshes the included layout.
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
        // A pending toolbar binding also counts, since executeBindings ends by running it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the view model, is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.activity.honor.detail.HonorDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.honor.detail.HonorDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings, so a new view model, or null,
            // re-reads every field and re-registers the listeners.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of property 5 on this binding before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle owner as this screen.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to dirty bits: 0 medalDesc 0x1, 1 medalName 0x2, 2 toolbar 0x4, 3
        // medalImage 0x8; an unknown id returns false and nothing is marked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMedalDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMedalName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelMedalImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMedalDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelMedalDesc, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMedalName(androidx.databinding.ObservableField<java.lang.String> ViewModelMedalName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in none of the masks in executeBindings, so a toolbar change
                    // alone updates no view here; only the final executeBindingsOn(toolbar) runs.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMedalImage(androidx.databinding.ObservableField<java.lang.String> ViewModelMedalImage, int fieldId) {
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
        // Bits are taken and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMedalDescGet = null;
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
        java.lang.String viewModelMedalNameGet = null;
        ai.fw.oneiromancy.ui.activity.honor.detail.HonorDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMedalImage = null;
        java.lang.String viewModelMedalImageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMedalDesc = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMedalName = null;

        // 0x3b covers every bit except the toolbar's 0x4, so the view model is read only when one
        // of its fields, the view model itself, or invalidate-all is dirty.
        if ((dirtyFlags & 0x3bL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.medalDesc
                        viewModelMedalDesc = viewModel.medalDesc;
                    }
                    // Re-registers listener id 0 on the current field so later changes reach
                    // onChangeViewModelMedalDesc; it receives null when there is no view model.
                    updateRegistration(0, viewModelMedalDesc);

                    if (viewModelMedalDesc != null) {
                        // read viewModel.medalDesc.get()
                        viewModelMedalDescGet = viewModelMedalDesc.get();
                    }
                }
                // toolbarViewModel is a plain field, not observed, so it is read only when the
                // view model is set or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.medalName
                        viewModelMedalName = viewModel.medalName;
                    }
                    updateRegistration(1, viewModelMedalName);

                    if (viewModelMedalName != null) {
                        // read viewModel.medalName.get()
                        viewModelMedalNameGet = viewModelMedalName.get();
                    }
                }
                // Example: a medalImage change sets 0x8; 0x8 & 0x38 is nonzero while 0x8 & 0x31,
                // 0x30 and 0x32 are zero, so only this read and the two image loads run.
                if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.medalImage
                        viewModelMedalImage = viewModel.medalImage;
                    }
                    updateRegistration(3, viewModelMedalImage);

                    if (viewModelMedalImage != null) {
                        // read viewModel.medalImage.get()
                        viewModelMedalImageGet = viewModelMedalImage.get();
                    }
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Both images load the same medalImage value.
            image.ImageBindingAdapter.loadImage(this.ivLight, viewModelMedalImageGet, null, false, 0, 0);
            image.ImageBindingAdapter.loadImage(this.ivMedal, viewModelMedalImageGet, null, false, 0, 0);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMedalDescGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelMedalNameGet);
        }
        // Runs the toolbar's own pending bindings last, after its view model may have just been
        // set above.
        executeBindingsOn(toolbar);
    }
}
