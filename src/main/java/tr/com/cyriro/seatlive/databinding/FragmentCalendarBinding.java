/*
 * Gives typed access to the views of fragment_calendar: weekday labels, a ViewPager2 named
 * calendar, a RecyclerView, layouts for the with-appointment and no-appointment states, and a
 * nested loading binding. The inflate overloads build the tree from R.layout.fragment_calendar
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated root.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The protected
 * constructor only stores what a subclass supplies.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import tr.com.cyriro.seatlive.R;

public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appontmentLayout;

  @NonNull
  public final ViewPager2 calendar;

  @NonNull
  public final TextView calendarText;

  @NonNull
  public final ConstraintLayout dayLayout;

  @NonNull
  public final TextView fri;

  @NonNull
  public final AppCompatImageView infoLogo;

  /**
   * Unlike the other fields, this holds a LayoutLoadingBinding object rather than a View, so the
   * views of that layout are reached through its own fields.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView mon;

  @NonNull
  public final RelativeLayout noAppontmentLayout;

  @NonNull
  public final RelativeLayout page;

  @NonNull
  public final RecyclerView recAppointment;

  @NonNull
  public final TextView sat;

  @NonNull
  public final View seperator2;

  @NonNull
  public final TextView sun;

  @NonNull
  public final TextView thu;

  @NonNull
  public final TextView tue;

  @NonNull
  public final TextView wed;

  /**
   * Parameters follow alphabetical field order, not weekday or layout order. Runs of the same
   * type, such as sun, thu, tue and wed, or appontmentLayout, noAppontmentLayout and page, compile
   * in any order, so a mix-up would silently bind the wrong view. The loading argument must be a
   * LayoutLoadingBinding, not a View.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appontmentLayout, ViewPager2 calendar, TextView calendarText,
      ConstraintLayout dayLayout, TextView fri, AppCompatImageView infoLogo, LayoutLoadingBinding loading,
      TextView mon, RelativeLayout noAppontmentLayout, RelativeLayout page,
      RecyclerView recAppointment, TextView sat, View seperator2, TextView sun, TextView thu,
      TextView tue, TextView wed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appontmentLayout = appontmentLayout;
    this.calendar = calendar;
    this.calendarText = calendarText;
    this.dayLayout = dayLayout;
    this.fri = fri;
    this.infoLogo = infoLogo;
    this.loading = loading;
    this.mon = mon;
    this.noAppontmentLayout = noAppontmentLayout;
    this.page = page;
    this.recAppointment = recAppointment;
    this.sat = sat;
    this.seperator2 = seperator2;
    this.sun = sun;
    this.thu = thu;
    this.tue = tue;
    this.wed = wed;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the fragment_calendar layout id to inflateInternal; the attachToRoot choice is
    // forwarded unchanged.
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the tree is attached nowhere; a caller such as a fragment's view
    // creation must return or attach the root itself.
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_calendar tree; the cast relies on the binding found
    // for that layout id being this type.
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
