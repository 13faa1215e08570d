// Stand-in for Twilio Video's remote video track and its publication (the real ones carry frames
// from Twilio's media servers): a remote video track shares the publisher's track data, so its sinks
// and enabled flag are the publisher's. A publication's track is null until it is subscribed.
package com.twilio.video

class RemoteVideoTrack internal constructor(data: VideoTrackData) : VideoTrack(data)

class RemoteVideoTrackPublication internal constructor(internal val data: VideoTrackData) {
    val trackName: String
        get() = data.name

    val isTrackEnabled: Boolean
        get() = data.enabled

    var remoteVideoTrack: RemoteVideoTrack? = null
        private set

    val isTrackSubscribed: Boolean
        get() = remoteVideoTrack != null

    internal fun subscribe(): RemoteVideoTrack =
        remoteVideoTrack ?: RemoteVideoTrack(data).also { remoteVideoTrack = it }

    internal fun unsubscribe() {
        remoteVideoTrack = null
    }
}
