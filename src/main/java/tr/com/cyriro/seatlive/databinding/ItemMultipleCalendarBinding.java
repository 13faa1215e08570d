/*
 * Gives typed access to the CalendarMonthlyView of the multiple calendar item layout; the Impl
 * subclass finds it in the inflated tree and passes it to the constructor, which keeps it in a
 * final field.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tr.com.cyriro.seatlive.components.CalendarMonthlyView;

/**
 * Typed view references for R.layout.item_multiple_calendar.
 */
public abstract class ItemMultipleCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarMonthlyView monthlyCalendar;

  protected ItemMultipleCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarMonthlyView monthlyCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthlyCalendar = monthlyCalendar;
  }
}
