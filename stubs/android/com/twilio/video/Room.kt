// Stand-in for Twilio Video's Room (the real SDK needs native WebRTC and Twilio's servers): rooms
// live in this process, by name. Each connect adds one member; every other member of the same room
// sees it as a RemoteParticipant. All listener calls are posted to the main thread.
package com.twilio.video

import android.content.Context
import android.os.Handler
import android.os.Looper

internal fun onMainThread(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

class Room internal constructor(
    val name: String,
    val localParticipant: LocalParticipant,
    private val listener: Listener,
    private val automaticSubscription: Boolean,
    private val applicationContext: Context
) {
    enum class State { CONNECTING, CONNECTED, DISCONNECTED }

    @Volatile
    var state: State = State.CONNECTING
        private set

    // Changed on the main thread only, apart from the first fill in connect.
    private val remotes = mutableListOf<RemoteParticipant>()

    /** The other members of this room, in the order they joined. */
    val remoteParticipants: List<RemoteParticipant>
        get() = remotes.toList()

    /**
     * Leaves the room: the other members hear onParticipantDisconnected and this room's listener
     * hears onDisconnected(room, null). Calling it again does nothing.
     */
    fun disconnect() {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        val others = synchronized(members) {
            members[name]?.remove(this)
            if (members[name].isNullOrEmpty()) members.remove(name)
            members[name].orEmpty().toList()
        }
        localParticipant.room = null
        onMainThread { remotes.clear() }
        for (other in others) onMainThread { other.participantLeft(localParticipant) }
        onMainThread { listener.onDisconnected(this, null) }
    }

    private fun otherMembers(): List<Room> =
        synchronized(members) { members[name].orEmpty().filter { it !== this } }

    private fun remoteFor(participant: LocalParticipant): RemoteParticipant? =
        remotes.firstOrNull { it.source === participant }

    internal fun videoTrackPublished(track: LocalVideoTrack) {
        for (other in otherMembers()) {
            onMainThread { other.remoteFor(localParticipant)?.videoTrackPublished(track) }
        }
    }

    internal fun videoTrackUnpublished(track: LocalVideoTrack) {
        for (other in otherMembers()) {
            onMainThread { other.remoteFor(localParticipant)?.videoTrackUnpublished(track) }
        }
    }

    // Runs on the main thread.
    private fun participantJoined(other: Room) {
        if (state == State.DISCONNECTED || other.state == State.DISCONNECTED) return
        if (remoteFor(other.localParticipant) != null) return
        val participant = RemoteParticipant(other.localParticipant, automaticSubscription)
        remotes.add(participant)
        listener.onParticipantConnected(this, participant)
        participant.subscribeAll()
    }

    // Runs on the main thread.
    private fun participantLeft(participant: LocalParticipant) {
        if (state == State.DISCONNECTED) return
        val remote = remoteFor(participant) ?: return
        remotes.remove(remote)
        listener.onParticipantDisconnected(this, remote)
    }

    interface Listener {
        fun onConnected(room: Room)

        fun onConnectFailure(room: Room, e: TwilioException)

        fun onReconnecting(room: Room, twilioException: TwilioException) {}

        fun onReconnected(room: Room) {}

        fun onDisconnected(room: Room, e: TwilioException?)

        fun onParticipantConnected(room: Room, participant: RemoteParticipant) {}

        fun onParticipantDisconnected(room: Room, participant: RemoteParticipant) {}

        fun onRecordingStarted(room: Room) {}

        fun onRecordingStopped(room: Room) {}
    }

    internal companion object {
        // Members of each room, by room name, in the order they joined.
        private val members = mutableMapOf<String, MutableList<Room>>()

        /**
         * Joins the named room. The listener hears onConnected with the members already there as
         * remoteParticipants, or onConnectFailure when the access token is blank.
         */
        fun connect(context: Context, options: ConnectOptions, listener: Listener): Room {
            val appContext = context.applicationContext ?: context
            val participant = LocalParticipant(
                options.videoTracks, options.audioTracks, options.encodingParameters
            )
            val room = Room(
                options.roomName.orEmpty(), participant, listener,
                options.isAutomaticSubscriptionEnabled, appContext
            )
            if (options.accessToken.isBlank()) {
                room.state = State.DISCONNECTED
                onMainThread {
                    listener.onConnectFailure(
                        room,
                        TwilioException(TwilioException.ACCESS_TOKEN_INVALID_EXCEPTION, "Invalid Access Token")
                    )
                }
                return room
            }
            val earlier = synchronized(members) {
                val list = members.getOrPut(room.name) { mutableListOf() }
                // One process has one Application; members joined under another one belong to a
                // process that is gone.
                list.removeAll { it.applicationContext !== appContext }
                list.toList().also { list.add(room) }
            }
            participant.room = room
            for (member in earlier) {
                room.remotes.add(RemoteParticipant(member.localParticipant, room.automaticSubscription))
            }
            onMainThread {
                if (room.state == State.CONNECTING) {
                    room.state = State.CONNECTED
                    listener.onConnected(room)
                    room.remotes.toList().forEach { it.subscribeAll() }
                }
            }
            for (member in earlier) onMainThread { member.participantJoined(room) }
            return room
        }
    }
}
