/*
 * Abstract holder for the home layout's views: a frame container, three tab text views and the
 * binding of an included loading layout, each set once by the constructor from a subclass that has
 * already found them.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for R.layout.activity_home.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Binding of the included loading layout rather than a plain view.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView tabCalendar;

  @NonNull
  public final TextView tabChat;

  @NonNull
  public final TextView tabProfile;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LayoutLoadingBinding loading, TextView tabCalendar, TextView tabChat,
      TextView tabProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loading = loading;
    this.tabCalendar = tabCalendar;
    this.tabChat = tabChat;
    this.tabProfile = tabProfile;
  }
}
