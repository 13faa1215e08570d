// Stand-in for Twilio Video's audio codecs (the real SDK negotiates them in native WebRTC): a codec
// is only its name, kept in the connect options as a preference.
package com.twilio.video

abstract class AudioCodec(val name: String) {
    override fun toString(): String = name
}

class OpusCodec : AudioCodec("opus")
