// Stand-in for Twilio Video's video codecs (the real SDK negotiates them in native WebRTC): a codec
// is only its name, kept in the connect options as a preference.
package com.twilio.video

abstract class VideoCodec(val name: String) {
    override fun toString(): String = name
}

class Vp8Codec : VideoCodec("VP8")
