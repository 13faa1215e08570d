/*
 * Abstract holder for the video layout's views: two VideoView instances from the Twilio Video SDK,
 * on and off buttons for audio and camera, front and back camera buttons, an end call button and
 * the binding of an included loading layout. Each field is set once by the constructor from a
 * subclass that has already found the views.
 */
package tr.com.cyriro.seatlive.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.twilio.video.VideoView;

/**
 * Typed view references for R.layout.activity_video.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final Button audioOFFButton;

  @NonNull
  public final Button audioONButton;

  @NonNull
  public final Button cameraOFFButton;

  @NonNull
  public final Button cameraONButton;

  @NonNull
  public final Button endCallButton;

  /**
   * Binding of the included loading layout, not a plain view.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final VideoView primaryVideoView;

  @NonNull
  public final Button switchCameraBACKButton;

  @NonNull
  public final Button switchCameraFRONTButton;

  @NonNull
  public final VideoView thumbnailVideoView;

  /**
   * Parameters run in alphabetical order of field name; several share the Button type, so a swap
   * would still compile.
   */
  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button audioOFFButton, Button audioONButton, Button cameraOFFButton, Button cameraONButton,
      Button endCallButton, LayoutLoadingBinding loading, VideoView primaryVideoView,
      Button switchCameraBACKButton, Button switchCameraFRONTButton, VideoView thumbnailVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioOFFButton = audioOFFButton;
    this.audioONButton = audioONButton;
    this.cameraOFFButton = cameraOFFButton;
    this.cameraONButton = cameraONButton;
    this.endCallButton = endCallButton;
    this.loading = loading;
    this.primaryVideoView = primaryVideoView;
    this.switchCameraBACKButton = switchCameraBACKButton;
    this.switchCameraFRONTButton = switchCameraFRONTButton;
    this.thumbnailVideoView = thumbnailVideoView;
  }
}
