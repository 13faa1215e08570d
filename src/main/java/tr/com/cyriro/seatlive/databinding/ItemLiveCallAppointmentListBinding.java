/*
 * Holds a typed, non-null reference to each id'd view of the appointment list item layout, so
 * callers reach the views as fields instead of looking them up by id. The class is abstract:
 * ItemLiveCallAppointmentListBindingImpl finds the views in the inflated tree and hands them to
 * the constructor, and the ViewDataBinding base keeps the root view and the rebind state.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for R.layout.item_live_call_appointment_list.
 */
public abstract class ItemLiveCallAppointmentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appointmentIcon;

  @NonNull
  public final TextView appointmentLabel;

  @NonNull
  public final TextView appointmentName;

  @NonNull
  public final Button appointmentStartButton;

  @NonNull
  public final LinearLayout blueLayout;

  @NonNull
  public final TextView customerLabel;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView hour2;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout notNowLayout;

  @NonNull
  public final LinearLayout nowLayout;

  /**
   * Each argument is stored once in a final field, so a binding points at the same views for its
   * whole life. Callers must pass the views in this parameter order, which is alphabetical by
   * field name.
   */
  protected ItemLiveCallAppointmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appointmentIcon, TextView appointmentLabel,
      TextView appointmentName, Button appointmentStartButton, LinearLayout blueLayout,
      TextView customerLabel, TextView descriptionText, TextView details, TextView hour,
      TextView hour2, TextView name, LinearLayout notNowLayout, LinearLayout nowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentIcon = appointmentIcon;
    this.appointmentLabel = appointmentLabel;
    this.appointmentName = appointmentName;
    this.appointmentStartButton = appointmentStartButton;
    this.blueLayout = blueLayout;
    this.customerLabel = customerLabel;
    this.descriptionText = descriptionText;
    this.details = details;
    this.hour = hour;
    this.hour2 = hour2;
    this.name = name;
    this.notNowLayout = notNowLayout;
    this.nowLayout = nowLayout;
  }
}
