/*
 * Abstract holder for the live call home layout: the included loading layout's own binding, a
 * fragment container, a page LinearLayout and a tab bar. Subclasses pass in all four, and the
 * superclass receives the component, root and observed-field count first.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

/**
 * Typed view references for R.layout.fragment_live_call_home.
 */
public abstract class FragmentLiveCallHomeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final LinearLayout page;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * loading is passed in as a binding object, not a view.
   */
  protected FragmentLiveCallHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLoadingBinding loading, FragmentContainerView navHost, LinearLayout page,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.navHost = navHost;
    this.page = page;
    this.tabLayout = tabLayout;
  }
}
