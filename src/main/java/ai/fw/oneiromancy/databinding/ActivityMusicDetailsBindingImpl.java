/*
 * Binds a music details screen's views to a MusicDetailsViewModel. setViewModel and the
 * observable-field callbacks only set bits in mDirtyFlags under this object's lock and ask for a
 * rebind. executeBindings later takes and clears those bits in one step, re-reads only the
 * view-model fields whose bits are set, and re-registers listeners on them. It then pushes the
 * values into the cover image, the title and description texts, and the toolbar title and its
 * color. Bit 0x20 (a new view model) and bit 0x40 (full invalidation) sit in every update mask, so
 * either one refreshes every view.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.music.MusicDetailsViewModel;
import ai.fw.oneiromancy.viewadapter.recyclerview.ViewAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.ImageBindingAdapter;

public class ActivityMusicDetailsBindingImpl extends ActivityMusicDetailsBinding  {

    /**
     * No included layouts are used. sViewsWithIds maps view ids to slots 6 to 10 of the bindings
     * array that mapBindings fills; slots 0 to 5 are the views the constructor later untags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.c_title, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
    }

    /**
     * mapBindings walks the root view and fills an 11-slot array (indices 0 to 10), which the
     * private constructor then casts into typed fields.
     */
    public ActivityMusicDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMusicDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding can register on, matching
        // localFieldId 0 to 4 in onFieldChange and updateRegistration. Each cast index must line
        // up with the superclass parameter order, or construction fails with ClassCastException.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (com.wustfly.cardviews.ImageCard) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the captured views. setRootTag then links the root to this binding,
        // and invalidateAll schedules the first full bind.
        this.ivCover.setTag(null);
        this.main.setTag(null);
        this.rvSongs.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than OR-ing it in; every mask in executeBindings contains 0x40, so the
     * next pass refreshes all views, including the song list, which reacts only to this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting; it reads under the same lock that the setters
     * and callbacks use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted and routed to setViewModel; any other id returns false. An
     * object of another type passed with id 5 throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((MusicDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in all five field masks, so the next executeBindings re-reads and re-registers
     * every observable from the new model, or clears them when the model is null.
     */
    public void setViewModel(@Nullable MusicDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 cover URL, 1 title color, 2 playlist
     * title, 3 toolbar title, 4 description. A true return, given only when a bit was set, is what
     * leads to a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaylistCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelToolbarTitleColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPlaylistTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelToolbarTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change id of ObservableField, and other ids are ignored. Each
     * handler here sets the bit for its own slot: 0x1, 0x2, 0x4, 0x8 or 0x10.
     */
    private boolean onChangeViewModelPlaylistCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelPlaylistCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitleColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelToolbarTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaylistTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelPlaylistTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, so bits set while this pass runs are kept for the
     * next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null text, color 0) are what the views receive when the model or a field
        // is null.
        java.lang.String viewModelPlaylistCoverUrlGet = null;
        int viewModelToolbarTitleColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlaylistCoverUrl = null;
        java.lang.String viewModelPlaylistTitleGet = null;
        java.lang.String viewModelToolbarTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlaylistTitle = null;
        java.lang.String viewModelDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelToolbarTitleColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelToolbarTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        MusicDetailsViewModel viewModel = mViewModel;

        // 0x61 is 0x40 (invalidate), 0x20 (model) and 0x1 (cover). For example, if only the cover
        // URL changed, the flags are 0x1: 0x1 & 0x61 is non-zero, so the cover is reloaded, while
        // 0x1 & 0x62 is 0, so the color is left alone.
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.playlistCoverUrl
                    viewModelPlaylistCoverUrl = viewModel.playlistCoverUrl;
                }
                // Moves the slot 0 listener onto the current field object, or drops it when null,
                // so later set() calls on that field reach onFieldChange case 0.
                updateRegistration(0, viewModelPlaylistCoverUrl);


                if (viewModelPlaylistCoverUrl != null) {
                    // read viewModel.playlistCoverUrl.get()
                    viewModelPlaylistCoverUrlGet = viewModelPlaylistCoverUrl.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarTitleColor
                    viewModelToolbarTitleColor = viewModel.toolbarTitleColor;
                }
                updateRegistration(1, viewModelToolbarTitleColor);


                if (viewModelToolbarTitleColor != null) {
                    // read viewModel.toolbarTitleColor.get()
                    viewModelToolbarTitleColorGet = safeUnbox(viewModelToolbarTitleColor.get());
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.playlistTitle
                    viewModelPlaylistTitle = viewModel.playlistTitle;
                }
                updateRegistration(2, viewModelPlaylistTitle);


                if (viewModelPlaylistTitle != null) {
                    // read viewModel.playlistTitle.get()
                    viewModelPlaylistTitleGet = viewModelPlaylistTitle.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarTitle
                    viewModelToolbarTitle = viewModel.toolbarTitle;
                }
                updateRegistration(3, viewModelToolbarTitle);


                if (viewModelToolbarTitle != null) {
                    // read viewModel.toolbarTitle.get()
                    viewModelToolbarTitleGet = viewModelToolbarTitle.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
                updateRegistration(4, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Uses the same mask as the read above, so viewModelPlaylistCoverUrlGet is always
            // freshly read when this runs.
            ImageBindingAdapter.loadImage(this.ivCover, viewModelPlaylistCoverUrlGet, null, false, 0, 0);
        }
        // The song list is bound only on full invalidation, with null items; neither a model
        // change nor a field change reaches this call.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewAdapter.bindItems(this.rvSongs, null);
        }
        // Text and color use separate masks, so a color change (0x2) does not reset the toolbar
        // text, and the reverse holds too.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelToolbarTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.toolbarTitle.setTextColor(viewModelToolbarTitleColorGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelPlaylistTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.playlistCoverUrl
        flag 1 (0x2L): viewModel.toolbarTitleColor
        flag 2 (0x4L): viewModel.playlistTitle
        flag 3 (0x8L): viewModel.toolbarTitle
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): viewModel
    flag mapping end*/
}
