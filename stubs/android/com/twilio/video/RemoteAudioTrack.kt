// Stand-in for Twilio Video's remote audio track and its publication (the real ones carry audio from
// Twilio's media servers): this stand-in never delivers remote audio, so these only name a track.
package com.twilio.video

class RemoteAudioTrack internal constructor(val name: String)

class RemoteAudioTrackPublication internal constructor(
    val trackName: String,
    val remoteAudioTrack: RemoteAudioTrack?
)
