/*
 * Tests the push service and the helper utilities under Robolectric, with the zone and locale
 * pinned so formatted dates and day and month names come out the same on every machine. The push
 * test starts FirebasePushNotification with a messaging-event intent and reads the
 * NotificationManager shadow. The helper tests call DateUtils, IntentUtils, SharedPref and the
 * TextView extensions directly. The handle overloads register intents on the package manager
 * shadow so that only those intents resolve, and started reads back what was launched.
 */
package tr.com.cyriro.seatlive

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tr.com.cyriro.seatlive.datamanager.SharedPref
import tr.com.cyriro.seatlive.ui.SplashActivity
import tr.com.cyriro.seatlive.utils.DateUtils
import tr.com.cyriro.seatlive.utils.FirebasePushNotification
import tr.com.cyriro.seatlive.utils.IntentUtils
import tr.com.cyriro.seatlive.utils.hideKeyboard
import tr.com.cyriro.seatlive.utils.withBoldSpan
import tr.com.cyriro.seatlive.utils.withClickableSpan

class PushAndHelpersTest : AppTestBase() {
    /**
     * Read at construction, before fixZoneAndLocale runs, so restoreZoneAndLocale can put the JVM
     * defaults back for other tests.
     */
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()
    /** 5 March 2021 15:30 in Istanbul (12:30 UTC), a Friday. */
    private val march5 = Date(1614947400000)

    @Before
    fun fixZoneAndLocale() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Istanbul"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun restoreZoneAndLocale() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    @Test
    fun pushMessageBecomesANotificationThatOpensSplash() {
        val manager = app.getSystemService(NotificationManager::class.java)
        val event = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("title", "Yeni randevu").putExtra("body", "Ali Öztürk 11:00")
        // startCommand delivers the event intent to the service; its title and body extras are
        // expected to become the notification's title and text.
        Robolectric.buildService(FirebasePushNotification::class.java, event).create().startCommand(0, 1)
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Yeni randevu", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Ali Öztürk 11:00", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(R.drawable.ic_seat_notification, shown.smallIcon.resId)
        // FLAG_AUTO_CANCEL makes a tapped notification go away.
        assertTrue(shown.flags and Notification.FLAG_AUTO_CANCEL != 0)
        // getNotificationChannel returns null for an unknown ID, so this proves the service
        // created the channel it posted to.
        assertNotNull(manager.getNotificationChannel(shown.channelId))
        val open = shadowOf(shown.contentIntent)
        assertTrue(open.isActivityIntent)
        assertEquals(SplashActivity::class.java.name, open.savedIntent.component!!.className)

        manager.cancelAll()
        // A message with no title or body must still post a notification, with an empty title
        // rather than a crash.
        Robolectric.buildService(FirebasePushNotification::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "server") }))
        val bare = shadowOf(manager).allNotifications.single()
        assertEquals("", bare.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // Each of several notifications still opens the app after another one was tapped.
        repeat(2) { Robolectric.buildService(FirebasePushNotification::class.java, event).create().startCommand(0, 1) }
        // Sending each content intent in turn requires every notification's PendingIntent to stay
        // usable after another has been sent.
        val all = shadowOf(manager).allNotifications
        assertTrue(all.size > 1)
        for (n in all) {
            n.contentIntent.send()
            assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    /**
     * Registers each URI as an ACTION_VIEW intent that another package can handle.
     */
    private fun handle(vararg uris: String) = uris.forEach { handle(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }

    /**
     * The package manager shadow resolves only intents registered here, so any IntentUtils resolve
     * check succeeds only for what a test has added.
     */
    private fun handle(intent: Intent) = shadowOf(app.packageManager).addResolveInfoForIntent(intent,
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "other.app"; name = "other.app.Main" } })

    /**
     * Returns the newest started intent and removes it, or null when none is left; the lists below
     * are reversed for this reason.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun helpersWorkAsTheirCommentsSay() {
        // With the fixed Istanbul zone, the instant formats as 15:30 here with a +0300 suffix.
        val date = DateUtils.getZonedDateFromService("/Date(1614947400000+0300)/")
        assertEquals("05.03.2021 15:30", DateUtils.getFormatDate(date) + " " + DateUtils.hourConvert(date))

        handle(Intent(Intent.ACTION_DIAL, Uri.parse("tel:05301234567")))
        // dialPhone returns true only when the tel: dial intent resolves; an unregistered number
        // returns false in the IntentUtils test.
        assertTrue(IntentUtils.dialPhone(app, "05301234567"))
        assertEquals(Uri.parse("tel:05301234567"), started()!!.data)

        // Round trip through the encrypted store: saveCrypt, then getStringCrypt with the same
        // plain key.
        SharedPref.getInstance(app).saveCrypt("PHONE", "5301234567")
        assertEquals("5301234567", SharedPref.getInstance(app).getStringCrypt("PHONE"))

        val label = TextView(app).apply { setText("İlgilendiği araç: Leon", TextView.BufferType.SPANNABLE) }
        label.withBoldSpan("Leon")
        val spans = label.text as Spannable
        // The span starts at 18, the length of "İlgilendiği araç: ", where "Leon" begins.
        assertEquals(18, spans.getSpanStart(spans.getSpans(0, spans.length, StyleSpan::class.java).single()))
        label.withBoldSpan("Ibiza")
        // A word that is not in the text adds no span, so the count stays at one.
        assertEquals(1, spans.getSpans(0, spans.length, StyleSpan::class.java).size)
        var tapped = false
        // The clickable span covers characters 0 to 4, so getSpans over that range must find
        // exactly it.
        label.withClickableSpan(0, 4, 0) { tapped = true }
        spans.getSpans(0, 4, ClickableSpan::class.java).single().onClick(label)
        assertTrue(tapped)
        (null as View?).hideKeyboard()
    }

    @Test
    fun dateUtilsParseBranchesAndFormats() {
        // Without an offset suffix, the same epoch value parses to march5. Null, a bare number, a
        // negative offset and a non-numeric body all yield null.
        assertEquals(march5, DateUtils.getZonedDateFromService("/Date(1614947400000)/"))
        for (bad in listOf(null, "1614947400000", "/Date(1614947400000-0300)/", "/Date(abc)/")) {
            assertNull(DateUtils.getZonedDateFromService(bad))
        }
        // "5/3/2021 14:30:00" is read day first, giving 05.03.2021; an ISO date without a time
        // gives null.
        assertEquals("05.03.2021", DateUtils.getFormatDate("5/3/2021 14:30:00"))
        assertNull(DateUtils.getFormatDate("2021-03-05"))
        assertEquals("05 March, Friday", DateUtils.getFormatDateString(march5))
        assertEquals("05 March Friday", DateUtils.getFormatDateStringWithoutComma(march5))
        assertEquals("05 March 2021 Friday March", DateUtils.getFormatDateStringWithYear(march5) + " " +
            DateUtils.getDayString(march5) + " " + DateUtils.getMonthString(march5))
        assertEquals("05.03.2021", DateUtils.getFormatLocalDate(LocalDate(2021, 3, 5)))
        // getDateFromString keeps only the date part followed by a space; a string with only a
        // time gives null.
        assertEquals("05.03.2021 ", DateUtils.getDateFromString("05.03.2021 14:30:00"))
        assertNull(DateUtils.getDateFromString("14:30:00"))
        // A null date formats as "-" rather than throwing.
        assertEquals("-", DateUtils.hourConvert(null))
    }

    @Test
    fun intentUtilsStartOnlyWhatResolvesAndFallBack() {
        // Nothing is registered yet: dialPhone and openGooglePlayMarket return false, and the
        // other helpers start nothing, as the null from started() confirms.
        assertFalse(IntentUtils.dialPhone(app, "0555"))
        assertFalse(IntentUtils.openGooglePlayMarket(app, "tr.com.cyriro.seatlive"))
        IntentUtils.openWebURL(app, "https://www.seat.com.tr")
        IntentUtils.openFacebook(app, "1", "seat")
        IntentUtils.openInstagram(app, "seat")
        IntentUtils.openYoutube(app, "seat")
        IntentUtils.sendEmail(app, "ali.ozturk@example.com")
        assertNull(started())

        // With only web URLs resolvable, the Facebook, Instagram, Play and YouTube helpers are
        // expected to start those https or http URLs.
        handle("https://www.facebook.com/seat", "https://www.instagram.com/seat/",
            "https://play.google.com/store/apps/details?id=tr.com.cyriro.seatlive", "http://www.youtube.com/user/seat")
        // A resolvable text/plain ACTION_SEND lets sendEmail start an intent that carries the mail
        // intent in EXTRA_INTENT.
        handle(Intent(Intent.ACTION_SEND).setType("text/plain"))
        IntentUtils.openFacebook(app, "1", "seat")
        IntentUtils.openInstagram(app, "seat")
        assertTrue(IntentUtils.openGooglePlayMarket(app, "tr.com.cyriro.seatlive"))
        IntentUtils.openYoutube(app, "seat")
        // The four pops come out newest first, so the list is reversed to match call order.
        assertEquals(listOf("https://www.facebook.com/seat", "https://www.instagram.com/seat/",
            "https://play.google.com/store/apps/details?id=tr.com.cyriro.seatlive", "http://www.youtube.com/user/seat"),
            List(4) { started()!!.data.toString() }.reversed())
        IntentUtils.sendEmail(app, "ali.ozturk@example.com")
        val mail = started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("ali.ozturk@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        // Once the app-specific URIs resolve, the helpers prefer them over the web URLs. A mailto
        // handler in a named package makes sendEmail target that package.
        handle("fb://page/1", "instagram://user?username=seat", "market://details?id=tr.com.cyriro.seatlive")
        handle(Intent(Intent.ACTION_VIEW, Uri.parse("mailto:ali.ozturk@example.com")).setPackage("com.google.android.gm"))
        IntentUtils.openFacebook(app, "1", "seat")
        IntentUtils.openInstagram(app, "seat")
        IntentUtils.openGooglePlayMarket(app, "tr.com.cyriro.seatlive")
        assertEquals(listOf("fb://page/1", "instagram://user?username=seat", "market://details?id=tr.com.cyriro.seatlive"),
            List(3) { started()!!.data.toString() }.reversed())
        IntentUtils.sendEmail(app, "ali.ozturk@example.com")
        assertEquals("com.google.android.gm", started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.`package`)

        IntentUtils.openMaps(app, 41.0, 29.0, "Bayi")
        val map = started()!!
        // openMaps puts no title extra on the started intent; the wrapped intent holds a
        // geo:0,0?q=lat,lng(label) URI built from the arguments.
        assertNull(map.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals("geo:0,0?q=41.0,29.0(Bayi)", map.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString())
    }

    @Test
    fun sharedPrefEncryptsKeysAndValuesRemovesAndKeepsTheDeviceId() {
        // Exactly one entry is written, and neither its key nor its value contains the plain key
        // or token. getRecoveryStringCrypt takes the stored, encrypted key and returns the plain
        // value.
        val pref = SharedPref.getInstance(app)
        pref.saveCrypt("TOKEN", SAMPLE_TOKEN)
        val stored = app.getSharedPreferences("dt_vw_live_prefs", Context.MODE_PRIVATE).all
        val (key, value) = stored.entries.single()
        assertFalse(key.contains("TOKEN") || value.toString().contains(SAMPLE_TOKEN))
        assertEquals(SAMPLE_TOKEN, pref.getRecoveryStringCrypt(key))
        assertTrue(pref.removeCrypt("TOKEN"))
        // After removeCrypt, a missing key reads as "" rather than null.
        assertEquals("", pref.getStringCrypt("TOKEN"))

        // The device ID is stable across calls.
        val id = pref.getDeviceId()
        assertEquals(id, pref.getDeviceId())
        // Clearing the static instance field forces a new SharedPref. The same ID coming back
        // shows it is read from storage, not just cached in memory.
        SharedPref::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val again = SharedPref.getInstance(app)
        assertNotEquals(pref, again)
        assertEquals(id, again.getDeviceId())
    }
}
