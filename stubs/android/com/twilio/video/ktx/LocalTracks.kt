// Stand-in for Twilio Video's Kotlin track helpers (the real tracks capture through native WebRTC):
// they make local tracks that hold only their state. A track without a name gets a random one.
package com.twilio.video.ktx

import android.content.Context
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.VideoCapturer
import java.util.UUID

fun createLocalAudioTrack(context: Context, enabled: Boolean, name: String? = null): LocalAudioTrack =
    LocalAudioTrack(name ?: UUID.randomUUID().toString(), enabled)

fun createLocalVideoTrack(
    context: Context,
    enabled: Boolean,
    videoCapturer: VideoCapturer,
    name: String? = null
): LocalVideoTrack = LocalVideoTrack(name ?: UUID.randomUUID().toString(), enabled, videoCapturer)
