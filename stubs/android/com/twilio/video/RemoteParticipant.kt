// Stand-in for Twilio Video's RemoteParticipant (the real one is fed by Twilio's servers): one room
// member's view of another member of the same room in this process. Its video publications follow
// what the other member publishes; with automatic subscription each is subscribed right after it is
// announced, and the listener hears onVideoTrackSubscribed on the main thread (a listener set after
// the subscription still hears it, once). Audio and data tracks are never delivered.
package com.twilio.video

class RemoteParticipant internal constructor(
    internal val source: LocalParticipant,
    private val automaticSubscription: Boolean
) {
    private val publications =
        source.localVideoTracks.map { RemoteVideoTrackPublication(it.data) }.toMutableList()

    // Subscribed publications no listener has heard about yet.
    private val unreported = mutableListOf<RemoteVideoTrackPublication>()

    private var listener: Listener? = null

    val remoteVideoTracks: List<RemoteVideoTrackPublication>
        get() = publications.toList()

    fun setListener(listener: Listener?) {
        this.listener = listener
        if (listener != null && unreported.isNotEmpty()) onMainThread { reportSubscriptions() }
    }

    // The methods below run on the main thread.

    internal fun subscribeAll() {
        if (!automaticSubscription) return
        for (publication in publications) {
            if (!publication.isTrackSubscribed) {
                publication.subscribe()
                unreported.add(publication)
            }
        }
        reportSubscriptions()
    }

    private fun reportSubscriptions() {
        val listener = listener ?: return
        val pending = unreported.toList()
        unreported.clear()
        for (publication in pending) {
            val track = publication.remoteVideoTrack ?: continue
            if (publication in publications) listener.onVideoTrackSubscribed(this, publication, track)
        }
    }

    internal fun videoTrackPublished(track: LocalVideoTrack) {
        if (publications.any { it.data === track.data }) return
        val publication = RemoteVideoTrackPublication(track.data)
        publications.add(publication)
        listener?.onVideoTrackPublished(this, publication)
        subscribeAll()
    }

    internal fun videoTrackUnpublished(track: LocalVideoTrack) {
        val publication = publications.firstOrNull { it.data === track.data } ?: return
        publications.remove(publication)
        unreported.remove(publication)
        val remoteTrack = publication.remoteVideoTrack
        if (remoteTrack != null) {
            publication.unsubscribe()
            listener?.onVideoTrackUnsubscribed(this, publication, remoteTrack)
        }
        listener?.onVideoTrackUnpublished(this, publication)
    }

    interface Listener {
        fun onAudioTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {}

        fun onAudioTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {}

        fun onAudioTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack
        ) {}

        fun onAudioTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            twilioException: TwilioException
        ) {}

        fun onAudioTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack
        ) {}

        fun onAudioTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {}

        fun onAudioTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {}

        fun onVideoTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {}

        fun onVideoTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {}

        fun onVideoTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) {}

        fun onVideoTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            twilioException: TwilioException
        ) {}

        fun onVideoTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) {}

        fun onVideoTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {}

        fun onVideoTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {}

        fun onDataTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication
        ) {}

        fun onDataTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication
        ) {}

        fun onDataTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            remoteDataTrack: RemoteDataTrack
        ) {}

        fun onDataTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            twilioException: TwilioException
        ) {}

        fun onDataTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            remoteDataTrack: RemoteDataTrack
        ) {}
    }
}
