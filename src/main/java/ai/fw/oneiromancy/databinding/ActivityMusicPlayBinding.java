/*
 * Holds typed references to the views of the activity_music_play layout, plus a bindable
 * MusicPlayViewModel slot whose setter subclasses provide. All static inflate and bind methods end
 * in ViewDataBinding's inflateInternal or bind with that layout id, using the default component
 * when none is given. Callers get back the concrete binding for the layout, typed as this class.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.libcoremodel.widget.LyricView;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.music.play.MusicPlayViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wustfly.cardviews.ImageCard;

public abstract class ActivityMusicPlayBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout flAlbumContainer;
    @NonNull
    public final ConstraintLayout flMiddleContainer;
    @NonNull
    public final ImageCard ivAlbumCover;
    @NonNull
    public final ImageView ivFavorite;
    @NonNull
    public final ImageView ivNeedle;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivPlayPause;
    @NonNull
    public final ImageView ivPlaylist;
    @NonNull
    public final ImageView ivPrevious;
    @NonNull
    public final ConstraintLayout layoutFavorite;
    @NonNull
    public final LyricView lyricView;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final SeekBar seekBar;
    /**
     * A nested binding for an included layout, not a plain view, so the toolbar's own views are
     * reached through it.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final TextView tvArtistKeyWord;
    @NonNull
    public final TextView tvArtistName;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvSongName;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final View viewOuterCircle;

    /**
     * Stays null until a subclass's setViewModel stores a model; getViewModel returns it as
     * stored.
     */
    @Bindable
    protected MusicPlayViewModel mViewModel;

    /**
     * _localFieldCount sizes the superclass's table of observable registrations. Each view
     * argument is stored unchanged in its final field, so callers must pass the views in the
     * declared order.
     */
    public ActivityMusicPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout flAlbumContainer, ConstraintLayout flMiddleContainer, ImageCard ivAlbumCover, ImageView ivFavorite, ImageView ivNeedle, ImageView ivNext, ImageView ivPlayPause, ImageView ivPlaylist, ImageView ivPrevious, ConstraintLayout layoutFavorite, LyricView lyricView, ConstraintLayout main, SeekBar seekBar, ToolbarLayoutBinding toolbar, TextView tvArtistKeyWord, TextView tvArtistName, TextView tvCurrentTime, TextView tvSongName, TextView tvTotalTime, View viewOuterCircle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAlbumContainer = flAlbumContainer;
        this.flMiddleContainer = flMiddleContainer;
        this.ivAlbumCover = ivAlbumCover;
        this.ivFavorite = ivFavorite;
        this.ivNeedle = ivNeedle;
        this.ivNext = ivNext;
        this.ivPlayPause = ivPlayPause;
        this.ivPlaylist = ivPlaylist;
        this.ivPrevious = ivPrevious;
        this.layoutFavorite = layoutFavorite;
        this.lyricView = lyricView;
        this.main = main;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.tvArtistKeyWord = tvArtistKeyWord;
        this.tvArtistName = tvArtistName;
        this.tvCurrentTime = tvCurrentTime;
        this.tvSongName = tvSongName;
        this.tvTotalTime = tvTotalTime;
        this.viewOuterCircle = viewOuterCircle;
    }

    /**
     * Implementations store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable MusicPlayViewModel viewModel);

    @Nullable
    public MusicPlayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the default component; when attachToRoot is true, the inflated root is added to root.
     */
    @NonNull
    public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the layout root's layout params are not resolved against any
     * container.
     */
    @NonNull
    public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view already inflated from activity_music_play, and uses the default component.
     */
    public static ActivityMusicPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as an Object.
     */
    @Deprecated
    @NonNull
    public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMusicPlayBinding>inflateInternal(inflater, R.layout.activity_music_play, root, attachToRoot, component);
    }

    /**
     * Receives the DataBindingComponent instance as an Object.
     */
    @Deprecated
    @NonNull
    public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityMusicPlayBinding>inflateInternal(inflater, R.layout.activity_music_play, null, false, component);
    }

    /**
     * Receives the DataBindingComponent instance as an Object.
     */
    @Deprecated
    public static ActivityMusicPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for this view belongs to this class.
        return (ActivityMusicPlayBinding)bind(component, view, R.layout.activity_music_play);
    }
}
