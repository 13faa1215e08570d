/*
 * Abstract holder for a row of seven CheckBoxes, day1 to day7, under one root. A subclass passes
 * them in numeric order, and each is stored after the superclass receives the component, root and
 * observed-field count.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for R.layout.item_daily_view.
 */
public abstract class ItemDailyViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox day1;

  @NonNull
  public final CheckBox day2;

  @NonNull
  public final CheckBox day3;

  @NonNull
  public final CheckBox day4;

  @NonNull
  public final CheckBox day5;

  @NonNull
  public final CheckBox day6;

  @NonNull
  public final CheckBox day7;

  /**
   * Callers must pass the boxes as day1 through day7; swapping two arguments would swap the fields
   * without any error.
   */
  protected ItemDailyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox day1, CheckBox day2, CheckBox day3, CheckBox day4, CheckBox day5, CheckBox day6,
      CheckBox day7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
  }
}
