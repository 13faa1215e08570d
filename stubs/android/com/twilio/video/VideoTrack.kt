// Stand-in for Twilio Video's VideoTrack (the real SDK renders frames through native WebRTC): a track
// keeps the sinks attached to it and its enabled flag; no frames are produced. A published local
// track and every remote view of it share one VideoTrackData, so a sink added on either side shows
// up on both.
package com.twilio.video

import tvi.webrtc.VideoSink

internal class VideoTrackData(val name: String, @Volatile var enabled: Boolean) {
    val sinks = mutableListOf<VideoSink>()
}

open class VideoTrack internal constructor(internal val data: VideoTrackData) {
    val name: String
        get() = data.name

    val isEnabled: Boolean
        get() = data.enabled

    /** Every sink rendering this track, in the order added. */
    val sinks: List<VideoSink>
        get() = synchronized(data) { data.sinks.toList() }

    /** Adding a sink that is already attached changes nothing. */
    fun addSink(videoSink: VideoSink) {
        synchronized(data) {
            if (videoSink !in data.sinks) data.sinks.add(videoSink)
        }
    }

    fun removeSink(videoSink: VideoSink) {
        synchronized(data) { data.sinks.remove(videoSink) }
    }
}
