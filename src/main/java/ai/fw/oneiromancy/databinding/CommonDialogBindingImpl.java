/*
 * Implements the common_dialog binding. It keeps the two button labels, the title and the content
 * text in step with four ObservableField<String> members of CommonViewModel, and wires the two
 * buttons to its click commands. Each observed field has a listener slot (0 to 3) and a dirty bit
 * (0x1 to 0x8); 0x10 marks a replaced view model and 0x20 a full invalidation. Change callbacks
 * and setters only set bits and request a rebind. executeBindings takes the bits, re-reads and
 * re-registers only the fields whose own bit or a 0x30 bit is set, then pushes the values to the
 * views.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.ui.dialog.common.CommonViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import command.ReplyCommand;

import bindingadapter.ViewBindingAdapters;

public class CommonDialogBindingImpl extends CommonDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map: all five views are reached by tag, with slot 0 as the root and slots
        // 1 to 4 as the two text views and two buttons.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout boundView0;

    public CommonDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four registration slots used in executeBindings.
        super(bindingComponent, root, 4
            , (com.allen.library.SuperButton) bindings[3]
            , (com.allen.library.SuperButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btLeft.setTag(null);
        this.btRight.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Called once all view fields exist; it overwrites the all-ones field initializer with
        // 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone lies in every mask used in executeBindings, so all texts,
                // registrations and clicks are rebound.
                mDirtyFlags = 0x20L;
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
        if (5 == variableId) {
            setViewModel((CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x10, which is also in every mask, because a new view model means each observed
            // field may be a different object.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; the return value tells the caller
        // whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLeftButtonStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRightButtonStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTileMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelContentMsg, int fieldId) {
        // 0 is the field id an ObservableField reports when its value is set; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftButtonStr(androidx.databinding.ObservableField<java.lang.String> ViewModelLeftButtonStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightButtonStr(androidx.databinding.ObservableField<java.lang.String> ViewModelRightButtonStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTileMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTileMsg, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelContentMsg = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLeftButtonStr = null;
        java.lang.String viewModelLeftButtonStrGet = null;
        ReplyCommand viewModelLeftButtonClick = null;
        java.lang.String viewModelContentMsgGet = null;
        ReplyCommand viewModelRightButtonClick = null;
        java.lang.String viewModelRightButtonStrGet = null;
        ai.fw.oneiromancy.ui.dialog.common.CommonViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTileMsg = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRightButtonStr = null;
        java.lang.String viewModelTileMsgGet = null;

        // 0x3f covers all six bits, so an empty flag set skips every step.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after contentMsg is set, dirtyFlags is 0x1. Since 0x1 & 0x31 is nonzero,
            // contentMsg is re-read and tvContent updated, while 0x1 & 0x32, 0x34, 0x38 and 0x30
            // are all zero, so the other views are left alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelContentMsg = viewModel.contentMsg;
                    }
                    // Moves slot 0's listener to the current field object, dropping the listener
                    // on any field from a previous view model; a null field leaves the slot
                    // unwatched.
                    updateRegistration(0, viewModelContentMsg);


                    if (viewModelContentMsg != null) {
                        viewModelContentMsgGet = viewModelContentMsg.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelLeftButtonStr = viewModel.leftButtonStr;
                    }
                    updateRegistration(1, viewModelLeftButtonStr);


                    if (viewModelLeftButtonStr != null) {
                        viewModelLeftButtonStrGet = viewModelLeftButtonStr.get();
                    }
            }
            // The click commands are plain members, not observed, so they are refreshed only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        viewModelLeftButtonClick = viewModel.leftButtonClick;
                        viewModelRightButtonClick = viewModel.rightButtonClick;
                    }


            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelRightButtonStr = viewModel.rightButtonStr;
                    }
                    updateRegistration(2, viewModelRightButtonStr);


                    if (viewModelRightButtonStr != null) {
                        viewModelRightButtonStrGet = viewModelRightButtonStr.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        viewModelTileMsg = viewModel.tileMsg;
                    }
                    updateRegistration(3, viewModelTileMsg);


                    if (viewModelTileMsg != null) {
                        viewModelTileMsgGet = viewModelTileMsg.get();
                    }
            }
            // All values are read first and written to views afterwards; each write uses the same
            // mask as its read, so a view is set only when its value was just read.
            if ((dirtyFlags & 0x32L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btLeft, viewModelLeftButtonStrGet);
            }
            if ((dirtyFlags & 0x30L) != 0) {

                // With a null view model, both buttons receive null commands.
                ViewBindingAdapters.onClickCommand(this.btLeft, viewModelLeftButtonClick, false, null);
                ViewBindingAdapters.onClickCommand(this.btRight, viewModelRightButtonClick, false, null);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btRight, viewModelRightButtonStrGet);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelContentMsgGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTileMsgGet);
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this value before any
     * bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contentMsg
        flag 1 (0x2L): viewModel.leftButtonStr
        flag 2 (0x4L): viewModel.rightButtonStr
        flag 3 (0x8L): viewModel.tileMsg
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
