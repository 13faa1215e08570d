/*
 * Gives typed, non-null access to the views of the dialog_has_appointment layout, one public final
 * field per view, so callers reach them without looking views up by id. The static inflate
 * overloads build the view tree from R.layout.dialog_has_appointment through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated from
 * that layout. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin or to the helper. The constructor
 * only stores the views it receives, so a concrete subclass must find the views and pass them in.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tr.com.cyriro.seatlive.R;

/**
 * Abstract because it fixes which views exist and their types, while a subclass decides how the
 * views are located in the inflated tree.
 */
public abstract class DialogHasAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appointmentStatusImage;

  @NonNull
  public final TextView appointmentStatusText;

  /**
   * Typed as AppCompatButton rather than Button, so AppCompat-specific methods are available on it
   * without a cast.
   */
  @NonNull
  public final AppCompatButton buttonStartCall;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carLabel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView emailArrow;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView feedbackStatusImage;

  @NonNull
  public final TextView feedbackStatusText;

  @NonNull
  public final ImageView hourImage;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView noteImage;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView phoneArrow;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneText;

  /**
   * seperator1 to seperator3 are plain View fields, while seperator4 is a TextView, so only
   * seperator4 offers text methods.
   */
  @NonNull
  public final View seperator1;

  @NonNull
  public final View seperator2;

  @NonNull
  public final View seperator3;

  @NonNull
  public final TextView seperator4;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout. Many neighbours share a type, for example emailArrow, emailLabel and emailText, so
   * passing two of them in swapped order still compiles but wires the wrong view to a field.
   */
  protected DialogHasAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appointmentStatusImage, TextView appointmentStatusText,
      AppCompatButton buttonStartCall, ImageView calendarImage, ImageView carImage,
      TextView carLabel, ImageView close, TextView dateText, ImageView emailArrow,
      TextView emailLabel, TextView emailText, ImageView feedbackStatusImage,
      TextView feedbackStatusText, ImageView hourImage, TextView hourText, TextView loginText,
      TextView name, ImageView noteImage, TextView noteText, ImageView phoneArrow,
      TextView phoneLabel, TextView phoneText, View seperator1, View seperator2, View seperator3,
      TextView seperator4, ConstraintLayout toolbar) {
    // The superclass call must come first; it records the component, the root view and how many
    // local fields the binding observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentStatusImage = appointmentStatusImage;
    this.appointmentStatusText = appointmentStatusText;
    this.buttonStartCall = buttonStartCall;
    this.calendarImage = calendarImage;
    this.carImage = carImage;
    this.carLabel = carLabel;
    this.close = close;
    this.dateText = dateText;
    this.emailArrow = emailArrow;
    this.emailLabel = emailLabel;
    this.emailText = emailText;
    this.feedbackStatusImage = feedbackStatusImage;
    this.feedbackStatusText = feedbackStatusText;
    this.hourImage = hourImage;
    this.hourText = hourText;
    this.loginText = loginText;
    this.name = name;
    this.noteImage = noteImage;
    this.noteText = noteText;
    this.phoneArrow = phoneArrow;
    this.phoneLabel = phoneLabel;
    this.phoneText = phoneText;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.seperator3 = seperator3;
    this.seperator4 = seperator4;
    this.toolbar = toolbar;
  }

  /**
   * Most callers use this overload; it only adds the default component and defers to the
   * four-argument form.
   */
  @NonNull
  public static DialogHasAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this class's layout id to inflateInternal, and the explicit type argument types the
   * returned binding as this class, so no cast is needed here.
   */
  @Deprecated
  @NonNull
  public static DialogHasAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHasAppointmentBinding>inflateInternal(inflater, R.layout.dialog_has_appointment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; through the two-argument overload this ends in inflateInternal with a
   * null root and attachToRoot false.
   */
  @NonNull
  public static DialogHasAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHasAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the new tree is attached nowhere, so the caller must place the
    // binding's root view, for example as a dialog's content, before it is shown.
    return ViewDataBinding.<DialogHasAppointmentBinding>inflateInternal(inflater, R.layout.dialog_has_appointment, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from dialog_has_appointment; this delegates with
   * the default component.
   */
  public static DialogHasAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHasAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding's lookup for this layout id returns an instance of this
    // binding type; a view from another layout would not satisfy it.
    return (DialogHasAppointmentBinding)bind(component, view, R.layout.dialog_has_appointment);
  }
}
