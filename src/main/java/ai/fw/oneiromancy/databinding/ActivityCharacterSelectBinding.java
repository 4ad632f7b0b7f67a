/*
 * Base of the character select screen's binding. It holds public references to the views of
 * activity_character_select, including the nested toolbar_layout binding, along with the bindable
 * view model. Its static factories either inflate the layout or bind a view that already exists. A
 * subclass resolves the views, passes them to the constructor and implements setViewModel. The
 * deprecated overloads take the binding component explicitly, while the others fall back to
 * DataBindingUtil's default.
 */
package ai.fw.oneiromancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCharacterSelectBinding extends ViewDataBinding {
    @NonNull
    public final com.wustfly.cardviews.TextCard btnSaveCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout characterContainer;
    @NonNull
    public final com.wustfly.cardviews.TextCard glowMiddle;
    @NonNull
    public final com.wustfly.cardviews.TextCard glowOuter;
    @NonNull
    public final com.wustfly.cardviews.ImageCard ivCharacter;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout main;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCharacters;
    @NonNull
    public final ai.fw.oneiromancy.databinding.ToolbarLayoutBinding toolbar;
    @NonNull
    public final android.widget.TextView tvCharacterDesc;
    @NonNull
    public final android.widget.TextView tvCharacterName;
    /**
     * Bindable, so a change can be announced through notifyPropertyChanged; it is written by the
     * subclass's setViewModel and read back by getViewModel.
     */
    @Bindable
    protected ai.fw.oneiromancy.ui.activity.character.CharacterSelectViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots reserved for the subclass; the views are
     * stored exactly as given, so a caller must pass them in this parameter order.
     */
    public ActivityCharacterSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.wustfly.cardviews.TextCard btnSaveCard
        , androidx.constraintlayout.widget.ConstraintLayout characterContainer
        , com.wustfly.cardviews.TextCard glowMiddle
        , com.wustfly.cardviews.TextCard glowOuter
        , com.wustfly.cardviews.ImageCard ivCharacter
        , androidx.constraintlayout.widget.ConstraintLayout main
        , androidx.recyclerview.widget.RecyclerView rvCharacters
        , ai.fw.oneiromancy.databinding.ToolbarLayoutBinding toolbar
        , android.widget.TextView tvCharacterDesc
        , android.widget.TextView tvCharacterName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSaveCard = btnSaveCard;
        this.characterContainer = characterContainer;
        this.glowMiddle = glowMiddle;
        this.glowOuter = glowOuter;
        this.ivCharacter = ivCharacter;
        this.main = main;
        this.rvCharacters = rvCharacters;
        this.toolbar = toolbar;
        this.tvCharacterDesc = tvCharacterDesc;
        this.tvCharacterName = tvCharacterName;
    }
    /**
     * ActivityCharacterSelectBindingImpl implements this by storing the model, setting its
     * view-model dirty bit and requesting a rebind.
     */
    public abstract void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.character.CharacterSelectViewModel viewModel);
    @Nullable
    public ai.fw.oneiromancy.ui.activity.character.CharacterSelectViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ai.fw.oneiromancy.databinding.ActivityCharacterSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the deprecated overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ai.fw.oneiromancy.databinding.ActivityCharacterSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ai.fw.oneiromancy.databinding.ActivityCharacterSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned binding's root is not
        // added to any view group.
        return (ActivityCharacterSelectBinding)androidx.databinding.ViewDataBinding.<ActivityCharacterSelectBinding>inflateInternal(inflater, ai.fw.oneiromancy.R.layout.activity_character_select, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ai.fw.oneiromancy.databinding.ActivityCharacterSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to the inflater along with the
        // activity_character_select layout id.
        return (ActivityCharacterSelectBinding)androidx.databinding.ViewDataBinding.<ActivityCharacterSelectBinding>inflateInternal(inflater, ai.fw.oneiromancy.R.layout.activity_character_select, root, attachToRoot, component);
    }
    public static ai.fw.oneiromancy.databinding.ActivityCharacterSelectBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ai.fw.oneiromancy.databinding.ActivityCharacterSelectBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already-inflated view against the activity_character_select layout id and casts
        // the result to this type.
        return (ActivityCharacterSelectBinding)bind(component, view, ai.fw.oneiromancy.R.layout.activity_character_select);
    }
}
