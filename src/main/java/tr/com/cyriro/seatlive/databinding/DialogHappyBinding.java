/*
 * Abstract holder for the happy dialog's views: an okay button, two text views and a plain View
 * named topview, each set once by the constructor from a subclass that has already found them.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for R.layout.dialog_happy.
 */
public abstract class DialogHappyBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOkay;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topview;

  /**
   * The two TextView parameters share a type, so passing them swapped still compiles.
   */
  protected DialogHappyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonOkay, TextView textView2, TextView titleText, View topview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOkay = buttonOkay;
    this.textView2 = textView2;
    this.titleText = titleText;
    this.topview = topview;
  }
}
