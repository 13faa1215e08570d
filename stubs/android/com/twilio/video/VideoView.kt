// Stand-in for Twilio Video's VideoView (the real one draws WebRTC frames on a surface): a plain View
// that can be attached to video tracks as a sink and remembers whether it mirrors.
package com.twilio.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import tvi.webrtc.VideoSink

class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), VideoSink {
    var mirror: Boolean = false
}
