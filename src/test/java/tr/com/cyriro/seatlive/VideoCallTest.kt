/*
 * Tests VideoActivity, the Twilio call screen, under Robolectric against the server state kept in
 * AppTestBase. launch signs in and starts the activity with a MeetingToken extra.
 * answerPermissions waits for the camera and microphone request and replies as the system would,
 * pausing before the reply and resuming after it. room reads the activity's private room field by
 * reflection. The tests cover joining and placing the video tracks, the toggle buttons, refused
 * permissions, an unknown meeting, and the feedback sheet. Sending that sheet updates the meeting
 * on the server and returns to HomeActivity.
 */
package tr.com.cyriro.seatlive

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.VideoView
import com.twilio.video.ktx.Video
import com.twilio.video.ktx.createLocalVideoTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import tr.com.cyriro.seatlive.model.TurkuazSubStatus
import tr.com.cyriro.seatlive.ui.home.activity.HomeActivity
import tr.com.cyriro.seatlive.ui.twiliovideo.activity.VideoActivity
import tr.com.cyriro.seatlive.ui.twiliovideo.fragments.FeedbackDialogFragment
import tr.com.cyriro.seatlive.ui.twiliovideo.util.CameraCapturerCompat
import tr.com.cyriro.seatlive.ui.twiliovideo.util.CameraCapturerCompat.Source
import tr.com.cyriro.seatlive.ui.twiliovideo.viewmodels.VideoViewModel

class VideoCallTest : AppTestBase() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the video screen for the meeting as the list's Start button does. */
    private fun launch(meeting: String = "mt-ayse-now"): ActivityController<VideoActivity> {
        signIn()
        val intent = Intent(app, VideoActivity::class.java).putExtra("MeetingToken", meeting)
        return Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
    }

    /** Waits for the permission request and answers it as the system would around its dialog. */
    private fun answerPermissions(c: ActivityController<VideoActivity>, granted: Boolean) {
        // The request comes only after an asynchronous step (per endCall, once the room's token is
        // in), so it is awaited rather than read at once.
        idleUntil { shadowOf(c.get()).lastRequestedPermission != null }
        val request = shadowOf(c.get()).lastRequestedPermission
        assertEquals(setOf(CAMERA, RECORD_AUDIO), request.requestedPermissions.toSet())
        // The system dialog pauses the activity. Resuming after the result keeps the real order,
        // so anything the activity does on resume runs after the grant or denial.
        c.pause()
        if (granted) shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO)
        else shadowOf(app).denyPermissions(CAMERA, RECORD_AUDIO)
        val result = if (granted) PERMISSION_GRANTED else PERMISSION_DENIED
        c.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result, result))
        c.resume()
        idle()
    }

    /**
     * Null until the activity has a room; each test uses this to check whether a room was joined.
     */
    private fun room(a: VideoActivity) =
        VideoActivity::class.java.getDeclaredField("room").apply { isAccessible = true }.get(a) as Room?

    private fun joinedCall(): VideoActivity {
        val c = launch()
        answerPermissions(c, true)
        return c.get()
    }

    @Test
    fun startJoinsTheMeetingRoomWithLocalVideoInThumbnailAndRemoteInPrimary() {
        val activity = joinedCall()
        val room = room(activity)!!
        assertEquals("room-mt-ayse-now", room.name)
        assertEquals(Room.State.CONNECTED, room.state)
        val local = room.localParticipant.localVideoTracks.single()
        assertTrue(local.sinks.contains(activity.findViewById<VideoView>(R.id.thumbnailVideoView)))
        assertEquals(1, room.localParticipant.localAudioTracks.size)

        // Another client connecting to the same room with a video track acts as a remote
        // participant. Its track must be drawn on primaryVideoView, which must also be made
        // visible.
        val track = createLocalVideoTrack(app, true, CameraCapturerCompat(app, Source.FRONT_CAMERA))
        Video.connect(app, "any-token", object : Room.Listener {
            override fun onConnected(room: Room) {}
            override fun onConnectFailure(room: Room, e: TwilioException) {}
            override fun onDisconnected(room: Room, e: TwilioException?) {}
        }) { roomName("room-mt-ayse-now"); videoTracks(listOf(track)) }
        idle()
        val primary = activity.findViewById<VideoView>(R.id.primaryVideoView)
        assertTrue(track.sinks.contains(primary))
        assertEquals(View.VISIBLE, primary.visibility)

        // Granted already (above): the request returns at once, and the track made on resume is the one sent.
        val granted = launch().get()
        // Permissions are already granted at this point, so the reply is given without pause or
        // resume. The track in the room must be the one shown in the thumbnail.
        idleUntil { shadowOf(granted).lastRequestedPermission != null }
        val asked = shadowOf(granted).lastRequestedPermission
        granted.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        val sent = room(granted)!!.localParticipant.localVideoTracks.single()
        assertTrue(sent.sinks.contains(granted.findViewById<VideoView>(R.id.thumbnailVideoView)))
    }

    @Test
    fun audioCameraAndSwitchButtonsSwapAndDriveTheTracks() {
        val c = launch()
        answerPermissions(c, true)
        val activity = c.get()
        val participant = room(activity)!!.localParticipant
        val audio = participant.localAudioTracks.single()
        val video = participant.localVideoTracks.single()
        // The capturer reports its current source, so the camera-switch clicks can be checked
        // against it.
        val capturer = video.videoCapturer as CameraCapturerCompat
        fun click(id: Int) = activity.findViewById<View>(id).performClick()
        fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

        // Each ON/OFF pair swaps which button is visible and enables or disables the matching
        // track; the camera switch flips the capturer between front and back.
        click(R.id.audioONButton)
        assertTrue(shown(R.id.audioOFFButton) && !shown(R.id.audioONButton) && !audio.isEnabled)
        click(R.id.audioOFFButton)
        assertTrue(shown(R.id.audioONButton) && !shown(R.id.audioOFFButton) && audio.isEnabled)

        click(R.id.cameraONButton)
        assertTrue(shown(R.id.cameraOFFButton) && !shown(R.id.cameraONButton) && !video.isEnabled)
        click(R.id.cameraOFFButton)
        assertTrue(shown(R.id.cameraONButton) && !shown(R.id.cameraOFFButton) && video.isEnabled)

        click(R.id.switchCameraFRONTButton)
        assertTrue(shown(R.id.switchCameraBACKButton) && !shown(R.id.switchCameraFRONTButton))
        assertEquals(Source.BACK_CAMERA, capturer.getCameraSource())
        click(R.id.switchCameraBACKButton)
        assertTrue(shown(R.id.switchCameraFRONTButton) && !shown(R.id.switchCameraBACKButton))
        assertEquals(Source.FRONT_CAMERA, capturer.getCameraSource())

        // Back without the camera, no video track is made again: the camera button swaps alone.
        c.pause()
        // The camera is denied while paused, so resume makes no new video track. The camera button
        // still swaps, and audio is left enabled.
        shadowOf(app).denyPermissions(CAMERA)
        c.resume()
        click(R.id.cameraONButton)
        assertTrue(shown(R.id.cameraOFFButton) && audio.isEnabled)
    }

    @Test
    fun refusedPermissionJoinsNothingUntilGrantedAndUnknownMeetingJoinsNothing() {
        val refused = launch()
        answerPermissions(refused, false)
        // A refusal shows a toast and joins no room.
        assertEquals("İzin Gerekiyor", ShadowToast.getTextOfLatestToast())
        assertNull(room(refused.get()))

        // Refused once: the next start shows why and asks again, and a grant joins the room.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        // With the rationale flag set, the next start shows the camera-permission toast before
        // asking again, and a grant then connects.
        val again = launch()
        answerPermissions(again, true)
        assertTrue(ShadowToast.showedToast("Kamera İzni Gerekiyor"))
        assertEquals(Room.State.CONNECTED, room(again.get())!!.state)

        // An unknown meeting sets errorMld and asks for no permission, so the request is made only
        // once a room token exists.
        val unknown = launch("mt-nobody").get()
        val errors = ViewModelProvider(unknown)[VideoViewModel::class.java].errorMld
        idleUntil { errors.value != null }
        assertNull(shadowOf(unknown).lastRequestedPermission)
        assertNull(room(unknown))
    }

    /** Ends the call from the video screen and returns the feedback sheet it opened. */
    private fun endCall(activity: VideoActivity): FeedbackDialogFragment {
        idleUntil { shadowOf(activity).lastRequestedPermission != null } // the room's token is in
        activity.findViewById<View>(R.id.endCallButton).performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackDialogFragment>().single()
        // The sheet carries the call's meeting token, which its submission sends.
        assertEquals("mt-ayse-now", sheet.meetingToken)
        return sheet
    }

    private fun sendAndCheck(activity: VideoActivity, sheet: FeedbackDialogFragment, turkuazStatus: Int, subStatus: Int?, page: Int) {
        // Sending finishes the activity once the server is updated. appointmentStatus is always 2
        // in these cases, and the Turkuaz status, sub-status and resultPageType depend on the
        // choice made.
        sheet.requireView().findViewById<View>(R.id.button_okay).performClick()
        val meeting = server.state.userByToken(SAMPLE_TOKEN)!!.meeting("mt-ayse-now")!!
        idleUntil { activity.isFinishing }
        assertEquals(2, meeting.appointmentStatus)
        assertEquals(turkuazStatus, meeting.turkuazStatus)
        assertEquals(subStatus, meeting.turkuazSubStatus)
        val next = shadowOf(activity).nextStartedActivity // the newest start, after the permission request's
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals(page, next.getIntExtra("resultPageType", 0))
    }

    @Test
    fun positiveIsPreselectedAndEndsWithSuccessAndTheHappySheet() {
        val activity = launch().get()
        val sheet = endCall(activity)
        val view = sheet.requireView()
        assertEquals(R.id.radio_button_positive, view.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId)
        assertEquals(View.GONE, view.findViewById<View>(R.id.negativelayout).visibility)
        // Positive is expected to send Turkuaz status 4, no sub-status, and result page 1.
        sendAndCheck(activity, sheet, 4, null, 1)
    }

    @Test
    fun negativeWithPickedReasonEndsWithFailAndTheSadSheet() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The Turkuaz sub-status getter is expected to throw until the list is loaded, hence
        // runCatching. The home screen is then destroyed so that only the video screen runs.
        idleUntil { runCatching { TurkuazSubStatus.getInstance().turkuazSubStatus }.isSuccess }
        home.pause().stop().destroy()

        val activity = launch().get()
        val sheet = endCall(activity)
        val view = sheet.requireView()
        view.findViewById<View>(R.id.radio_button_negative).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.negativelayout).visibility)

        // Each click is expected to show an alert dialog; assertNotSame proves that two clicks
        // show two separate dialogs.
        fun openPicker(id: Int): AlertDialog {
            view.findViewById<View>(id).performClick()
            idle()
            return (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).also { assertTrue(it.isShowing) }
        }
        assertNotSame(openPicker(R.id.negativelayout), openPicker(R.id.whyNegative))
        val picker = openPicker(R.id.selectNegativeOption)
        val list = picker.findViewById<RecyclerView>(R.id.recItemList)
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvItem) }
        // The picker rows must list the server's "V" sub-statuses in order.
        val expected = server.state.subStatus["V"]!!.map { it.parameterValue }
        assertEquals(expected, rows.map { it.text.toString() })

        // Picking the fourth row closes the picker and shows its value. Sending is then expected
        // to carry Turkuaz status 3, sub-status 4 and result page 2.
        rows[3].performClick()
        idle()
        assertFalse(picker.isShowing)
        assertEquals(expected[3], view.findViewById<TextView>(R.id.selectNegativeOption).text.toString())
        sendAndCheck(activity, sheet, 3, 4, 2)

        // A later call's sheet sends no reason until one is picked for it.
        val later = launch().get()
        // Choosing negative on a new sheet without picking a reason sends sub-status 0, so the
        // earlier pick must not carry over.
        val second = endCall(later)
        second.requireView().findViewById<View>(R.id.radio_button_negative).performClick()
        sendAndCheck(later, second, 3, 0, 2)
    }
}
