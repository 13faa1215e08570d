// Stand-in for Twilio Video's VideoFormat (the real SDK uses it to configure capture): dimensions and
// a frame rate.
package com.twilio.video

data class VideoFormat(val dimensions: VideoDimensions, val framerate: Int)
