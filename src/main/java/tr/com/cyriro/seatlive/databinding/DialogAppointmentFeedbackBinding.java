/*
 * Abstract holder for the feedback dialog's views: a radio group with two radio buttons, a
 * LinearLayout, three text views, an okay button and the binding of an included loading layout.
 * Each field is set once by the constructor from a subclass that has already found the views.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for R.layout.dialog_appointment_feedback.
 */
public abstract class DialogAppointmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOkay;

  /**
   * Binding of the included loading layout rather than a plain view.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final LinearLayout negativelayout;

  @NonNull
  public final RadioButton radioButtonNegative;

  @NonNull
  public final RadioButton radioButtonPositive;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView selectNegativeOption;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView whyNegative;

  /**
   * radioButtonNegative comes before radioButtonPositive here; both are RadioButtons, so swapping
   * them still compiles.
   */
  protected DialogAppointmentFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonOkay, LayoutLoadingBinding loading,
      LinearLayout negativelayout, RadioButton radioButtonNegative, RadioButton radioButtonPositive,
      RadioGroup radioGroup, TextView selectNegativeOption, TextView titleText,
      TextView whyNegative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOkay = buttonOkay;
    this.loading = loading;
    this.negativelayout = negativelayout;
    this.radioButtonNegative = radioButtonNegative;
    this.radioButtonPositive = radioButtonPositive;
    this.radioGroup = radioGroup;
    this.selectNegativeOption = selectNegativeOption;
    this.titleText = titleText;
    this.whyNegative = whyNegative;
  }
}
