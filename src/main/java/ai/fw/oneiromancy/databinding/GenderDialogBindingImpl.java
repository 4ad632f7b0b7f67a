/*
 * Binds the gender dialog to a GenderViewModel. Four click commands go to the confirm card, the
 * man and woman images and a cancel image. The observable isWomanVoice flag marks exactly one of
 * the two images as selected. Changes are tracked in a bitmask: 0x1 for the flag, 0x2 for the view
 * model and 0x4 for a full refresh. executeBindings takes and clears the mask under the lock. It
 * rereads the commands only for 0x2 or 0x4, and rereads the flag for any bit.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import command.ReplyCommand;

import com.wustfly.cardviews.ConstraintCard;

import image.ImageBindingAdapter;

import bindingadapter.ViewBindingAdapters;

public class GenderDialogBindingImpl extends GenderDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions, so mapBindings places them at indices 5 and 6.
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.layout, 6);
    }
    // views
    @NonNull
    private final ConstraintCard mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public GenderDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GenderDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping: 4 is btOpen, 3 ivMan, 2 ivWomen, 6 layout and 5 tvStatus. Index 0 is the
        // root card and 1 is the image bound to cancelClick. The 1 is the single observable slot.
        super(bindingComponent, root, 1
            , (com.wustfly.cardviews.TextCard) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.btOpen.setTag(null);
        this.ivMan.setTag(null);
        this.ivWomen.setTag(null);
        this.mboundView0 = (ConstraintCard) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the full-refresh bit, which passes both the 0x6 and the 0x7
                // checks below.
                mDirtyFlags = 0x4L;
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
        // 5 is the id of the "viewModel" variable
        if (5 == variableId) {
            // id 5 must carry a GenderViewModel or null, because anything else fails the cast.
            setViewModel((ai.fw.oneiromancy.ui.dialog.gender.GenderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.dialog.gender.GenderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isWomanVoice field registered in executeBindings.
                return onChangeViewModelIsWomanVoice((ObservableField<Boolean>) localFieldObj, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsWomanVoice(ObservableField<Boolean> ViewModelIsWomanVoice, int fieldId) {
        // Field id 0 means the field's value was set. Setting 0x1 makes the next pass reread the
        // flag but not the commands.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        ObservableField<Boolean> viewModelIsWomanVoice = null;
        ReplyCommand<java.lang.Void> viewModelWomanClick = null;
        ReplyCommand<java.lang.Void> viewModelConfirmClick = null;
        ReplyCommand<java.lang.Void> viewModelManClick = null;
        boolean notViewModelIsWomanVoice = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsWomanVoiceGet = false;
        ReplyCommand<java.lang.Void> viewModelCancelClick = null;
        ai.fw.oneiromancy.ui.dialog.gender.GenderViewModel viewModel = mViewModel;

        // The commands are plain fields and are not observed. A flag toggle gives mask 0x1, and
        // 0x1 & 0x6 is 0, so the commands are not reread.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmClick
                    viewModelConfirmClick = viewModel.confirmClick;
                    // read viewModel.womanClick
                    viewModelWomanClick = viewModel.womanClick;
                    // read viewModel.cancelClick
                    viewModelCancelClick = viewModel.cancelClick;
                    // read viewModel.manClick
                    viewModelManClick = viewModel.manClick;
                }
        }
        // 0x7 also includes the flag bit, because the selection depends on the flag's value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isWomanVoice
                    viewModelIsWomanVoice = viewModel.isWomanVoice;
                }
                // Slot 0 follows the current field. A new view model's field replaces the old
                // listener.
                updateRegistration(0, viewModelIsWomanVoice);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWomanVoice.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsWomanVoiceGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsWomanVoice != null ? viewModelIsWomanVoice.get() : null);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWomanVoice.get())
            notViewModelIsWomanVoice = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsWomanVoiceGet;
        }
        // Each view gets its command, or null when there is no view model. The last two arguments
        // are the same constants for every view.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.onClickCommand(this.btOpen, viewModelConfirmClick, false, null);
            ViewBindingAdapters.onClickCommand(this.ivMan, viewModelManClick, false, null);
            ViewBindingAdapters.onClickCommand(this.ivWomen, viewModelWomanClick, false, null);
            ViewBindingAdapters.onClickCommand(this.mboundView1, viewModelCancelClick, false, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The images get opposite states. A null field unboxes to false, so the man image is
            // selected and the woman image is not.
            ImageBindingAdapter.setSelected(this.ivMan, notViewModelIsWomanVoice);
            ImageBindingAdapter.setSelected(this.ivWomen, androidxDatabindingViewDataBindingSafeUnboxViewModelIsWomanVoiceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isWomanVoice
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
