/*
 * Implements the playlist song row binding: music supplies the name text, and isPlaying switches
 * the indicator's visibility and the colour of both text views between color_red_ff3030 and
 * black_333. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later swaps the bits out under the lock and updates only the views tied to those
 * bits. No observable fields are registered, so changes inside a MusicInfo are seen only when
 * setMusic is called again.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemPlaylistSongBindingImpl extends ItemPlaylistSongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPlaylistSongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the LinearLayout root, 1 is ivPlaying, 2 is tvName and 3
        // is tvDuration. That is why the casts below take indices 1, 3, 2 to match the superclass
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistSongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change callbacks, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ai.fw.libcoremodel.view.MusicBarView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.ivPlaying.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDuration.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Flags everything so that the first pass sets visibility, colours and name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-invalid bit and is part of both masks, 0x5 and 0x6.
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
        // Ids 2 and 1 are the ones that setMusic and setIsPlaying announce. Unknown ids return
        // false.
        if (2 == variableId) {
            setMusic((ai.fw.libcoremodel.entity.MusicInfo) variable);
        }
        else if (1 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMusic(@Nullable ai.fw.libcoremodel.entity.MusicInfo Music) {
        this.mMusic = Music;
        synchronized(this) {
            // Bit 0x1 feeds only mask 0x5, so a new song updates the name without touching the
            // colours.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            // Bit 0x2 feeds mask 0x6, which covers the indicator visibility and both text colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under one lock, so a setter racing with this pass
            // sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so one pass works from a consistent pair.
        ai.fw.libcoremodel.entity.MusicInfo music = mMusic;
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.Boolean isPlayingViewDataBindingSafeUnboxIsPlaying = false;
        int ivPlayingAndroidVisibilityGoneIvPlayingAndroidVisibilityVISIBLEViewDataBindingSafeUnboxIsPlaying = 0;
        int tvDurationAndroidColorColor_red_ff3030TvDurationAndroidColorBlack333 = 0;
        int tvNameAndroidColorColor_red_ff3030TvNameAndroidColorBlack333 = 0;
        java.lang.String musicMusicName = null;

        // Example: setMusic alone leaves the flags at 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6 is
        // zero, so only the name is read and set.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null music leaves the name null, which blanks tvName.
                if (music != null) {
                    // read music.music_name
                    musicMusicName = music.getMusic_name();
                }
        }
        // safeUnbox maps null to false. A null or false isPlaying gives GONE for ivPlaying and
        // black_333 for both texts; true gives VISIBLE and color_red_ff3030.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(isPlaying)
                isPlayingViewDataBindingSafeUnboxIsPlaying = ViewDataBinding.safeUnbox(isPlaying);
            if((dirtyFlags & 0x6L) != 0) {
                if(isPlayingViewDataBindingSafeUnboxIsPlaying) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read ViewDataBinding.safeUnbox(isPlaying) ? View.VISIBLE : View.GONE
                ivPlayingAndroidVisibilityGoneIvPlayingAndroidVisibilityVISIBLEViewDataBindingSafeUnboxIsPlaying = ((isPlayingViewDataBindingSafeUnboxIsPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewDataBinding.safeUnbox(isPlaying) ? @color/color_red_ff3030 : @color/black_333
                tvDurationAndroidColorColor_red_ff3030TvDurationAndroidColorBlack333 = ((isPlayingViewDataBindingSafeUnboxIsPlaying) ? (getColorFromResource(tvDuration, R.color.color_red_ff3030)) : (getColorFromResource(tvDuration, R.color.black_333)));
                // read ViewDataBinding.safeUnbox(isPlaying) ? @color/color_red_ff3030 : @color/black_333
                tvNameAndroidColorColor_red_ff3030TvNameAndroidColorBlack333 = ((isPlayingViewDataBindingSafeUnboxIsPlaying) ? (getColorFromResource(tvName, R.color.color_red_ff3030)) : (getColorFromResource(tvName, R.color.black_333)));
        }
        // tvDuration's colour is changed here, but this binding never sets its text.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivPlaying.setVisibility(ivPlayingAndroidVisibilityGoneIvPlayingAndroidVisibilityVISIBLEViewDataBindingSafeUnboxIsPlaying);
            this.tvDuration.setTextColor(tvDurationAndroidColorColor_red_ff3030TvDurationAndroidColorBlack333);
            this.tvName.setTextColor(tvNameAndroidColorColor_red_ff3030TvNameAndroidColorBlack333);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, musicMusicName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): music
        flag 1 (0x2L): isPlaying
        flag 2 (0x4L): null
        flag 3 (0x8L): ViewDataBinding.safeUnbox(isPlaying) ? @color/color_red_ff3030 : @color/black_333
        flag 4 (0x10L): ViewDataBinding.safeUnbox(isPlaying) ? @color/color_red_ff3030 : @color/black_333
        flag 5 (0x20L): ViewDataBinding.safeUnbox(isPlaying) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ViewDataBinding.safeUnbox(isPlaying) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): ViewDataBinding.safeUnbox(isPlaying) ? @color/color_red_ff3030 : @color/black_333
        flag 8 (0x100L): ViewDataBinding.safeUnbox(isPlaying) ? @color/color_red_ff3030 : @color/black_333
    flag mapping end*/
}
