/*
 * Shows the playing state on a song row: when isPlaying is true the MusicBarView is visible and
 * the duration, name and user texts use the red color resource, otherwise the bar is gone and the
 * texts use their gray or black resources. setIsPlaying stores the value, sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and, if isPlaying or
 * a full refresh is pending, rewrites the visibility and all three colors together.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.libcoremodel.view.MusicBarView;
import ai.fw.oneiromancy.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMusicSongWhiteBindingImpl extends ItemMusicSongWhiteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The cover has no binding expression, so it is located by id into slot 5; the other bound
        // views fill slots 0 to 4.
        sViewsWithIds.put(R.id.iv_cover, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemMusicSongWhiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMusicSongWhiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are used, so the local field count is 0; the base order cover, bar,
        // duration, name, user maps to slots 5, 1, 4, 2, 3.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (MusicBarView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.ivPlaying.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDuration.setTag(null);
        this.tvName.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 lies inside mask 0x6, so the first pass runs with isPlaying still null: it
            // unboxes to false, the bar is GONE and the texts get the non-red colors.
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
        // Variable id 2 is music and id 1 is isPlaying; any other id returns false, and a value of
        // the wrong type fails in the cast.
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
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x6, so every call, even with an unchanged value, rewrites
            // the visibility and colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMusic(@Nullable ai.fw.libcoremodel.entity.MusicInfo Music) {
        this.mMusic = Music;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsPlaying = mIsPlaying;
        boolean isPlayingGet = false;
        // visibility of the playing indicator
        int isPlayingGetViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                    // safeUnbox turns a null Boolean into false, so an unset state renders as not
                    // playing.
                    isPlayingGet = androidx.databinding.ViewDataBinding.safeUnbox(IsPlaying);
                    if((dirtyFlags & 0x6L) != 0) {
                        if(isPlayingGet) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // The bar takes no space unless the item is playing.
                    isPlayingGetViewVISIBLEViewGONE = isPlayingGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivPlaying.setVisibility(isPlayingGetViewVISIBLEViewGONE);
            // Colors are resolved from each view's resources on every pass; when not playing the
            // name uses black_333 while duration and user use color_black_666.
            this.tvDuration.setTextColor(((isPlayingGet) ? (getColorFromResource(tvDuration, R.color.color_red_ff3030)) : (getColorFromResource(tvDuration, R.color.color_black_666))));
            this.tvName.setTextColor(((isPlayingGet) ? (getColorFromResource(tvName, R.color.color_red_ff3030)) : (getColorFromResource(tvName, R.color.black_333))));
            this.tvUser.setTextColor(((isPlayingGet) ? (getColorFromResource(tvUser, R.color.color_red_ff3030)) : (getColorFromResource(tvUser, R.color.color_black_666))));
        }
    }
    /* flag mapping
        flag 0 (0x1L): music
        flag 1 (0x2L): isPlaying
        flag 2 (0x4L): null
        flags 4, 6, 8, 10: isPlaying is true
        flags 3, 5, 7, 9: isPlaying is false
    flag mapping end*/
}
