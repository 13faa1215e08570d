/*
 * Abstract holder for the login layout's single button, set once by the constructor from a
 * subclass that has already found it in the view tree.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for R.layout.activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button login;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button login) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
  }
}
