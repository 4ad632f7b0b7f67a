/*
 * Declares the view handles and view-model slot for the rest-detail layout, plus the static ways
 * to get a binding for it. Each view arrives as a constructor argument and is kept in a final
 * field; mViewModel is left for a subclass to fill through setViewModel. Every inflate and bind
 * variant ends in inflateInternal or bind with R.layout.activity_rest_detail, and the short forms
 * pass DataBindingUtil's default component.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.libcoremodel.view.BreatheCircleView;
import ai.fw.libcoremodel.view.CircularProgressView;
import ai.fw.libcoremodel.view.ConfettiView;
import ai.fw.libcoremodel.view.MeditationWaveView;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.fragment.rest.detail.RestDetailViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wustfly.cardviews.ImageCard;

public abstract class ActivityRestDetailBinding extends ViewDataBinding {

    @NonNull
    public final BreatheCircleView breatheCircle;

    @NonNull
    public final ConfettiView confettiView;

    @NonNull
    public final LinearLayout controlLayout;

    @NonNull
    public final ImageCard ivPlayPause;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final MeditationWaveView meditationWave;

    @NonNull
    public final ImageCard musicImg;

    @NonNull
    public final CircularProgressView progressCircle;

    /**
     * This holds the binding of the included toolbar layout rather than a plain view, so its own
     * bindings run separately from this class's fields.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvMusicName;

    @NonNull
    public final TextView tvStatus;

    @Bindable
    protected RestDetailViewModel mViewModel;

    public ActivityRestDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BreatheCircleView breatheCircle, ConfettiView confettiView, LinearLayout controlLayout,
        ImageCard ivPlayPause, ConstraintLayout main, MeditationWaveView meditationWave,
        ImageCard musicImg, CircularProgressView progressCircle, ToolbarLayoutBinding toolbar,
        TextView tvCountdown, TextView tvMusicName, TextView tvStatus) {
        // _localFieldCount sizes the superclass's table of observed fields before any view is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.breatheCircle = breatheCircle;
        this.confettiView = confettiView;
        this.controlLayout = controlLayout;
        this.ivPlayPause = ivPlayPause;
        this.main = main;
        this.meditationWave = meditationWave;
        this.musicImg = musicImg;
        this.progressCircle = progressCircle;
        this.toolbar = toolbar;
        this.tvCountdown = tvCountdown;
        this.tvMusicName = tvMusicName;
        this.tvStatus = tvStatus;
    }

    /**
     * It is left abstract, and this class only exposes the stored value through getViewModel.
     */
    public abstract void setViewModel(@Nullable RestDetailViewModel viewModel);

    @Nullable
    public RestDetailViewModel getViewModel() {
        // Returns the last stored view model, or null before one has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityRestDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRestDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that has already been inflated instead of inflating a new one; the view must
     * come from activity_rest_detail.
     */
    public static ActivityRestDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRestDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate variant ends here. With attachToRoot false, root only supplies layout
        // parameters and the view comes back detached.
        return ViewDataBinding.<ActivityRestDetailBinding>inflateInternal(inflater, R.layout.activity_rest_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRestDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // This inflates with no parent and attachToRoot false, so the returned root view belongs
        // to no container.
        return ViewDataBinding.<ActivityRestDetailBinding>inflateInternal(inflater, R.layout.activity_rest_detail, null, false, component);
    }

    @Deprecated
    public static ActivityRestDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRestDetailBinding)bind(component, view, R.layout.activity_rest_detail);
    }
}
