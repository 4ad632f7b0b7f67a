/*
 * Connects three click commands of a ShareViewModel to the share dialog: cancelClick goes to
 * btOpen, weiChatClick to tvChat and weiChatFriendClick to tvFriend. The dirty mask uses two bits,
 * 0x1 for a replaced view model and 0x2 for the initial pass. Both lead to the same single block
 * in executeBindings. No model field is observed, so the commands are read again only when
 * invalidateAll or setViewModel runs.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.share.ShareViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ViewBindingAdapters;

import command.ReplyCommand;

public class ShareDialogBindingImpl extends ShareDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps tv_status and layout, which have no binding expressions, to slots 4 and 5. Slots 0
        // to 3 hold the root and the three clickable views, found by their layout tags.
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.layout, 5);
    }
    // views
    @NonNull
    private final com.wustfly.cardviews.ConstraintCard mboundView0;

    public ShareDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, indices 0 to 5.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShareDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (com.wustfly.cardviews.TextCard) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.btOpen.setTag(null);
        this.mboundView0 = (com.wustfly.cardviews.ConstraintCard) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChat.setTag(null);
        this.tvFriend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough, because the single check mask 0x3 includes it.
                mDirtyFlags = 0x2L;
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
        // 5 is the id this layout uses for its viewModel variable; any other id is rejected with
        // false.
        if (5 == variableId) {
            setViewModel((ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 falls inside the 0x3 mask, so a new or null model sets all three click commands
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing was registered through updateRegistration.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setViewModel call during the pass
        // sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareViewModel ViewModel = mViewModel;
        ReplyCommand<Void> ViewModelWeiChatClick = null;
        ReplyCommand<Void> ViewModelWeiChatFriendClick = null;
        ReplyCommand<Void> ViewModelCancelClick = null;

        // With a null view model all three commands stay null, and the views are given null click
        // commands.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.weiChatClick
                    ViewModelWeiChatClick = ViewModel.weiChatClick;
                    // read ViewModel.weiChatFriendClick
                    ViewModelWeiChatFriendClick = ViewModel.weiChatFriendClick;
                    // read ViewModel.cancelClick
                    ViewModelCancelClick = ViewModel.cancelClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // btOpen is wired to cancelClick, not to a separate open command.
            ViewBindingAdapters.setClickCommandEx(this.btOpen, ViewModelCancelClick, false, null);
            ViewBindingAdapters.setClickCommandEx(this.tvChat, ViewModelWeiChatClick, false, null);
            ViewBindingAdapters.setClickCommandEx(this.tvFriend, ViewModelWeiChatFriendClick, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
