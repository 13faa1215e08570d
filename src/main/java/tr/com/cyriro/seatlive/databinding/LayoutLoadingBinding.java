/*
 * Exposes the loading area and its message text of the loading layout as typed fields;
 * LayoutLoadingBindingImpl looks both up in the inflated view and passes them to the constructor,
 * loadingArea first.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for R.layout.layout_loading.
 */
public abstract class LayoutLoadingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout loadingArea;

  @NonNull
  public final TextView message;

  protected LayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout loadingArea, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingArea = loadingArea;
    this.message = message;
  }
}
