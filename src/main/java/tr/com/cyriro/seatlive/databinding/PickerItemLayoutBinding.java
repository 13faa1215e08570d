/*
 * Exposes the picker item layout's mainLayout and tvItem as typed fields; in
 * PickerItemLayoutBindingImpl, mainLayout is the root view itself, so it doubles as the binding's
 * root.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for R.layout.picker_item_layout.
 */
public abstract class PickerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvItem;

  protected PickerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayout, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.tvItem = tvItem;
  }
}
