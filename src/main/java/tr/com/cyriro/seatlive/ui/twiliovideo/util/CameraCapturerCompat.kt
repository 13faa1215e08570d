package tr.com.cyriro.seatlive.ui.twiliovideo.util

import android.content.Context

import com.twilio.video.VideoCapturer

/**
 * Capturer handed to the local video tracks. It remembers which camera is chosen, starting from the
 * source given here.
 */
class CameraCapturerCompat(context: Context, source: Source) : VideoCapturer {

    enum class Source {
        FRONT_CAMERA,
        BACK_CAMERA
    }

    private var cameraSource: Source = source

    fun getCameraSource(): Source {
        return cameraSource
    }

    /**
     * Flips between the front and back camera on every call.
     */
    fun switchCamera() {
        cameraSource = when (cameraSource) {
            Source.FRONT_CAMERA -> Source.BACK_CAMERA
            Source.BACK_CAMERA -> Source.FRONT_CAMERA
        }
    }
}
