/*
 * Gives typed access to the six text views of the dialog_privacy_layout layout and the ways to
 * create that binding. The public constructor stores each view in a final field. Every inflate and
 * bind overload ends in a call that passes R.layout.dialog_privacy_layout, so callers always get a
 * binding matched to that layout. The one- and three-argument forms supply DataBindingUtil's
 * default component and delegate to the deprecated forms that take a component explicitly.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the privacy consent dialog binding. The layout declares no variables; the dialog
 * wires the agreement links and the two buttons through these fields.
 */
public abstract class DialogPrivacyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive in alphabetical order of field name and are stored unchanged; a subclass that
   * passes them in another order puts the wrong view in a field.
   */
  public DialogPrivacyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvContent, TextView tvDisagree, TextView tvPrivacy,
      TextView tvRegister, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container or window itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrivacyLayoutBinding bind(@NonNull View view) {
    // Binds to a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrivacyLayoutBinding>inflateInternal(inflater, R.layout.dialog_privacy_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPrivacyLayoutBinding>inflateInternal(inflater, R.layout.dialog_privacy_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPrivacyLayoutBinding)bind(component, view, R.layout.dialog_privacy_layout);
  }
}
