// Stand-in for Twilio Video's VideoDimensions (the real SDK uses them to configure capture): a width
// and a height in pixels.
package com.twilio.video

data class VideoDimensions(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val HD_S1080P_VIDEO_DIMENSIONS = VideoDimensions(1920, 1080)
    }
}
