/*
 * Abstract holder of five typed view references for the daily call layout, each final once the
 * constructor assigns it. A subclass locates the views and hands them in, together with the
 * binding component, root view and observed-field count, which go straight to ViewDataBinding.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Typed view references for R.layout.fragment_call_daily.
 */
public abstract class FragmentCallDailyBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 calendar;

  @NonNull
  public final TextView invisibleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout noAppontmentLayout;

  @NonNull
  public final RecyclerView recAppointment;

  /**
   * Fields are assigned in declared order after the superclass is set up, and are stored exactly
   * as passed.
   */
  protected FragmentCallDailyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 calendar, TextView invisibleText, TextView nameText,
      RelativeLayout noAppontmentLayout, RecyclerView recAppointment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.invisibleText = invisibleText;
    this.nameText = nameText;
    this.noAppontmentLayout = noAppontmentLayout;
    this.recAppointment = recAppointment;
  }
}
