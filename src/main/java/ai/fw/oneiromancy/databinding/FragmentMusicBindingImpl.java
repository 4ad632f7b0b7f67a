/*
 * Binds the music fragment's view model to a pull-to-refresh container and its list. bindRefresh
 * receives the refresh command and the current isRefresh value, and the list gets a layout manager
 * once, on the first bind. Bit 0x1 marks an isRefresh change, 0x2 a new view model and 0x4 a full
 * bind. executeBindings takes and clears these bits under the lock, and since its mask 0x7 covers
 * all three bits, any of them reruns the refresh binding.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.viewadapter.refreshlayout.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import command.ReplyCommand;

public class FragmentMusicBindingImpl extends FragmentMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, the bindings array holds just the three bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // State
    private long mDirtyFlags = -1L;
    public FragmentMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root layout, the refresh layout and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, local id 0, is used for isRefresh.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, the only bit that also sets the list's layout
                // manager.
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
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.fragment.music.MusicFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.fragment.music.MusicFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefresh(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRefresh, int fieldId) {
        // Only a fieldId of 0 raises bit 0x1. Because mask 0x7 includes that bit, toggling
        // isRefresh in the view model reruns bindRefresh with the new value.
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
            // The bits are copied and cleared under the lock, so a change arriving during the
            // update raises a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand<java.lang.Void> viewModelOnRefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRefresh = null;
        boolean viewModelIsRefreshGet = false;
        ai.fw.oneiromancy.ui.fragment.music.MusicFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.onRefreshCommand
                viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                // read viewModel.isRefresh
                viewModelIsRefresh = viewModel.isRefresh;
            }
            // Slot 0 is re-registered on every pass, so it follows the current view model's
            // isRefresh field and drops the old one.
            updateRegistration(0, viewModelIsRefresh);


            // A null view model, field or value leaves false, so the refresh layout is told it is
            // not refreshing.
            if (viewModelIsRefresh != null) {
                // read viewModel.isRefresh.get()
                viewModelIsRefreshGet = ViewDataBinding.safeUnbox(viewModelIsRefresh.get());
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewAdapter.bindRefresh(this.mboundView1, viewModelOnRefreshCommand, viewModelIsRefreshGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This class is fully qualified because the imported ViewAdapter is the refresh-layout
            // one.
            ai.fw.oneiromancy.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rV, null);
        }
    }
}
