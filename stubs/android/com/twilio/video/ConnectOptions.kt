// Stand-in for Twilio Video's ConnectOptions (the real ones are sent to Twilio's servers): what
// Room.connect needs to join a room in this process. Null tracks in the given lists are dropped.
package com.twilio.video

class ConnectOptions internal constructor(
    val accessToken: String,
    val roomName: String?,
    val audioTracks: List<LocalAudioTrack>,
    val videoTracks: List<LocalVideoTrack>,
    val preferredAudioCodecs: List<AudioCodec>,
    val preferredVideoCodecs: List<VideoCodec>,
    val encodingParameters: EncodingParameters?,
    val isAutomaticSubscriptionEnabled: Boolean
) {
    class Builder(private val accessToken: String) {
        private var name: String? = null
        private var audio: List<LocalAudioTrack> = emptyList()
        private var video: List<LocalVideoTrack> = emptyList()
        private var audioCodecs: List<AudioCodec> = emptyList()
        private var videoCodecs: List<VideoCodec> = emptyList()
        private var encoding: EncodingParameters? = null
        private var automaticSubscription = true

        fun roomName(roomName: String): Builder = apply { name = roomName }

        fun audioTracks(audioTracks: List<LocalAudioTrack?>): Builder =
            apply { audio = audioTracks.filterNotNull() }

        fun videoTracks(videoTracks: List<LocalVideoTrack?>): Builder =
            apply { video = videoTracks.filterNotNull() }

        fun preferAudioCodecs(codecs: List<AudioCodec>): Builder = apply { audioCodecs = codecs.toList() }

        fun preferVideoCodecs(codecs: List<VideoCodec>): Builder = apply { videoCodecs = codecs.toList() }

        fun encodingParameters(encodingParameters: EncodingParameters): Builder =
            apply { encoding = encodingParameters }

        fun enableAutomaticSubscription(enable: Boolean): Builder = apply { automaticSubscription = enable }

        fun build(): ConnectOptions = ConnectOptions(
            accessToken, name, audio, video, audioCodecs, videoCodecs, encoding, automaticSubscription
        )
    }
}
