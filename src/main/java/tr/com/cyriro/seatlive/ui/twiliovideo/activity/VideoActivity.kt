/*
 * Runs a Twilio Video call screen: a meeting token from the intent is traded for an access token
 * and room name through VideoViewModel, then camera and microphone permission is asked, and only
 * then are local tracks made and the room joined. Control moves onCreate, then the access token
 * observer, then connectToRoom, then onRequestPermissionsResult, then createAudioAndVideoTracks,
 * then Video.connect. After that, roomListener and participantListener attach remote video to the
 * primary view. The local video track is shared across the lifecycle: onPause unpublishes and
 * releases it, and onResume makes it again and publishes it once a local participant exists.
 * Buttons toggle microphone and camera, switch cameras and open the feedback dialog, and onDestroy
 * leaves the room and restores audio routing.
 */
package tr.com.cyriro.seatlive.ui.twiliovideo.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.twilio.video.AudioCodec
import com.twilio.video.EncodingParameters
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.OpusCodec
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.VideoCodec
import com.twilio.video.VideoDimensions
import com.twilio.video.VideoFormat
import com.twilio.video.VideoTrack
import com.twilio.video.Vp8Codec
import com.twilio.video.ktx.Video
import com.twilio.video.ktx.createLocalAudioTrack
import com.twilio.video.ktx.createLocalVideoTrack
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.ActivityVideoBinding
import tr.com.cyriro.seatlive.network.request.AccessTokenRequest
import tr.com.cyriro.seatlive.network.response.getAccessToken.AccessTokenResponse
import tr.com.cyriro.seatlive.ui.twiliovideo.fragments.FeedbackDialogFragment
import tr.com.cyriro.seatlive.ui.twiliovideo.util.CameraCapturerCompat
import tr.com.cyriro.seatlive.ui.twiliovideo.viewmodels.VideoViewModel
import tr.com.cyriro.seatlive.utils.StatusBarChange
import tvi.webrtc.VideoSink
import tvi.webrtc.voiceengine.WebRtcAudioUtils

/**
 * Serves as the click listener for all seven call buttons registered in onCreate, dispatched by
 * view id in onClick.
 */
class VideoActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityVideoBinding
    private lateinit var videoViewModel: VideoViewModel

    /**
     * Null until onResume or createAudioAndVideoTracks makes a track, and set back to null in
     * onPause, so onResume can tell that it must make a new one.
     */
    private var localVideoTrack: LocalVideoTrack? = null
    /**
     * Set only in createAudioAndVideoTracks; the camera and microphone toggles do nothing while it
     * is null.
     */
    private var localAudioTrack: LocalAudioTrack? = null
    /**
     * This and roomName are set together by the access token observer before connectToRoom and
     * read by Video.connect; reading either earlier throws because both are lateinit.
     */
    private lateinit var accessToken: String
    private lateinit var roomName: String
    /**
     * Assigned from Video.connect and kept so that onDestroy can disconnect.
     */
    private var room: Room? = null
    /**
     * Null until roomListener.onConnected; onResume and onPause publish or unpublish only once it
     * is set.
     */
    private var localParticipant: LocalParticipant? = null
    /**
     * Built in onCreate only when the MeetingToken extra is non-empty; the end call button reads
     * it.
     */
    private var accessTokenRequest: AccessTokenRequest? = null
    private var endMeetingToken: String? = null
    private val LOCAL_AUDIO_TRACK_NAME = "mic"
    private val LOCAL_VIDEO_TRACK_NAME = "camera"
    /**
     * Matched in onRequestPermissionsResult to pick out the result of this activity's own request.
     */
    private val CAMERA_MIC_PERMISSION_REQUEST_CODE = 1
    private lateinit var feedbackDialogFragment: FeedbackDialogFragment
    /** The audio mode and speakerphone state before the call, put back in onDestroy. */
    private var audioBeforeCall: Pair<Int, Boolean>? = null

    /**
     * Assigned in onCreate only when a meeting token is present; onResume adds the local track to
     * it as a sink.
     */
    private lateinit var localVideoView: VideoSink
    /**
     * Points to primaryVideoView, the view addRemoteParticipantVideo draws into, so
     * removeParticipantVideo detaches the same sink that was added.
     */
    private lateinit var remoteVideoView: VideoSink


    /**
     * This and getVideoCodec give the codec preferences passed to Video.connect: Opus for audio
     * and VP8 for video.
     */
    private fun getAudioCodec(): AudioCodec {
        return OpusCodec()
    }

    private fun getVideoCodec(): VideoCodec {
        return Vp8Codec()
    }

    /**
     * The same encoding parameters are used when connecting and again each time onResume runs with
     * a local participant.
     */
    private fun getEncodingParameters(): EncodingParameters {
        return EncodingParameters(0, 0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every button goes to the one onClick below; the ON and OFF buttons of each pair swap
        // visibility there.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video)
        binding.endCallButton.setOnClickListener(this)
        binding.audioOFFButton.setOnClickListener(this)
        binding.audioONButton.setOnClickListener(this)
        binding.cameraOFFButton.setOnClickListener(this)
        binding.cameraONButton.setOnClickListener(this)
        binding.switchCameraBACKButton.setOnClickListener(this)
        binding.switchCameraFRONTButton.setOnClickListener(this)

        // Scoped to this activity, so the view model and its live data survive configuration
        // changes.
        videoViewModel = ViewModelProvider(this).get(VideoViewModel::class.java)

        statusBarSettings()

        binding.loading.message.text = resources.getString(R.string.loading)
        // Observers are registered before the token request, so the response is seen when it
        // arrives.
        observers()

        // With no MeetingToken extra, nothing else starts: no token is requested and the video
        // views stay unassigned.
        endMeetingToken = intent.getStringExtra("MeetingToken")
        if (!endMeetingToken.isNullOrEmpty()) {
            // The same meeting token is passed as both arguments of the request.
            accessTokenRequest = AccessTokenRequest(endMeetingToken!!, endMeetingToken!!)
            localVideoView = binding.thumbnailVideoView
            remoteVideoView = binding.primaryVideoView
            videoViewModel.getAccessToken(accessTokenRequest!!)
        }

    }


    /**
     * Made on first use with the front camera. onResume, createAudioAndVideoTracks and
     * switchCamera all share this one capturer, so a switch changes the source of the track
     * already in the call.
     */
    private val cameraCapturerCompat: CameraCapturerCompat by lazy {
        CameraCapturerCompat(this, CameraCapturerCompat.Source.FRONT_CAMERA)
    }

    private fun requestPermissionForCameraAndMicrophone() {
        // When the system says a rationale is due for either permission, a toast is shown, but the
        // request below runs in both cases.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.CAMERA) ||
            ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.RECORD_AUDIO)
        ) {
            Toast.makeText(
                this,
                "Kamera İzni Gerekiyor",
                Toast.LENGTH_LONG
            ).show()
        }
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            CAMERA_MIC_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Because onPause releases the track, each resume after a pause makes a new one, provided both
     * permissions are already granted.
     */
    override fun onResume() {
        super.onResume()

        if (localVideoTrack == null && checkPermissionForCameraAndMicrophone()) {
            localVideoTrack = createLocalVideoTrack(
                this,
                true, cameraCapturerCompat
            )

        }
        // Before permission is granted, localVideoTrack stays null and this and the publish below
        // are skipped.
        localVideoTrack?.addSink(localVideoView)


        // Publishing happens here only when a room is already connected; on a first connect the
        // track goes in through Video.connect instead.
        localVideoTrack?.let { localVideoTrack ->
            localParticipant?.publishTrack(localVideoTrack)
        }


        localParticipant?.setEncodingParameters(getEncodingParameters())
    }



    /**
     * The track is unpublished before it is released, so the room is not left holding a released
     * track.
     */
    override fun onPause() {
        localVideoTrack?.let { localVideoTrack ->
            val localParticipant = localParticipant
            if (localParticipant != null) {
                localParticipant.unpublishTrack(localVideoTrack)
            }

        }
        localVideoTrack?.release()
        localVideoTrack = null
        // super is called last, after the camera is freed.
        super.onPause()
    }

    /**
     * The room is disconnected before the local tracks are released and the audio routing is put
     * back.
     */
    override fun onDestroy() {
        room?.disconnect()
        localAudioTrack?.release()
        localVideoTrack?.release()
        audioBeforeCall?.let { (mode, speakerphoneOn) ->
            val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.mode = mode
            audioManager.isSpeakerphoneOn = speakerphoneOn
        }
        super.onDestroy()
    }


    private val roomListener = object : Room.Listener {
        // The local participant is stored first, because onResume and onPause depend on it to
        // publish and unpublish.
        override fun onConnected(room: Room) {
            localParticipant = room.localParticipant
            localVideoTrack?.let {
                localParticipant?.publishTrack(it)
            }

            // Only the first participant already in the room is attached here; anyone joining
            // later arrives through onParticipantConnected.
            room.remoteParticipants?.firstOrNull()?.let {
                addRemoteParticipant(it)
            }
        }

        // Reconnect, failure, disconnect and recording events are left empty, so none of them
        // change the screen.
        override fun onReconnecting(room: Room, twilioException: TwilioException) {
        }

        override fun onConnectFailure(room: Room, e: TwilioException) {
        }

        override fun onReconnected(room: Room) {
        }

        override fun onDisconnected(room: Room, e: TwilioException?) {
        }

        override fun onParticipantConnected(room: Room, participant: RemoteParticipant) {
            addRemoteParticipant(participant)
        }

        override fun onParticipantDisconnected(room: Room, participant: RemoteParticipant) {
            removeRemoteParticipant(participant)
        }

        override fun onRecordingStarted(room: Room) {

        }

        override fun onRecordingStopped(room: Room) {

        }


    }

    /**
     * This only asks for permission. The room is joined from onRequestPermissionsResult through
     * createAudioAndVideoTracks. When a rationale is due, a toast is shown before the request.
     */
    private fun connectToRoom() {
        requestPermissionForCameraAndMicrophone()
    }


    /**
     * Draws the participant's first video track if it is already subscribed. It also sets
     * participantListener, so a track subscribed later is drawn through onVideoTrackSubscribed.
     */
    private fun addRemoteParticipant(remoteParticipant: RemoteParticipant) {
        val remoteParticipantVideoTrackPubs = remoteParticipant.remoteVideoTracks
        remoteParticipantVideoTrackPubs.firstOrNull()?.let {
            it.remoteVideoTrack?.let {
                addRemoteParticipantVideo(it)
            }
        }
        remoteParticipant.setListener(participantListener)
    }

    /**
     * Every remote video goes to the same primary view, unmirrored; a second track adds a second
     * sink to that view.
     */
    private fun addRemoteParticipantVideo(videoTrack: VideoTrack) {
        binding.primaryVideoView.mirror = false
        binding.primaryVideoView.visibility = View.VISIBLE
        videoTrack.addSink(binding.primaryVideoView)
    }

    /**
     * Detaches only the first video track that is still subscribed; the listener set in
     * addRemoteParticipant is not cleared.
     */
    private fun removeRemoteParticipant(remoteParticipant: RemoteParticipant) {
        remoteParticipant.remoteVideoTracks.firstOrNull()?.let {
            it.remoteVideoTrack?.let { remoteVideoTrack ->
                removeParticipantVideo(remoteVideoTrack)
            }
        }
    }

    private fun removeParticipantVideo(videoTrack: VideoTrack) {

        videoTrack.removeSink(remoteVideoView)
    }

    /**
     * Only the video subscribe and unsubscribe callbacks act; all audio, data and other video
     * callbacks are empty.
     */
    private val participantListener = object : RemoteParticipant.Listener {
        override fun onAudioTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
        }

        override fun onAudioTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
        }

        override fun onAudioTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
        }

        override fun onAudioTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            twilioException: TwilioException
        ) {
        }

        override fun onAudioTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack
        ) {
        }

        override fun onAudioTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
        }

        override fun onAudioTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack
        ) {
        }

        override fun onDataTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication
        ) {
        }

        override fun onDataTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            twilioException: TwilioException
        ) {
        }

        override fun onDataTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            remoteDataTrack: RemoteDataTrack
        ) {
        }

        override fun onDataTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication
        ) {
        }

        override fun onDataTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            remoteDataTrack: RemoteDataTrack
        ) {
        }

        override fun onVideoTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
        }

        override fun onVideoTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
        }

        override fun onVideoTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
        }

        override fun onVideoTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            twilioException: TwilioException
        ) {
        }

        override fun onVideoTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) {
            addRemoteParticipantVideo(remoteVideoTrack)
        }

        override fun onVideoTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
        }

        override fun onVideoTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) {
            removeParticipantVideo(remoteVideoTrack)
        }
    }


    /**
     * Creating tracks and joining the room happen only here, so a denied request leaves the screen
     * on a toast with no call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == CAMERA_MIC_PERMISSION_REQUEST_CODE) {
            // Every entry must be granted. For example, [GRANTED, DENIED] folds true and true to
            // true, then true and false to false. An empty array leaves the initial true.
            val cameraAndMicPermissionGranted =
                grantResults.fold(true) { all, granted -> all and (granted == PackageManager.PERMISSION_GRANTED) }
            if (cameraAndMicPermissionGranted) {
                createAudioAndVideoTracks()
            } else {
                Toast.makeText(
                    this,
                    "İzin Gerekiyor",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun videoFormat(): VideoFormat {
        return VideoFormat(VideoDimensions.HD_S1080P_VIDEO_DIMENSIONS, 30)
    }


    /**
     * Runs only after both permissions are granted. It makes the tracks, reroutes audio for a
     * call, and joins the room with those tracks.
     */
    private fun createAudioAndVideoTracks() {
        localAudioTrack = createLocalAudioTrack(this, true)

        // A track that onResume already made with the granted camera is kept, not made twice.
        localVideoTrack = localVideoTrack ?: createLocalVideoTrack(
            this,
            true,
            cameraCapturerCompat
        )

        val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The previous mode and speakerphone state are stored before they are overwritten, so
        // onDestroy can restore them.
        audioBeforeCall = audioManager.mode to audioManager.isSpeakerphoneOn
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = true
        // These switch on WebRTC's software echo cancellation, noise suppression and gain control
        // before the connection is opened.
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true)
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true)
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true)


        // The connect block reads roomName and accessToken, which the observer set just before the
        // permission request.
        room = Video.connect(this, accessToken, roomListener) {
            roomName(this@VideoActivity.roomName)
            audioTracks(listOf(localAudioTrack))
            videoTracks(listOf(localVideoTrack))
            preferAudioCodecs(listOf(getAudioCodec()))
            preferVideoCodecs(listOf(getVideoCodec()))
            encodingParameters(getEncodingParameters())
            // Remote tracks are subscribed automatically, which is what fires
            // onVideoTrackSubscribed and draws remote video.
            enableAutomaticSubscription(true)
        }

    }


    /**
     * Returns true only when both camera and microphone are granted; onResume uses it so that no
     * track is made before permission.
     */
    private fun checkPermissionForCameraAndMicrophone(): Boolean {
        val resultCamera =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val resultMic: Int =
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        return resultCamera == PackageManager.PERMISSION_GRANTED &&
                resultMic == PackageManager.PERMISSION_GRANTED
    }


    private fun observers() {
        // A response with a null token is ignored. With a token, roomName must also be non-null,
        // because the !! below throws otherwise.
        videoViewModel.accessTokenMLD.observe(this, Observer<AccessTokenResponse> { data ->
            if (data != null) {
                data.token?.let { token ->
                    accessToken = token
                    roomName = data.roomName!!
                    connectToRoom()
                }
            }
        })


        // Shows the loading area while the view model reports loading and removes it from layout
        // otherwise.
        videoViewModel.isLoading.observe(this, Observer { data ->
            if (data) {
                binding.loading.loadingArea.visibility = View.VISIBLE
            } else {
                binding.loading.loadingArea.visibility = View.GONE
            }
        })
    }

    private fun statusBarSettings() {
        StatusBarChange.getInstance().statusFragment(this, 1)
    }


    /**
     * Does nothing until createAudioAndVideoTracks has run, which is the point where
     * localAudioTrack is set. After that it flips the video track's enabled state.
     */
    private fun closeOpenCamera() {
        if (localAudioTrack == null) {
            return
        }
        localVideoTrack?.let { it.enable(!it.isEnabled) }
    }


    /**
     * Flips the microphone between enabled and disabled; the check above keeps the !! calls from
     * throwing before tracks exist.
     */
    private fun closeOpenVoice() {
        if (localAudioTrack == null) {
            return
        }
        localAudioTrack!!.enable(!localAudioTrack!!.isEnabled)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // This needs accessTokenRequest, which is set only when the activity started with a
            // meeting token; the dialog gets that request's roomId as a string.
            R.id.endCallButton -> {
                feedbackDialogFragment = FeedbackDialogFragment.newInstance()
                feedbackDialogFragment.meetingToken = accessTokenRequest!!.roomId.toString()
                feedbackDialogFragment.show(supportFragmentManager, "Show Bottom Sheet")
            }

            // Each ON/OFF pair hides the pressed button and shows its partner before toggling, so
            // the visible button follows the state only if the toggle really runs.
            R.id.audioONButton -> {
                binding.audioONButton.visibility = View.INVISIBLE
                binding.audioOFFButton.visibility = View.VISIBLE
                closeOpenVoice()
            }

            R.id.audioOFFButton -> {
                binding.audioOFFButton.visibility = View.INVISIBLE
                binding.audioONButton.visibility = View.VISIBLE
                closeOpenVoice()
            }

            R.id.cameraONButton -> {
                binding.cameraONButton.visibility = View.INVISIBLE
                binding.cameraOFFButton.visibility = View.VISIBLE
                closeOpenCamera()
            }

            R.id.cameraOFFButton -> {
                binding.cameraOFFButton.visibility = View.INVISIBLE
                binding.cameraONButton.visibility = View.VISIBLE
                closeOpenCamera()
            }

            // The FRONT and BACK buttons swap visibility the same way the other pairs do.
            R.id.switchCameraFRONTButton -> {
                binding.switchCameraFRONTButton.visibility = View.INVISIBLE
                binding.switchCameraBACKButton.visibility = View.VISIBLE
                switchCamera(false)
            }

            R.id.switchCameraBACKButton -> {
                binding.switchCameraBACKButton.visibility = View.INVISIBLE
                binding.switchCameraFRONTButton.visibility = View.VISIBLE
                switchCamera(true)
            }
        }
    }

    /**
     * The capturer's own switchCamera flips the source, whatever isFront is. The thumbnail is set
     * unmirrored after every switch.
     */
    private fun switchCamera(isFront: Boolean) {
        cameraCapturerCompat.getCameraSource()
        cameraCapturerCompat.switchCamera()
        binding.thumbnailVideoView.mirror = false
    }


}
