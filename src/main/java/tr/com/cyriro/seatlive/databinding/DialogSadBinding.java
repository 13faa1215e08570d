/*
 * Gives typed access to the four views of dialog_sad. It has the same field names, types and
 * constructor order as DialogOpenCalendarBinding, but every inflate and bind call uses
 * R.layout.dialog_sad. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The protected constructor only stores views that a subclass finds.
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

public abstract class DialogSadBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOkay;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topview;

  /**
   * Parameters follow alphabetical field order. textView2 and titleText are adjacent TextViews, so
   * passing them in swapped order compiles but miswires them.
   */
  protected DialogSadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonOkay, TextView textView2, TextView titleText, View topview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOkay = buttonOkay;
    this.textView2 = textView2;
    this.titleText = titleText;
    this.topview = topview;
  }

  @NonNull
  public static DialogSadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands dialog_sad's id and the attach choice to inflateInternal; the type argument makes the
    // result this class.
    return ViewDataBinding.<DialogSadBinding>inflateInternal(inflater, R.layout.dialog_sad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached; the caller owns placing the returned root view, for example in a
    // dialog.
    return ViewDataBinding.<DialogSadBinding>inflateInternal(inflater, R.layout.dialog_sad, null, false, component);
  }

  public static DialogSadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSadBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a root inflated from dialog_sad; the cast relies on that.
    return (DialogSadBinding)bind(component, view, R.layout.dialog_sad);
  }
}
