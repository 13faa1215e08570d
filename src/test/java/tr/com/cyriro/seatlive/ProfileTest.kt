/*
 * Checks the profile tab and sign-out end to end under Robolectric. The test signs in, joins a
 * call, reads the profile fields, presses exit and then signs in as another user. After exit it
 * expects the stored token to be empty, LoginActivity to be started, home to be finishing, and the
 * splash screen to route to login after 3000 ms. After the second sign-in, both the profile and a
 * fresh call must reflect the new user, so nothing tied to the first session may outlive sign-out.
 */
package tr.com.cyriro.seatlive

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tr.com.cyriro.seatlive.ui.SplashActivity
import tr.com.cyriro.seatlive.ui.home.activity.HomeActivity
import tr.com.cyriro.seatlive.ui.login.activity.LoginActivity
import tr.com.cyriro.seatlive.ui.twiliovideo.activity.VideoActivity
import tr.com.cyriro.seatlive.ui.twiliovideo.viewmodels.VideoViewModel

class ProfileTest : AppTestBase() {

    private fun launchHome(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The container fragment is not there straight after setup(), so this waits for it;
        // otherwise openProfile could find no fragment.
        idleUntil { home.supportFragmentManager.findFragmentById(R.id.container) != null }
        return home
    }

    private fun openProfile(home: HomeActivity): View {
        home.findViewById<View>(R.id.tabProfile).performClick()
        // Runs the queued tab switch so that findFragmentById returns the profile fragment rather
        // than the previous one.
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Starts a video call on [meeting]; the room named by the access token the server gave, or null. */
    private fun callRoom(meeting: String): String? {
        val intent = Intent(app, VideoActivity::class.java).putExtra("MeetingToken", meeting)
        // ViewModelProvider on the built activity returns the VideoViewModel that activity uses,
        // so the LiveData read below shows the activity's own request.
        val call = ViewModelProvider(Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get())[VideoViewModel::class.java]
        // Stops on either outcome; on an error accessTokenMLD stays null and the method returns
        // null.
        idleUntil { call.accessTokenMLD.value != null || call.errorMld.value != null }
        return call.accessTokenMLD.value?.roomName
    }

    @Test
    fun profileShowsUserAndExitSignsOut() {
        signIn()
        val home = launchHome()
        // Joining a call before sign-out sends the first user's token through the call's services,
        // which the last assertion then depends on.
        assertEquals("room-mt-ayse-now", callRoom("mt-ayse-now"))
        val page = openProfile(home)
        assertEquals(listOf("Ayşe", "Yılmaz", "Merkez Bayi"),
            listOf(R.id.nameText, R.id.surnameText, R.id.dealerText).map { page.text(it) })

        page.findViewById<View>(R.id.buttonExit).performClick()
        assertEquals("", storedToken())
        val login = LoginActivity::class.java.name
        assertEquals(login, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(login, shadowOf(splash).nextStartedActivity.component!!.className)

        // The old session is gone; the cleared services, the call's too, must send the next user's token.
        server.state.users.removeIf { it.token == SAMPLE_TOKEN }
        // Removing the first token from the server state makes any request that still carries it
        // fail, so the checks below catch a stale token.
        signIn("sample-token-can")
        assertEquals("Can", openProfile(launchHome()).text(R.id.nameText))
        assertEquals("room-mt-can-waiting", callRoom("mt-can-waiting"))
    }
}
