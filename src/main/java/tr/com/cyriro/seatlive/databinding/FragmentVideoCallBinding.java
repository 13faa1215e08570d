/*
 * Abstract binding for the video call layout that exposes no views; it only forwards the
 * component, root and observed-field count to ViewDataBinding.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for R.layout.fragment_video_call.
 */
public abstract class FragmentVideoCallBinding extends ViewDataBinding {
  protected FragmentVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
