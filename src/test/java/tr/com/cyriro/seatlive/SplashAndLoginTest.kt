/*
 * Covers splash routing and the login web sheet under Robolectric. routeFromSplash advances the
 * main looper to check that nothing starts before the splash delay ends and that the next screen
 * starts once it does. The login tests click the login button to open LoginDialogFragment. They
 * then hand URLs to the sheet's WebViewClient through deliver, so the URL handling can be tested
 * without loading any page.
 */
package tr.com.cyriro.seatlive

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tr.com.cyriro.seatlive.ui.SplashActivity
import tr.com.cyriro.seatlive.ui.home.activity.HomeActivity
import tr.com.cyriro.seatlive.ui.home.viewmodel.HomeViewModel
import tr.com.cyriro.seatlive.ui.login.activity.LoginActivity
import tr.com.cyriro.seatlive.ui.login.fragments.LoginDialogFragment

class SplashAndLoginTest : AppTestBase() {

    private fun routeFromSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        // Nothing may start within 2900 ms, and the next 100 ms must start it; the route is
        // therefore taken between 2900 and 3000 ms.
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun splashRoutesByStoredToken() {
        // With no stored token the splash opens LoginActivity; after signIn it opens HomeActivity.
        assertEquals(LoginActivity::class.java.name, routeFromSplash())
        signIn()
        assertEquals(HomeActivity::class.java.name, routeFromSplash())
    }

    private fun openLoginSheet(): Pair<LoginActivity, LoginDialogFragment> {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the sheet was not added or was added twice.
        val sheet = login.supportFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().single()
        return login to sheet
    }

    private fun deliver(sheet: LoginDialogFragment, url: String): Boolean {
        val webView = sheet.requireView().findViewById<WebView>(R.id.webview)
        // A main-frame GET redirect is modelled, with no headers and no user gesture.
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    @Test
    fun signInStoresTheWholeTokenAndHomeLoadsThatUser() {
        val (login, sheet) = openLoginSheet()
        val webView = sheet.requireView().findViewById<WebView>(R.id.webview)
        // The web view must first have loaded an authorize endpoint URL.
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("/connect/authorize?"))
        // The token travels in the URL fragment, followed by more parameters. The whole
        // SAMPLE_TOKEN must be stored, no more and no less.
        deliver(sheet, "tr.com.cyriro.vw-live://#access_token=$SAMPLE_TOKEN&token_type=bearer&expires_in=3600")
        assertEquals(SAMPLE_TOKEN, storedToken())

        val home = startNext(login)
        assertTrue(home is HomeActivity)
        // The same HomeViewModel the activity uses; its profile LiveData must load the signed-in
        // user.
        val profile = ViewModelProvider(home)[HomeViewModel::class.java].userProfileMLD
        idleUntil { profile.value != null }
        assertEquals("Ayşe", profile.value!!.userName)
    }

    @Test
    fun otherUrlsStoreNothingAndCloseDismisses() {
        val (login, sheet) = openLoginSheet()
        // A URL that is not the app's callback must store nothing and start nothing.
        deliver(sheet, "https://www.auth-portal.example/im/account/login?returnUrl=x")
        assertEquals("", storedToken())
        assertNull(shadowOf(login).nextStartedActivity)

        sheet.requireView().findViewById<View>(R.id.close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded turns false only once the dismiss transaction has run, hence the idle above.
        assertFalse(sheet.isAdded)
    }
}
