/*
 * Declares the abstract binding for the calender_dialog layout. It holds final references to six
 * of that layout's views plus the CustomCalenderViewModel bound to them, and offers static
 * factories that inflate the layout or bind an existing view. Overloads without a component
 * argument add DataBindingUtil's default component and delegate to the overloads that take one,
 * which reach ViewDataBinding with the calender_dialog layout id.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.ui.dialog.calendar.CustomCalenderViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;

/**
 * Subclasses supply setViewModel; the view fields are fixed in the constructor and never
 * reassigned.
 */
public abstract class CalenderDialogBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvDateMonth;

  @NonNull
  public final TextView tvDateSel;

  @NonNull
  public final View view;

  @NonNull
  public final View viewStatus;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected CustomCalenderViewModel mViewModel;

  /**
   * The subclass passes the views it found in the inflated hierarchy, in exactly this parameter
   * order.
   */
  public CalenderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, LinearLayout layout, TextView tvDateMonth, TextView tvDateSel,
      View view, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.layout = layout;
    this.tvDateMonth = tvDateMonth;
    this.tvDateSel = tvDateSel;
    this.view = view;
    this.viewStatus = viewStatus;
  }

  public abstract void setViewModel(@Nullable CustomCalenderViewModel viewModel);

  @Nullable
  public CustomCalenderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CalenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a root is given with attachToRoot false, the root only lends layout parameters and the
    // inflated view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalenderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CalenderDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalenderDialogBinding>inflateInternal(inflater, ai.fw.oneiromancy.R.layout.calender_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CalenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalenderDialogBinding>inflateInternal(inflater, ai.fw.oneiromancy.R.layout.calender_dialog, null, false, component);
  }

  @Deprecated
  public static CalenderDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from calender_dialog.
    return (CalenderDialogBinding)bind(component, view, ai.fw.oneiromancy.R.layout.calender_dialog);
  }
}
