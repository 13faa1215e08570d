/*
 * Abstract holder for one appointment list row: two RelativeLayouts, each paired with a time
 * TextView, named first and second. A subclass passes the four views in. They are stored after the
 * superclass receives the component, root and observed-field count.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for R.layout.item_calendar_fragment_appointment_list.
 */
public abstract class ItemCalendarFragmentAppointmentListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final TextView firstTime;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView secondTime;

  protected ItemCalendarFragmentAppointmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout firstLayout, TextView firstTime,
      RelativeLayout secondLayout, TextView secondTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.firstTime = firstTime;
    this.secondLayout = secondLayout;
    this.secondTime = secondTime;
  }
}
