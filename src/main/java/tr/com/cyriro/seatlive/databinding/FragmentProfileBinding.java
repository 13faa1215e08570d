/*
 * Abstract holder for the profile layout's views: an exit button, three TextViews for dealer, name
 * and surname, and the page LinearLayout. A subclass finds the views and passes them in. The
 * superclass receives the component, root and observed-field count before the fields are assigned.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for R.layout.fragment_profile.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonExit;

  @NonNull
  public final TextView dealerText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout page;

  @NonNull
  public final TextView surnameText;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonExit, TextView dealerText, TextView nameText, LinearLayout page,
      TextView surnameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExit = buttonExit;
    this.dealerText = dealerText;
    this.nameText = nameText;
    this.page = page;
    this.surnameText = surnameText;
  }
}
