// Stand-in for Twilio Video's LocalAudioTrack (the real one records the microphone through native
// WebRTC): it keeps its name and enabled flag. After release() it can no longer be enabled or
// disabled.
package com.twilio.video

class LocalAudioTrack internal constructor(val name: String, enabled: Boolean) {
    @Volatile
    var isEnabled: Boolean = enabled
        private set

    @Volatile
    var isReleased: Boolean = false
        private set

    fun enable(enabled: Boolean) {
        if (!isReleased) isEnabled = enabled
    }

    fun release() {
        isReleased = true
    }
}
