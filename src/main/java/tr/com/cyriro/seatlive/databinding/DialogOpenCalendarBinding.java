/*
 * Gives typed access to the four views of dialog_open_calendar through public final fields. The
 * inflate overloads build the tree from R.layout.dialog_open_calendar through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated root. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The protected constructor
 * only stores the views a subclass finds.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tr.com.cyriro.seatlive.R;

public abstract class DialogOpenCalendarBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOkay;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topview;

  /**
   * Parameters follow alphabetical field order. textView2 and titleText are both TextViews in
   * adjacent positions, so swapping them still compiles but binds the wrong view to each field.
   */
  protected DialogOpenCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonOkay, TextView textView2, TextView titleText, View topview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOkay = buttonOkay;
    this.textView2 = textView2;
    this.titleText = titleText;
    this.topview = topview;
  }

  @NonNull
  public static DialogOpenCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id and the caller's attach choice to inflateInternal, typed to this
    // class by the explicit type argument.
    return ViewDataBinding.<DialogOpenCalendarBinding>inflateInternal(inflater, R.layout.dialog_open_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the tree is not attached anywhere; the caller must place the root
    // view itself.
    return ViewDataBinding.<DialogOpenCalendarBinding>inflateInternal(inflater, R.layout.dialog_open_calendar, null, false, component);
  }

  public static DialogOpenCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_open_calendar, or the cast to this type will not hold.
    return (DialogOpenCalendarBinding)bind(component, view, R.layout.dialog_open_calendar);
  }
}
