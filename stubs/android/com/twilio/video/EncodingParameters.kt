// Stand-in for Twilio Video's EncodingParameters (the real SDK hands them to native WebRTC): two
// bitrate caps, 0 meaning no cap.
package com.twilio.video

data class EncodingParameters(val maxAudioBitrate: Int, val maxVideoBitrate: Int)
