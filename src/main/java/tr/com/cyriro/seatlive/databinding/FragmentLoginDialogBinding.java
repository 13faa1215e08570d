/*
 * Abstract holder for the login dialog layout's close TextView and WebView. Both are assigned once
 * in the constructor, after the superclass receives the component, root and observed-field count.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for R.layout.fragment_login_dialog.
 */
public abstract class FragmentLoginDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final WebView webview;

  protected FragmentLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.webview = webview;
  }
}
