/*
 * Declares the character item layout's views: a card, an avatar image card, a selection indicator
 * view and a name label. It declares no bindable variable, so there is no setter or getter. The
 * static inflate and bind overloads return a binding for R.layout.item_character. The short forms
 * pass the default binding component to the deprecated ones, which use inflateInternal or bind.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wustfly.cardviews.ImageCard;

public abstract class ItemCharacterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageCard ivAvatar;

  @NonNull
  public final View selectedIndicator;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes in the views it located. _localFieldCount is how many observables it may
   * register.
   */
  public ItemCharacterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageCard ivAvatar, View selectedIndicator, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivAvatar = ivAvatar;
    this.selectedIndicator = selectedIndicator;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attach arguments go straight to the inflater for item_character.
    return ViewDataBinding.<ItemCharacterBinding>inflateInternal(inflater, R.layout.item_character, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false give the detached form.
    return ViewDataBinding.<ItemCharacterBinding>inflateInternal(inflater, R.layout.item_character, null, false, component);
  }

  public static ItemCharacterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCharacterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fits only a view whose layout is item_character.
    return (ItemCharacterBinding)bind(component, view, R.layout.item_character);
  }
}
