/*
 * Exercises HomeActivity's startup and navigation against the stub server. On a good token, Home
 * loads the sub-status codes and then the profile, then places the live-call tab in
 * R.id.container. Failing requests raise a warning whose OK either only closes it or signs the
 * user out, and the resultPageType extra opens a happy or sad sheet. Taps on the three tabs swap
 * fragments while exactly one tab stays selected. The helpers read the fragment shown in the
 * container and the next activity Home asked to start.
 */
package tr.com.cyriro.seatlive

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tr.com.cyriro.seatlive.databinding.ActivityHomeBinding
import tr.com.cyriro.seatlive.model.TurkuazSubStatus
import tr.com.cyriro.seatlive.network.response.common.ErrorControlResponse
import tr.com.cyriro.seatlive.ui.calendar.fragments.CalendarFragment
import tr.com.cyriro.seatlive.ui.home.activity.HomeActivity
import tr.com.cyriro.seatlive.ui.livecall.fragments.LiveCallHomeFragment
import tr.com.cyriro.seatlive.ui.login.activity.LoginActivity
import tr.com.cyriro.seatlive.ui.profile.fragments.ProfileFragment
import tr.com.cyriro.seatlive.ui.twiliovideo.fragments.HappyDialogFragment
import tr.com.cyriro.seatlive.ui.twiliovideo.fragments.SadDialogFragment
import tr.com.cyriro.seatlive.utils.AlertDialogWarning

class HomeTest : AppTestBase() {

    /**
     * An explicit intent is built so the extra can be added; with null, the intent carries no
     * resultPageType at all.
     */
    private fun home(resultPageType: Int? = null): HomeActivity {
        val intent = Intent(app, HomeActivity::class.java)
        resultPageType?.let { intent.putExtra("resultPageType", it) }
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    private fun HomeActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * A fragment in the container is the sign that every startup request succeeded.
     */
    private fun launchHome() = home().also { h -> idleUntil { h.shown() != null } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the warning, checks its title and message, presses OK. */
    private fun okOnWarning(message: String) {
        // The warning appears only after the server's answer is posted to the main looper, so the
        // test waits for a showing dialog. The cast fails if the latest dialog is not an AppCompat
        // AlertDialog.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.warning), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call yields the
     * next started activity, or null when none is left.
     */
    private fun HomeActivity.opened() = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun homeLoadsCodesThenProfileThenOpensLiveCallTab() {
        signIn()
        // The server answers under this lock, so the first screen is seen before any answer.
        val home = synchronized(server.state) {
            home().also {
                // While the lock is held, Home can show only its loading area, with nothing in the
                // container yet.
                assertEquals(View.VISIBLE, it.findViewById<View>(R.id.loadingArea).visibility)
                assertNull(it.shown())
            }
        }
        idleUntil { home.shown() != null }
        assertTrue(home.shown() is LiveCallHomeFragment)
        // The codes 1 to 4 come from the sample data, loaded into the TurkuazSubStatus singleton
        // that AppTestBase clears before each test.
        assertEquals(listOf(1, 2, 3, 4), TurkuazSubStatus.getInstance().turkuazSubStatus.map { it.code })
        // Home's own loading area: the shown tab has one of its own, found first by id.
        val homeLoading = DataBindingUtil.findBinding<ActivityHomeBinding>(home.findViewById(R.id.tabChat))!!.loading
        assertEquals(View.GONE, homeLoading.loadingArea.visibility)
        assertTrue(home.findViewById<View>(R.id.tabChat).isSelected)
        assertTrue(home.supportFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test
    fun otherErrorsShowWarningAndOkOnlyCloses() {
        signIn()
        fun failsWith(message: String) {
            val home = home()
            okOnWarning(message)
            idleFor(100)
            assertNull(home.shown())
            assertNull(home.opened())
            assertEquals(SAMPLE_TOKEN, storedToken())
        }
        // RetCode 0: the header's message; the profile is never asked for.
        val codes = server.state.subStatus.remove("V")!!
        failsWith("Marka bulunamadı: V")
        // The entry is put back so that the next failure comes from the URL alone.
        server.state.subStatus["V"] = codes
        System.setProperty("live.api.url", server.url + "missing/")
        failsWith("Client Error")
        server.shutdown()
        failsWith("Beklenmeyen Bir Hata Meydana Geldi")
    }

    @Test
    fun unauthorizedOrLogOutShowsWarningAndOkSignsOut() {
        signIn("unknown-token")
        val home = home()
        okOnWarning(app.getString(R.string.try_again))
        assertEquals("", storedToken())
        assertEquals(LoginActivity::class.java.name, home.opened())

        // The cleared services send the next stored token.
        signIn()
        val again = launchHome()
        assertTrue(again.shown() is LiveCallHomeFragment)

        AlertDialogWarning(again).apply { showPop("x", ErrorControlResponse().apply { statusCode = 9000 }) }.show()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("", storedToken())
        assertEquals(LoginActivity::class.java.name, again.opened())
    }

    @Test
    fun resultPageTypeShowsHappyOrSadSheetAndOkCloses() {
        signIn()
        for ((type, sheetType) in listOf(1 to HappyDialogFragment::class.java, 2 to SadDialogFragment::class.java)) {
            // The sheet is present right after setup, without waiting for the server, and single()
            // requires it to be the only DialogFragment.
            val sheet = home(type).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            assertTrue(sheetType.isInstance(sheet))
            sheet.requireView().findViewById<View>(R.id.button_okay).performClick()
            idle()
            assertFalse(sheet.isAdded)
        }
    }

    @Test
    fun tabsOpenTheirFragmentMarkedSelectedAlone() {
        signIn()
        val home = launchHome()
        val tabs = listOf(R.id.tabChat, R.id.tabCalendar, R.id.tabProfile).map { home.findViewById<TextView>(it) }
        // The selected and unselected tabs differ in text colour.
        assertNotEquals(tabs[0].currentTextColor, tabs[1].currentTextColor)
        fun tap(i: Int): Fragment {
            tabs[i].performClick()
            idle()
            assertEquals(List(3) { it == i }, tabs.map { it.isSelected })
            return home.shown()!!
        }
        fun refreshesInPlace(i: Int) {
            val shown = home.shown()!!
            val view = shown.view
            assertSame(shown, tap(i))
            assertNotSame(view, shown.view)
        }
        val live = home.shown()
        refreshesInPlace(0)
        assertTrue(tap(1) is CalendarFragment)
        refreshesInPlace(1)
        // Back returns to the live-call tab; tapping Calendar then opens it again.
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        assertSame(live, home.shown())
        assertEquals(listOf(true, false, false), tabs.map { it.isSelected })
        assertTrue(tap(1) is CalendarFragment)
        assertSame(live, tap(0))
        val entries = home.supportFragmentManager.backStackEntryCount
        assertTrue(tap(2) is ProfileFragment)
        tap(2)
        assertEquals(entries + 2, home.supportFragmentManager.backStackEntryCount)
    }
}
