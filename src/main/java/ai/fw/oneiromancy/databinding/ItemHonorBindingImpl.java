/*
 * Binds one HonorItemViewModel to a medal row: the medal image and name, the name's text color, a
 * days text, a TextCard shown only while the medal is not acquired, and a click command on the
 * root layout. Each of the five observable fields, the view model itself and a full refresh own
 * one bit of mDirtyFlags. setViewModel and the onChange handlers set bits and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock, re-registers the observables it
 * reads, and writes only the views whose bits are set.
 */
package ai.fw.oneiromancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import command.ReplyCommand;

import honor.HonorItemViewModel;

import image.ImageBindingAdapter;

import textadapter.TextColorBindingAdapter;

import bindingadapter.ViewBindingAdapters;

public class ItemHonorBindingImpl extends ItemHonorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.wustfly.cardviews.TextCard mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction on; invalidateAll
     * in the constructor then narrows it to the single refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ItemHonorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root's bound views: slot 0 the root layout,
        // 1 the image, 2 the name, 3 the card and 4 the days text, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHonorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 reserves observer slots 0 to 4, which executeBindings
        // registers through updateRegistration and onFieldChange dispatches on.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.ivImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.wustfly.cardviews.TextCard) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is contained in every mask executeBindings tests (0x61, 0x62, 0x64, 0x60,
            // 0x68, 0x70), so this one bit refreshes all views; plain assignment is enough because
            // it already covers every other bit.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false so the caller knows this
        // layout has no such variable, and a value of another type fails in the cast.
        if (5 == variableId) {
            setViewModel((HonorItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HonorItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 also sits in every mask, so a new view model, or null, makes
            // executeBindings re-read all fields and move each observer registration from the old
            // view model's fields to the new ones.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 days, 1 name,
        // 2 image, 3 name color, 4 acquired. Each handler reacts only to fieldId 0, the
        // whole-object change an ObservableField reports on set, and returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMedalDays((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelMedalName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelMedalImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelMedalNameColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeViewModelIsAcquired((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 is matched only by mask 0x61, so a new days value rewrites just the days text;
     * likewise 0x2 hits only 0x62, 0x4 only 0x64, 0x8 only 0x68 and 0x10 only 0x70 in the handlers
     * below.
     */
    private boolean onChangeViewModelMedalDays(androidx.databinding.ObservableField<java.lang.String> ViewModelMedalDays, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMedalName(androidx.databinding.ObservableField<java.lang.String> ViewModelMedalName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMedalImage(androidx.databinding.ObservableField<java.lang.String> ViewModelMedalImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMedalNameColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMedalNameColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsAcquired(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAcquired, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a change arriving
        // during this pass sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HonorItemViewModel viewModel = mViewModel;
        java.lang.String ViewModelMedalDaysGet = null;
        ReplyCommand ViewModelOnRootClickCommand = null;
        java.lang.String ViewModelMedalNameGet = null;
        java.lang.String ViewModelMedalImageGet = null;
        int ViewModelMedalNameColorGet = 0;
        // negated acquired state
        boolean ViewModelIsAcquiredGetNot = false;

        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> ViewModelMedalDays = null;
                if (viewModel != null) {
                    // read viewModel.medalDays
                    ViewModelMedalDays = viewModel.medalDays;
                }
                // Called even when the field is null: a null drops any listener held in slot 0,
                // and a new observable replaces the old one, so only the current view model's
                // field can trigger onFieldChange.
                updateRegistration(0, ViewModelMedalDays);
                if (ViewModelMedalDays != null) {
                    ViewModelMedalDaysGet = ViewModelMedalDays.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> ViewModelMedalName = null;
                if (viewModel != null) {
                    // read viewModel.medalName
                    ViewModelMedalName = viewModel.medalName;
                }
                updateRegistration(1, ViewModelMedalName);
                if (ViewModelMedalName != null) {
                    ViewModelMedalNameGet = ViewModelMedalName.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> ViewModelMedalImage = null;
                if (viewModel != null) {
                    // read viewModel.medalImage
                    ViewModelMedalImage = viewModel.medalImage;
                }
                updateRegistration(2, ViewModelMedalImage);
                if (ViewModelMedalImage != null) {
                    ViewModelMedalImageGet = ViewModelMedalImage.get();
                }
            }
            // onRootClickCommand is a plain field, not an observable, so it gets no registration
            // and is re-read only when the view model changes or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onRootClickCommand
                    ViewModelOnRootClickCommand = viewModel.onRootClickCommand;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<Integer> ViewModelMedalNameColor = null;
                if (viewModel != null) {
                    // read viewModel.medalNameColor
                    ViewModelMedalNameColor = viewModel.medalNameColor;
                }
                updateRegistration(3, ViewModelMedalNameColor);
                ViewModelMedalNameColorGet = ViewDataBinding.safeUnbox(
                        ViewModelMedalNameColor != null ? ViewModelMedalNameColor.get() : null);
            }
            // A null view model or null isAcquired value unboxes to false, so the negation is true
            // and the card is shown; for example isAcquired set to true gives false here and
            // setVisible hides the card.
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<Boolean> ViewModelIsAcquired = null;
                if (viewModel != null) {
                    // read viewModel.isAcquired
                    ViewModelIsAcquired = viewModel.isAcquired;
                }
                updateRegistration(4, ViewModelIsAcquired);
                // read !viewModel.isAcquired
                ViewModelIsAcquiredGetNot = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        ViewModelIsAcquired != null ? ViewModelIsAcquired.get() : null));
            }

        }
        if ((dirtyFlags & 0x64L) != 0) {
            ImageBindingAdapter.setImageUri(this.ivImg, ViewModelMedalImageGet, null, false, 0, 0);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapters.onClickCommand(this.mboundView0, ViewModelOnRootClickCommand, false, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView3, ViewModelIsAcquiredGetNot);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ViewModelMedalDaysGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextColorBindingAdapter.setTextColor(this.tvName, ViewModelMedalNameColorGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ViewModelMedalNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.MedalDays
        flag 1 (0x2L): ViewModel.MedalName
        flag 2 (0x4L): ViewModel.MedalImage
        flag 3 (0x8L): ViewModel.MedalNameColor
        flag 4 (0x10L): ViewModel.isAcquired
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
