package tr.com.cyriro.seatlive

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiServer
import tr.com.cyriro.seatlive.datamanager.SharedPref
import tr.com.cyriro.seatlive.model.DaysOnCalendars
import tr.com.cyriro.seatlive.model.TurkuazSubStatus
import tr.com.cyriro.seatlive.network.api.VWLiveApi
import tr.com.cyriro.seatlive.ui.calendar.fragments.CalendarFragment
import tr.com.cyriro.seatlive.ui.livecall.fragments.CallDailyFragment
import tr.com.cyriro.seatlive.ui.livecall.fragments.CallMonthlyFragment
import tr.com.cyriro.seatlive.ui.livecall.fragments.LiveCallHomeFragment
import tr.com.cyriro.seatlive.ui.profile.fragments.ProfileFragment
import tr.com.cyriro.seatlive.ui.twiliovideo.fragments.FeedbackDialogFragment

/**
 * Each test gets a fresh stub API server loaded with stubs/sample-data.json, the base URLs pointed
 * at it, and the app's statics (which live on in the Robolectric sandbox) reset.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var server: ApiServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUpApp() {
        server = ApiServer(File("stubs/sample-data.json")).start()
        System.setProperty("live.api.url", server.url)
        System.setProperty("leads.api.url", server.url)
        // Retrofit posts callbacks to the main thread only when the VM says it is Dalvik.
        val vm = System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        clear(VWLiveApi::class.java, "vwLiveApi")
        clear(SharedPref::class.java, "instance")
        clear(DaysOnCalendars::class.java, "instance")
        clear(TurkuazSubStatus::class.java, "instance")
        clear(LiveCallHomeFragment::class.java, "liveCallHomeFragment")
        clear(CallDailyFragment::class.java, "callDailyFragment")
        clear(CallMonthlyFragment::class.java, "callMonthlyFragment")
        clear(CalendarFragment::class.java, "calendarFragment")
        clear(ProfileFragment::class.java, "profileFragment")
        FeedbackDialogFragment::class.java.getDeclaredField("code").apply { isAccessible = true }.setInt(null, 0)
    }

    @After
    fun tearDownApp() {
        server.shutdown()
    }

    private fun clear(type: Class<*>, field: String) {
        type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }

    fun storedToken(): String? = SharedPref.getInstance(app).getStringCrypt("TOKEN")

    fun signIn(token: String = SAMPLE_TOKEN) {
        SharedPref.getInstance(app).saveCrypt("TOKEN", token)
    }

    /** Runs the main looper, letting the server's answers arrive, until the condition holds. */
    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        shadowOf(Looper.getMainLooper()).idle()
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Lets the main looper settle after requests that leave no mark the test can wait for. */
    fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Starts the activity that [from] asked for, as the host would. */
    fun startNext(from: Activity): AppCompatActivity {
        val intent: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    companion object {
        const val SAMPLE_TOKEN = "sample-token-ayse"
    }
}
