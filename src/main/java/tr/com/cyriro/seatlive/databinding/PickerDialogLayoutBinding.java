/*
 * Gives typed fields for the picker dialog's title TextView and item RecyclerView;
 * PickerDialogLayoutBindingImpl finds them in the inflated layout and passes them to the
 * constructor, list first and title second.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed view references for R.layout.picker_dialog_layout.
 */
public abstract class PickerDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recItemList;

  @NonNull
  public final TextView tvTitle;

  protected PickerDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recItemList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recItemList = recItemList;
    this.tvTitle = tvTitle;
  }
}
