/*
 * Base binding for the activity_nick layout, holding two text views, the included white toolbar
 * binding and a bindable NickViewModel. The inflate and bind overloads create a binding or attach
 * one to an existing view through ViewDataBinding. They use the default component when none is
 * given.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.introduction.nick.NickViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNickBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected NickViewModel mViewModel;

    // views
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final ToolbarWhiteLayoutBinding toolbar;

    /**
     * localFieldCount is passed straight to ViewDataBinding, and the three views are kept as final
     * public fields.
     */
    public ActivityNickBinding(Object bindingComponent, View root, int localFieldCount
            , ToolbarWhiteLayoutBinding toolbar
            , TextView tv1
            , TextView tv2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    /**
     * Implemented by a concrete subclass. getViewModel returns mViewModel, which stays null until
     * assigned.
     */
    public abstract void setViewModel(@Nullable NickViewModel viewModel);

    public @Nullable NickViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_nick into root, attached only when
        // attachToRoot is true, and returns its binding.
        return (ActivityNickBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nick, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the view is inflated detached, and the caller must add binding.getRoot()
        // itself.
        return (ActivityNickBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nick, null, false, bindingComponent);
    }

    public static ActivityNickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNickBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to an already inflated activity_nick view instead of inflating a new
        // one.
        return (ActivityNickBinding) bind(bindingComponent, view, R.layout.activity_nick);
    }
}
