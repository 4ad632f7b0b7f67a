/*
 * Holds typed references to the views of the music_style_dialog layout and the
 * MusicStyleDialogViewModel bound to them. It also offers static factories that either inflate
 * that layout or attach to a view already inflated from it, both through ViewDataBinding. The
 * concrete subclass receives the views through the constructor, implements setViewModel and does
 * the actual binding work. Each factory overload without a component argument forwards to the
 * matching overload with DataBindingUtil.getDefaultComponent().
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.style.MusicStyleDialogViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wustfly.cardviews.TextCard;

public abstract class MusicStyleDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextCard btCancel;

  @NonNull
  public final TextCard btConfirm;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RecyclerView vipRV;

  @Bindable
  protected MusicStyleDialogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the implementation
   * passes 2. The view arguments are stored as given.
   */
  public MusicStyleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextCard btCancel, TextCard btConfirm, EditText etName, LinearLayout llButtons,
      NestedScrollView scrollContent, TextView tvDesc, TextView tvStatus, RecyclerView vipRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.etName = etName;
    this.llButtons = llButtons;
    this.scrollContent = scrollContent;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.vipRV = vipRV;
  }

  /**
   * The implementation stores the model, marks the bindings dirty and requests a rebind, so views
   * change on the next binding pass rather than immediately.
   */
  public abstract void setViewModel(@Nullable MusicStyleDialogViewModel viewModel);

  @Nullable
  public MusicStyleDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MusicStyleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MusicStyleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicStyleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates music_style_dialog and honours attachToRoot; the returned binding is already
    // connected to the new view tree.
    return ViewDataBinding.<MusicStyleDialogBinding>inflateInternal(inflater, R.layout.music_style_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MusicStyleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attach false, so the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<MusicStyleDialogBinding>inflateInternal(inflater, R.layout.music_style_dialog, null, false, component);
  }

  public static MusicStyleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicStyleDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a music_style_dialog inflation, because the result is
    // cast to this binding type.
    return (MusicStyleDialogBinding)bind(component, view, R.layout.music_style_dialog);
  }
}
