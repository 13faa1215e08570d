// Stand-in for Twilio Video's LocalParticipant (the real one publishes through Twilio's servers):
// it keeps the video tracks it publishes, and while its room is connected each publish or unpublish
// reaches the other members of the room.
package com.twilio.video

class LocalParticipant internal constructor(
    videoTracks: List<LocalVideoTrack>,
    audioTracks: List<LocalAudioTrack>,
    encodingParameters: EncodingParameters?
) {
    internal var room: Room? = null

    private val publishedVideoTracks = videoTracks.filter { !it.isReleased }.distinct().toMutableList()
    private var currentEncodingParameters = encodingParameters

    /** The video tracks published now, in the order published. */
    val localVideoTracks: List<LocalVideoTrack>
        get() = synchronized(publishedVideoTracks) { publishedVideoTracks.toList() }

    val localAudioTracks: List<LocalAudioTrack> = audioTracks.toList()

    val encodingParameters: EncodingParameters?
        get() = currentEncodingParameters

    /** Returns false, changing nothing, when the track is already published or released. */
    fun publishTrack(localVideoTrack: LocalVideoTrack): Boolean {
        synchronized(publishedVideoTracks) {
            if (localVideoTrack.isReleased || localVideoTrack in publishedVideoTracks) return false
            publishedVideoTracks.add(localVideoTrack)
        }
        room?.videoTrackPublished(localVideoTrack)
        return true
    }

    /** Returns false when the track was not published. */
    fun unpublishTrack(localVideoTrack: LocalVideoTrack): Boolean {
        synchronized(publishedVideoTracks) {
            if (!publishedVideoTracks.remove(localVideoTrack)) return false
        }
        room?.videoTrackUnpublished(localVideoTrack)
        return true
    }

    fun setEncodingParameters(encodingParameters: EncodingParameters?) {
        currentEncodingParameters = encodingParameters
    }
}
