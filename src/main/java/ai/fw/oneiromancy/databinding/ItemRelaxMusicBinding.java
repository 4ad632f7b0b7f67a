/*
 * Holds typed handles to the seven views with ids in the relax music item layout and offers static
 * inflate and bind entry points for it. The class declares no bindable variables, so callers fill
 * the views themselves through these fields. The short overloads use the default binding component
 * and forward to the deprecated ones. Those pass the item_relax_music layout id to
 * ViewDataBinding's shared inflation or binding.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.libcoremodel.view.MusicBarView;
import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wustfly.cardviews.ImageCard;
import com.wustfly.cardviews.LinearCard;

public abstract class ItemRelaxMusicBinding extends ViewDataBinding {
    /**
     * The handles are final and are set once, from the implementing subclass's constructor.
     */
    @NonNull
    public final ImageCard ivImg;
    @NonNull
    public final ImageView ivLockSel;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final LinearCard layoutPlay;
    @NonNull
    public final LinearCard layoutSelect;
    @NonNull
    public final MusicBarView soundWave;
    @NonNull
    public final TextView tvName;

    public ItemRelaxMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageCard ivImg, ImageView ivLockSel, ImageView ivPlay, LinearCard layoutPlay,
            LinearCard layoutSelect, MusicBarView soundWave, TextView tvName) {
        // _localFieldCount is handed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.ivLockSel = ivLockSel;
        this.ivPlay = ivPlay;
        this.layoutPlay = layoutPlay;
        this.layoutSelect = layoutSelect;
        this.soundWave = soundWave;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemRelaxMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is forwarded unchanged to the shared inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRelaxMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, which leaves placement to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRelaxMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRelaxMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRelaxMusicBinding>inflateInternal(inflater, R.layout.item_relax_music, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemRelaxMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRelaxMusicBinding>inflateInternal(inflater, R.layout.item_relax_music, null, false, component);
    }

    @Deprecated
    public static ItemRelaxMusicBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds to an existing inflated view rather than inflating a new one.
        return (ItemRelaxMusicBinding)bind(component, view, R.layout.item_relax_music);
    }
}
