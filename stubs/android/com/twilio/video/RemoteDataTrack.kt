// Stand-in for Twilio Video's remote data track and its publication (the real ones carry messages
// through Twilio's servers): this stand-in never delivers data tracks, so these only name a track.
package com.twilio.video

class RemoteDataTrack internal constructor(val name: String)

class RemoteDataTrackPublication internal constructor(
    val trackName: String,
    val remoteDataTrack: RemoteDataTrack?
)
