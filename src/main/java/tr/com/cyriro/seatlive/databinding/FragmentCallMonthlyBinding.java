/*
 * Abstract holder for the monthly call layout's single view, a RecyclerView. A subclass passes it
 * in after the superclass receives the component, root and observed-field count.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed view references for R.layout.fragment_call_monthly.
 */
public abstract class FragmentCallMonthlyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recMultipleCalendar;

  protected FragmentCallMonthlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recMultipleCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recMultipleCalendar = recMultipleCalendar;
  }
}
