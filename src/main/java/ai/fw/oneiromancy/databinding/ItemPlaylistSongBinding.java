/*
 * Declares the view handles and the two bindable variables, isPlaying and music, for the playlist
 * song row layout, plus static entry points that inflate or bind that layout. The setters are
 * abstract so that the implementing subclass stores the value, flags it dirty and requests a
 * rebind. The getters only return the stored fields. The non-deprecated overloads pass the default
 * binding component to the deprecated ones, which call ViewDataBinding with the item_playlist_song
 * layout id.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.libcoremodel.entity.MusicInfo;
import ai.fw.libcoremodel.view.MusicBarView;
import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPlaylistSongBinding extends ViewDataBinding {
    /**
     * The view handles are assigned once in the constructor, from the views the subclass maps out
     * of the layout.
     */
    @NonNull
    public final MusicBarView ivPlaying;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;
    /**
     * Null is allowed, and the implementing binding treats a null isPlaying as false.
     */
    @Bindable
    protected Boolean mIsPlaying;
    @Bindable
    protected MusicInfo mMusic;

    public ItemPlaylistSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MusicBarView ivPlaying, TextView tvDuration, TextView tvName) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlaying = ivPlaying;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
    }

    public abstract void setIsPlaying(@Nullable Boolean IsPlaying);

    @Nullable
    public Boolean getIsPlaying() {
        return mIsPlaying;
    }

    public abstract void setMusic(@Nullable MusicInfo Music);

    @Nullable
    public MusicInfo getMusic() {
        return mMusic;
    }

    @NonNull
    public static ItemPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlaylistSongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind attaches to a view that is already inflated instead of inflating a new one.
     */
    public static ItemPlaylistSongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot is forwarded unchanged, so the caller decides whether the inflated row
        // joins root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_playlist_song, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, which leaves placement to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_playlist_song, null, false, component);
    }

    @Deprecated
    public static ItemPlaylistSongBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemPlaylistSongBinding) bind(component, view, R.layout.item_playlist_song);
    }
}
