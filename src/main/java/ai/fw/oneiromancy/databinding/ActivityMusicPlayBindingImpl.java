/*
 * Binds the music play screen's views to a MusicPlayViewModel and sends six click sources back to
 * it. Each observable of the view model is registered under a local field id, and a change to it
 * sets one bit in mDirtyFlags. executeBindings then copies and clears those bits, re-reads only
 * the observables whose bits are set, and pushes the values into the views. Setting a new view
 * model sets bit 0x1000, which every read block's mask includes, so all observables are re-read
 * and re-registered. The included toolbar binding is invalidated, given the lifecycle owner and
 * rebound alongside this one.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.music.play.MusicPlayViewModel;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickCallback;

import groupadapter.GroupBindingAdapter;

import image.ImageBindingAdapter;

import bindingadapter.ViewBindingAdapters;

/**
 * Also serves as the ClickCallback listener, so every clickable view funnels into
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityMusicPlayBindingImpl extends ActivityMusicPlayBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 21 slots match the count handed to mapBindings, so every bound or id-carrying view
        // gets an index in the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The root view (slot 0) includes toolbar_layout, whose binding object lands in
        // bindings[16] and is later cast to ToolbarLayoutBinding.
        sIncludes.setIncludes(
                0, new String[]{"toolbar_layout"}, new int[]{16}, new int[]{R.layout.toolbar_layout});
        // Views that have ids but no expressions are placed in slots 17 to 20 so they can still be
        // passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_album_container, 17);
        sViewsWithIds.put(R.id.view_outer_circle, 18);
        sViewsWithIds.put(R.id.iv_needle, 19);
        sViewsWithIds.put(R.id.layout_favorite, 20);
    }

    /**
     * The Group at slot 3 is shown or hidden as the inverse of showLyrics, opposite to lyricView.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    /**
     * Each callback field holds a ClickCallback whose source id matches its suffix: 1 middle
     * region, 2 favorite, 3 previous, 4 play/pause, 5 next, 6 playlist.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts at -1 (all bits set), and the constructor's invalidateAll immediately replaces it
     * with 0x2000. Bits follow the mapping at the end of the class, and every access is under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityMusicPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 21-entry array indexed by the slots
        // declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityMusicPlayBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // The 12 local fields match the ids 0 to 11 that onFieldChange handles. The array indices
        // must stay in the order of the superclass constructor's parameters, or views end up in
        // the wrong fields.
        super(bindingComponent, root, 12
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.wustfly.cardviews.ImageCard) bindings[2]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (ai.fw.libcoremodel.widget.LyricView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.SeekBar) bindings[8]
                , (ToolbarLayoutBinding) bindings[16]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[18]
        );
        // Clearing the tags used to locate bound views keeps them from being mistaken for unbound
        // layout tags later.
        this.flMiddleContainer.setTag(null);
        this.ivAlbumCover.setTag(null);
        this.ivFavorite.setTag(null);
        this.ivNext.setTag(null);
        this.ivPlayPause.setTag(null);
        this.ivPlaylist.setTag(null);
        this.ivPrevious.setTag(null);
        this.lyricView.setTag(null);
        this.main.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.seekBar.setTag(null);
        // Makes the toolbar binding a contained child of this one, so its rebinding is coordinated
        // with this binding's.
        setContainedBinding(this.toolbar);
        this.tvArtistKeyWord.setTag(null);
        this.tvArtistName.setTag(null);
        this.tvCurrentTime.setTag(null);
        this.tvSongName.setTag(null);
        this.tvTotalTime.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 6);
        // The callbacks are created before invalidateAll so that the full-invalidate pass can
        // attach them as click listeners.
        mCallback2 = new ClickCallback(this, 2);
        mCallback5 = new ClickCallback(this, 5);
        mCallback1 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 4);
        mCallback3 = new ClickCallback(this, 3);
        // Schedules the first pass, which reads every observable and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits. This is enough because every
            // read block's mask contains 0x2000 (for example 0x3001), so all observables are still
            // refreshed.
            mDirtyFlags = 0x2000L;
        }
        // The toolbar is invalidated too; otherwise a full refresh would leave its views stale.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has unhandled bits or the toolbar still has its own.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the viewModel variable, the same id notifyPropertyChanged uses in setViewModel.
        // Any other id returns false, so a caller learns the variable isn't part of this layout.
        if (5 == variableId) {
            setViewModel((MusicPlayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, and each handler sets bit 1 <<
        // id. For example, id 8 (isFavorite) sets 0x100, which the 0x3100 block in executeBindings
        // picks up.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAlbumCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelDuration((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelCurrentPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelCurrentTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelShowLyrics((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 6:
                return onChangeViewModelSongName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelKeyWord((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelIsFavorite((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelTotalTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onChangeViewModelIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelArtistName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAlbumCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAlbumCoverUrl, int fieldId) {
        // Property id 0 means the observable's value as a whole changed. Any other property id is
        // ignored and reported as unhandled by returning false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDuration(androidx.databinding.ObservableInt ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentPosition(androidx.databinding.ObservableInt ViewModelCurrentPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowLyrics(androidx.databinding.ObservableBoolean ViewModelShowLyrics, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSongName(androidx.databinding.ObservableField<java.lang.String> ViewModelSongName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelKeyWord(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyWord, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFavorite(androidx.databinding.ObservableBoolean ViewModelIsFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPlaying(androidx.databinding.ObservableBoolean ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelArtistName(androidx.databinding.ObservableField<java.lang.String> ViewModelArtistName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the toolbar binding too, so both bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock: a change that arrives while bindings run sets a
            // fresh bit for a later pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works with one view model even if
        // setViewModel runs meanwhile.
        MusicPlayViewModel viewModel = mViewModel;
        String viewModelAlbumCoverUrlGet = null;
        int viewModelDurationGet = 0;
        ToolbarViewModel viewModelToolbarViewModel = null;
        int viewModelCurrentPositionGet = 0;
        String viewModelCurrentTimeTextGet = null;
        boolean viewModelShowLyricsGet = false;
        boolean viewModelShowLyricsNot = false;
        String viewModelSongNameGet = null;
        String viewModelKeyWordGet = null;
        Drawable viewModelIsFavoriteDrawable = null;
        String viewModelTotalTimeTextGet = null;
        Drawable viewModelIsPlayingDrawable = null;
        String viewModelArtistNameGet = null;

        // The mask 0x3001 combines albumCoverUrl (0x1), viewModel (0x1000) and full invalidate
        // (0x2000). A change only to songName (0x40) skips this block.
        if ((dirtyFlags & 0x3001L) != 0) {
            ObservableField<String> viewModelAlbumCoverUrl = null;
            if (viewModel != null) {
                // read viewModel.albumCoverUrl
                viewModelAlbumCoverUrl = viewModel.albumCoverUrl;
            }
            // Registration runs even when the observable is null. This moves the change listener
            // to the current view model's field and drops the one held for a previous view model.
            updateRegistration(0, viewModelAlbumCoverUrl);
            if (viewModelAlbumCoverUrl != null) {
                // read viewModel.albumCoverUrl.get()
                viewModelAlbumCoverUrlGet = viewModelAlbumCoverUrl.get();
            }
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            ObservableInt viewModelDuration = null;
            if (viewModel != null) {
                // read viewModel.duration
                viewModelDuration = viewModel.duration;
            }
            updateRegistration(1, viewModelDuration);
            if (viewModelDuration != null) {
                // read viewModel.duration.get()
                viewModelDurationGet = viewModelDuration.get();
            }
        }
        // toolbarViewModel is a plain field, not an observable, so it is re-read only when the
        // view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x3000L) != 0) {
            if (viewModel != null) {
                // read viewModel.toolbarViewModel
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            ObservableInt viewModelCurrentPosition = null;
            if (viewModel != null) {
                // read viewModel.currentPosition
                viewModelCurrentPosition = viewModel.currentPosition;
            }
            updateRegistration(2, viewModelCurrentPosition);
            if (viewModelCurrentPosition != null) {
                // read viewModel.currentPosition.get()
                viewModelCurrentPositionGet = viewModelCurrentPosition.get();
            }
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            ObservableField<String> viewModelCurrentTimeText = null;
            if (viewModel != null) {
                // read viewModel.currentTimeText
                viewModelCurrentTimeText = viewModel.currentTimeText;
            }
            updateRegistration(3, viewModelCurrentTimeText);
            if (viewModelCurrentTimeText != null) {
                // read viewModel.currentTimeText.get()
                viewModelCurrentTimeTextGet = viewModelCurrentTimeText.get();
            }
        }
        // With a null view model, showLyricsGet stays false and its negation becomes true. The
        // Group is then shown and lyricView hidden.
        if ((dirtyFlags & 0x3010L) != 0) {
            ObservableBoolean viewModelShowLyrics = null;
            if (viewModel != null) {
                // read viewModel.showLyrics
                viewModelShowLyrics = viewModel.showLyrics;
            }
            updateRegistration(4, viewModelShowLyrics);
            if (viewModelShowLyrics != null) {
                // read viewModel.showLyrics.get()
                viewModelShowLyricsGet = viewModelShowLyrics.get();
            }
            // read !(viewModel.showLyrics.get())
            viewModelShowLyricsNot = !viewModelShowLyricsGet;
        }
        // songName uses local field 6, because id 5 belongs to the toolbar.
        if ((dirtyFlags & 0x3040L) != 0) {
            ObservableField<String> viewModelSongName = null;
            if (viewModel != null) {
                // read viewModel.songName
                viewModelSongName = viewModel.songName;
            }
            updateRegistration(6, viewModelSongName);
            if (viewModelSongName != null) {
                // read viewModel.songName.get()
                viewModelSongNameGet = viewModelSongName.get();
            }
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            ObservableField<String> viewModelKeyWord = null;
            if (viewModel != null) {
                // read viewModel.keyWord
                viewModelKeyWord = viewModel.keyWord;
            }
            updateRegistration(7, viewModelKeyWord);
            if (viewModelKeyWord != null) {
                // read viewModel.keyWord.get()
                viewModelKeyWordGet = viewModelKeyWord.get();
            }
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            ObservableBoolean viewModelIsFavorite = null;
            boolean viewModelIsFavoriteGet = false;
            if (viewModel != null) {
                // read viewModel.isFavorite
                viewModelIsFavorite = viewModel.isFavorite;
            }
            updateRegistration(8, viewModelIsFavorite);
            if (viewModelIsFavorite != null) {
                // read viewModel.isFavorite.get()
                viewModelIsFavoriteGet = viewModelIsFavorite.get();
            }
            // These extra bits lie above the mapped range and only touch the local copy, so they
            // don't carry over into mDirtyFlags.
            dirtyFlags |= viewModelIsFavoriteGet ? 0x8000L : 0x4000L;
            // read viewModel.isFavorite.get() ? ic_music_favorite_selected : ic_music_favorite_normal
            viewModelIsFavoriteDrawable = AppCompatResources.getDrawable(ivFavorite.getContext(),
                    viewModelIsFavoriteGet ? R.drawable.ic_music_favorite_selected : R.drawable.ic_music_favorite_normal);
        }
        // totalTimeText and currentTimeText arrive as ready-made strings. No formatting of
        // duration or position happens here.
        if ((dirtyFlags & 0x3200L) != 0) {
            ObservableField<String> viewModelTotalTimeText = null;
            if (viewModel != null) {
                // read viewModel.totalTimeText
                viewModelTotalTimeText = viewModel.totalTimeText;
            }
            updateRegistration(9, viewModelTotalTimeText);
            if (viewModelTotalTimeText != null) {
                // read viewModel.totalTimeText.get()
                viewModelTotalTimeTextGet = viewModelTotalTimeText.get();
            }
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            ObservableBoolean viewModelIsPlaying = null;
            boolean viewModelIsPlayingGet = false;
            if (viewModel != null) {
                // read viewModel.isPlaying
                viewModelIsPlaying = viewModel.isPlaying;
            }
            updateRegistration(10, viewModelIsPlaying);
            if (viewModelIsPlaying != null) {
                // read viewModel.isPlaying.get()
                viewModelIsPlayingGet = viewModelIsPlaying.get();
            }
            // Same pattern as isFavorite: true selects the pause icon and false (including a null
            // view model) selects the play icon.
            dirtyFlags |= viewModelIsPlayingGet ? 0x20000L : 0x10000L;
            // read viewModel.isPlaying.get() ? ic_music_pause : ic_music_play
            viewModelIsPlayingDrawable = AppCompatResources.getDrawable(ivPlayPause.getContext(),
                    viewModelIsPlayingGet ? R.drawable.ic_music_pause : R.drawable.ic_music_play);
        }
        // artistName is field 11, the highest local id, matching the localFieldCount of 12.
        if ((dirtyFlags & 0x3800L) != 0) {
            ObservableField<String> viewModelArtistName = null;
            if (viewModel != null) {
                // read viewModel.artistName
                viewModelArtistName = viewModel.artistName;
            }
            updateRegistration(11, viewModelArtistName);
            if (viewModelArtistName != null) {
                // read viewModel.artistName.get()
                viewModelArtistNameGet = viewModelArtistName.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // Listeners are attached only on a full invalidate, because the callback objects are
            // final and never change.
            this.flMiddleContainer.setOnClickListener(mCallback1);
            this.ivFavorite.setOnClickListener(mCallback2);
            this.ivNext.setOnClickListener(mCallback5);
            this.ivPlayPause.setOnClickListener(mCallback4);
            this.ivPlaylist.setOnClickListener(mCallback6);
            this.ivPrevious.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // A null URL (no view model or an empty field) is still passed on, so the loader
            // decides what the cover shows then.
            ImageBindingAdapter.loadImage(this.ivAlbumCover, viewModelAlbumCoverUrlGet, null, false, 0, 0);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivFavorite, viewModelIsFavoriteDrawable);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPlayPause, viewModelIsPlayingDrawable);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            ViewBindingAdapters.setVisible(this.lyricView, viewModelShowLyricsGet);
            // The two views get opposite values, so exactly one of lyricView and the Group is
            // visible.
            GroupBindingAdapter.setVisible(this.mboundView3, viewModelShowLyricsNot);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // The max is applied before the progress, because SeekBar clamps progress to its max.
            // For example, with an old max of 100, a position of 120000 would become 100 if set
            // before a duration of 240000.
            this.seekBar.setMax(viewModelDurationGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelCurrentPositionGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Hands the toolbar's own view model to the included binding, which is flushed just
            // below.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.tvArtistKeyWord, viewModelKeyWordGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.tvArtistName, viewModelArtistNameGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.tvCurrentTime, viewModelCurrentTimeTextGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.tvSongName, viewModelSongNameGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalTime, viewModelTotalTimeTextGet);
        }
        // Runs the toolbar's pending bindings after its view model has been assigned, so it binds
        // against the new value.
        executeBindingsOn(toolbar);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MusicPlayViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId comes from the ClickCallback's constructor argument. Every case does nothing
        // when viewModel is null, so clicks before setViewModel are dropped.
        switch(sourceId) {
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 6 is ivPlaylist (mCallback6).
                    viewModel.onPlaylistClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 2 is ivFavorite. The icon changes only once isFavorite changes and a
                    // rebind runs.
                    viewModel.onFavoriteClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNextClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 1 is flMiddleContainer, the middle region click.
                    viewModel.onMiddleRegionClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 4 is ivPlayPause. Its icon follows isPlaying, not this click.
                    viewModel.onPlayPauseClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPreviousClick();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable MusicPlayViewModel ViewModel) {
        // The field is stored before the bit is set, so the rebind reads the new value. Bit 0x1000
        // is in every read block's mask, so all eleven observables plus toolbarViewModel are
        // re-read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding that variable 5 changed, then schedules the pass that
        // applies it.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.albumCoverUrl
        flag 1 (0x2L): viewModel.duration
        flag 2 (0x4L): viewModel.currentPosition
        flag 3 (0x8L): viewModel.currentTimeText
        flag 4 (0x10L): viewModel.showLyrics
        flag 5 (0x20L): toolbar
        flag 6 (0x40L): viewModel.songName
        flag 7 (0x80L): viewModel.keyWord
        flag 8 (0x100L): viewModel.isFavorite
        flag 9 (0x200L): viewModel.totalTimeText
        flag 10 (0x400L): viewModel.isPlaying
        flag 11 (0x800L): viewModel.artistName
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
