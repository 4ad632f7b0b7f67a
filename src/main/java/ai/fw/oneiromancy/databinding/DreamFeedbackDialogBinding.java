/*
 * Exposes the six views of dream_feedback_dialog as typed fields and holds the bindable view model
 * slot that a subclass fills through setViewModel. Construction stores each view once. Inflation
 * and binding go through static overloads that all end in inflateInternal or bind with
 * R.layout.dream_feedback_dialog. The short overloads pass DataBindingUtil's default component,
 * and the longer deprecated ones accept an explicit one.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.feedback.DreamFeedbackDialogViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wustfly.cardviews.ConstraintCard;
import com.wustfly.cardviews.TextCard;

/**
 * Base type for the dream feedback dialog binding. DreamFeedbackDialog uses the root and ivVoice.
 */
public abstract class DreamFeedbackDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextCard btOpen;

  @NonNull
  public final ConstraintLayout c2;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ConstraintCard main;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DreamFeedbackDialogViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, so btOpen comes first and tvTitle last. A subclass
   * must cast its located views in that same order, or fields receive the wrong view.
   */
  public DreamFeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextCard btOpen, ConstraintLayout c2, EditText etDesc, ImageView ivVoice, ConstraintCard main,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOpen = btOpen;
    this.c2 = c2;
    this.etDesc = etDesc;
    this.ivVoice = ivVoice;
    this.main = main;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable DreamFeedbackDialogViewModel viewModel);

  @Nullable
  public DreamFeedbackDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DreamFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DreamFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DreamFeedbackDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DreamFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DreamFeedbackDialogBinding>inflateInternal(inflater, R.layout.dream_feedback_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DreamFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the root is returned detached and the caller
    // attaches it.
    return ViewDataBinding.<DreamFeedbackDialogBinding>inflateInternal(inflater, R.layout.dream_feedback_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DreamFeedbackDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base class's bind for this layout id to the dialog's binding type.
    return (DreamFeedbackDialogBinding)bind(component, view, R.layout.dream_feedback_dialog);
  }
}
