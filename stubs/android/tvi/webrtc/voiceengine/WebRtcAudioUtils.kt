// Stand-in for WebRTC's WebRtcAudioUtils (the real one switches native audio processing): it only
// stores the flags the app sets.
package tvi.webrtc.voiceengine

object WebRtcAudioUtils {
    @Volatile private var acousticEchoCanceler = false
    @Volatile private var noiseSuppressor = false
    @Volatile private var automaticGainControl = false

    @JvmStatic
    fun setWebRtcBasedAcousticEchoCanceler(enable: Boolean) {
        acousticEchoCanceler = enable
    }

    @JvmStatic
    fun setWebRtcBasedNoiseSuppressor(enable: Boolean) {
        noiseSuppressor = enable
    }

    @JvmStatic
    fun setWebRtcBasedAutomaticGainControl(enable: Boolean) {
        automaticGainControl = enable
    }

    @JvmStatic
    fun useWebRtcBasedAcousticEchoCanceler(): Boolean = acousticEchoCanceler

    @JvmStatic
    fun useWebRtcBasedNoiseSuppressor(): Boolean = noiseSuppressor

    @JvmStatic
    fun useWebRtcBasedAutomaticGainControl(): Boolean = automaticGainControl
}
