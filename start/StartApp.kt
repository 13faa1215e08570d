// The start: does the host's part for the app under Robolectric and prints where the app arrives.
// Run it with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ApiServer
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.ui.SplashActivity
import tr.com.cyriro.seatlive.ui.home.viewmodel.HomeViewModel
import tr.com.cyriro.seatlive.ui.login.fragments.LoginDialogFragment

@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = ApiServer(File("stubs/sample-data.json")).start()
        System.setProperty("live.api.url", server.url)
        System.setProperty("leads.api.url", server.url)
        // Retrofit picks its Android platform (callbacks on the main thread) when the VM says it is
        // Dalvik, as Android's does; Robolectric runs on another VM, so the host says so here.
        val vm = System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)

        // The splash waits 3 s, then asks for the next screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val login = startNext(splash)
        println("Screen reached: " + login.javaClass.simpleName)

        // Sign in: the login sheet's web view receives the redirect that the sign-in page sends.
        login.findViewById<android.view.View>(R.id.login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = login.supportFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().first()
        val webView = sheet.requireView().findViewById<WebView>(R.id.webview)
        val redirect = "tr.com.cyriro.vw-live://#access_token=sample-token-ayse&token_type=bearer&expires_in=3600"
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val home = startNext(login)
        val profile = ViewModelProvider(home)[HomeViewModel::class.java].userProfileMLD
        val deadline = System.currentTimeMillis() + 10_000
        while (profile.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("Screen reached: " + home.javaClass.simpleName + ", profile of " +
                profile.value?.userName + " " + profile.value?.userSurname)
        server.shutdown()
    }

    private fun startNext(from: AppCompatActivity): AppCompatActivity {
        val intent: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
