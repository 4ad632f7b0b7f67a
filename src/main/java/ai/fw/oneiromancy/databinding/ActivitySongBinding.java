/*
 * Declares the view handles and view-model slot for the song layout: a content layout, a
 * NestedScrollView, the included toolbar binding and tvMusicLyrics. It also offers static helpers
 * to get a binding for that layout. Fields are filled once from constructor arguments, and
 * mViewModel is written by a subclass through setViewModel. Each inflate or bind variant resolves
 * to R.layout.activity_song, and the short forms add DataBindingUtil's default component.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.dream.song.SongViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySongBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * This holds the binding of the included toolbar layout, not a view.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final TextView tvMusicLyrics;

    /**
     * Read back through getViewModel, which returns null until a view model is set.
     */
    @Bindable
    protected SongViewModel mViewModel;

    public ActivitySongBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentLayout, ConstraintLayout main, NestedScrollView nestedScrollView,
        ToolbarLayoutBinding toolbar, TextView tvMusicLyrics) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.main = main;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
        this.tvMusicLyrics = tvMusicLyrics;
    }

    /**
     * Left to a subclass; this class only exposes the stored value.
     */
    public abstract void setViewModel(@Nullable SongViewModel viewModel);

    @Nullable
    public SongViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_song instead of inflating a new one.
     */
    public static ActivitySongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySongBinding>inflateInternal(inflater, R.layout.activity_song, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view comes back detached.
        return ViewDataBinding.<ActivitySongBinding>inflateInternal(inflater, R.layout.activity_song, null, false, component);
    }

    @Deprecated
    public static ActivitySongBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySongBinding)bind(component, view, R.layout.activity_song);
    }
}
