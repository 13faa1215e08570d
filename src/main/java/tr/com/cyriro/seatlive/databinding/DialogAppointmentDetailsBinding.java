/*
 * Abstract holder for the appointment details dialog's fifteen views: twelve text views, among
 * them close, name, date, hour, car, note, phone and email ones, two status images and a start
 * call button. Each field is set once by the constructor from a subclass that has already found
 * the views; no included layouts or variables are involved.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for R.layout.dialog_appointment_details.
 */
public abstract class DialogAppointmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appointmentStatusImage;

  @NonNull
  public final TextView appointmentStatusText;

  @NonNull
  public final Button buttonStartCall;

  @NonNull
  public final TextView carLabel;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView emailArrow;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ImageView feedbackStatusImage;

  @NonNull
  public final TextView feedbackStatusText;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView phoneArrow;

  @NonNull
  public final TextView phoneLabel;

  /**
   * Parameters follow alphabetical field order; twelve of them are TextViews, so a subclass that
   * swaps two still compiles but fills a field with the wrong view.
   */
  protected DialogAppointmentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appointmentStatusImage, TextView appointmentStatusText,
      Button buttonStartCall, TextView carLabel, TextView close, TextView dateText,
      TextView emailArrow, TextView emailLabel, ImageView feedbackStatusImage,
      TextView feedbackStatusText, TextView hourText, TextView name, TextView noteText,
      TextView phoneArrow, TextView phoneLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentStatusImage = appointmentStatusImage;
    this.appointmentStatusText = appointmentStatusText;
    this.buttonStartCall = buttonStartCall;
    this.carLabel = carLabel;
    this.close = close;
    this.dateText = dateText;
    this.emailArrow = emailArrow;
    this.emailLabel = emailLabel;
    this.feedbackStatusImage = feedbackStatusImage;
    this.feedbackStatusText = feedbackStatusText;
    this.hourText = hourText;
    this.name = name;
    this.noteText = noteText;
    this.phoneArrow = phoneArrow;
    this.phoneLabel = phoneLabel;
  }
}
