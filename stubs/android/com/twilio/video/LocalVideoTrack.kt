// Stand-in for Twilio Video's LocalVideoTrack (the real one captures camera frames through native
// WebRTC): it keeps its capturer, its sinks and its enabled flag. After release() it can no longer be
// enabled, disabled or published.
package com.twilio.video

class LocalVideoTrack internal constructor(
    name: String,
    enabled: Boolean,
    val videoCapturer: VideoCapturer
) : VideoTrack(VideoTrackData(name, enabled)) {

    @Volatile
    var isReleased: Boolean = false
        private set

    fun enable(enabled: Boolean) {
        if (!isReleased) data.enabled = enabled
    }

    fun release() {
        isReleased = true
    }
}
