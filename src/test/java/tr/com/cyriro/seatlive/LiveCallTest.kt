/*
 * Covers the live-call tab that Home opens on its own. The areas tested are the daily view with
 * its week pager and meeting cards, the monthly view with three month grids, the details dialog
 * for each meeting status, and push-token registration. Before the tab opens, tests move the stub
 * user's meetings in server state so each day has known contents, then read day cells, cards and
 * dialogs from the laid-out views. A tall screen qualifier lets every card and month be bound at
 * once. One test drives CalendarMonthlyView alone inside a LoginActivity host.
 */
package tr.com.cyriro.seatlive

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.GridView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tr.com.cyriro.seatlive.components.CalendarMonthlyView
import tr.com.cyriro.seatlive.model.DaysOnCalendars
import tr.com.cyriro.seatlive.ui.home.activity.HomeActivity
import tr.com.cyriro.seatlive.ui.livecall.fragments.AppointmentDetailsDialogFragment
import tr.com.cyriro.seatlive.ui.livecall.viewmodels.LiveCallViewModel
import tr.com.cyriro.seatlive.ui.login.activity.LoginActivity
import tr.com.cyriro.seatlive.ui.twiliovideo.activity.VideoActivity

/**
 * A 400×1600 dp screen keeps every card and month on screen, which cards() and the month grids
 * rely on to find a holder for each position.
 */
@Config(qualifiers = "w400dp-h1600dp")
class LiveCallTest : AppTestBase() {
    private val today = LocalDate.now()
    /**
     * The user is looked up afresh on each access; the !! fails if the sample token has no user in
     * the stub state.
     */
    private val user get() = server.state.userByToken(SAMPLE_TOKEN)!!
    private lateinit var home: HomeActivity

    /** Starts Home with a stored token, as the app does; the live-call tab opens by itself. */
    private fun openLiveCall() {
        signIn()
        // FirebaseApp is set up before the activity is built, using the options from the app's
        // resources.
        FirebaseApp.initializeApp(app)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // An adapter on the week pager is the first sign that the daily view has received its
        // data.
        idleUntil { home.findViewById<ViewPager2>(R.id.calendar)?.adapter != null }
        layout()
    }

    /** Lets the window lay out its views (a tall screen, so every card and month is bound). */
    private fun layout() = idleFor(50)

    private fun <T : View> view(id: Int): T = home.findViewById(id)
    private fun res(v: View) = shadowOf(v.background).createdFromResId
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * Only the date changes, while each meeting keeps its time of day; the !! fails on a meeting
     * token the user lacks.
     */
    private fun moveTo(day: LocalDate, vararg tokens: String) = tokens.forEach {
        user.meeting(it)!!.apply { dateTime = day.atTime(dateTime.toLocalTime()) }
    }

    /** The seven day cells of the week page shown. */
    private fun weekCells(): List<CheckBox> {
        // The week page's item view holds the seven day CheckBoxes, Monday first. Layout runs
        // first so the holder for currentItem exists.
        layout()
        val pager = view<ViewPager2>(R.id.calendar)
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
        return (0..6).map { (page.itemView as ViewGroup).getChildAt(it) as CheckBox }
    }

    private fun cards(): List<View> {
        val rec = view<RecyclerView>(R.id.recAppointment)
        layout()
        // findViewHolderForAdapterPosition returns null for items not laid out, so this relies on
        // the tall screen to bind every card.
        return (0 until rec.adapter!!.itemCount).map { rec.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun icons() = cards().map { res(it.findViewById(R.id.appointmentIcon)) }

    /**
     * Three meetings move to other, so today keeps three cards in the order now, done, waiting.
     * Destructuring takes the first two of the six days other than today, so empty gets no
     * meetings. Tapping another day swaps both the card list and the checked cell.
     */
    @Test
    fun dailyViewShowsTheWeeksOfTheMonthAndTheSelectedDaysMeetings() {
        val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val (other, empty) = (0L..6L).map { monday.plusDays(it) }.filter { it != today }
        moveTo(other, "mt-ayse-negative", "mt-ayse-cancelled", "mt-ayse-missed")
        openLiveCall()
        assertEquals("  Ayşe,", view<TextView>(R.id.nameText).text.toString())

        val pager = view<ViewPager2>(R.id.calendar)
        // pad counts the days before the 1st in a Monday-first week. For a 31-day month starting
        // on Wednesday, pad = 2, giving (2+31+6)/7 = 5 pages. On the 15th of that month,
        // currentItem is (2+14)/7 = 2, the third week.
        val pad = today.withDayOfMonth(1).dayOfWeek.value - 1
        assertEquals((pad + today.lengthOfMonth() + 6) / 7, pager.adapter!!.itemCount)
        assertEquals((pad + today.dayOfMonth - 1) / 7, pager.currentItem)
        var week = weekCells()
        // Cells are indexed by days since monday, 0 to 6, which works because every tested day is
        // in this week.
        val cell = { d: LocalDate -> week[ChronoUnit.DAYS.between(monday, d).toInt()] }
        assertEquals((0L..6L).map { monday.plusDays(it).dayOfMonth.toString() }, week.map { it.text.toString() })
        assertEquals(R.drawable.calender_date_todays_background, res(cell(today)))
        assertEquals(R.drawable.button_is_available, res(cell(other)))
        assertEquals(R.drawable.calendar_date_empty_background, res(cell(empty)))
        assertEquals(listOf(cell(today)), week.filter { it.isChecked })

        val (now, done, waiting) = cards()
        assertEquals(View.VISIBLE, now.findViewById<View>(R.id.nowLayout).visibility)
        assertEquals(listOf("Mehmet Demir", "10:30", "Test sürüşü hakkında bilgi almak istiyor.", "Katılmadı", "Başlamadı"),
            listOf(R.id.name, R.id.hour2, R.id.descriptionText, R.id.customerLabel, R.id.appointmentLabel).map { text(now, it) })
        assertEquals(View.GONE, done.findViewById<View>(R.id.nowLayout).visibility)
        assertEquals("Zeynep Kaya 09:00", text(done, R.id.appointmentName) + " " + text(done, R.id.hour))
        assertEquals(R.drawable.clock_copy, res(waiting.findViewById(R.id.appointmentIcon)))
        assertEquals(R.drawable.check_circle, res(done.findViewById(R.id.appointmentIcon)))
        // The start button launches VideoActivity with the meeting's token under the MeetingToken
        // extra.
        now.findViewById<View>(R.id.appointmentStartButton).performClick()
        val call = shadowOf(home).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, call.component!!.className)
        assertEquals("mt-ayse-now", call.getStringExtra("MeetingToken"))

        cell(empty).performClick()
        // Tapping a day leaves no flag to wait on, so the looper is simply run for a short time.
        idleFor(50)
        assertEquals(View.VISIBLE, view<View>(R.id.noAppontmentLayout).visibility)
        cell(other).performClick()
        idleFor(50)
        assertEquals(View.GONE, view<View>(R.id.noAppontmentLayout).visibility)
        // The other day's meetings show, in order, the icons for a held, a cancelled and a missed
        // meeting.
        assertEquals(listOf(R.drawable.check_circle, R.drawable.slash, R.drawable.alert_circle), icons())
        assertEquals("Emre Şahin", text(cards()[0], R.id.appointmentName))
        week = weekCells()
        assertEquals(listOf(cell(other)), week.filter { it.isChecked })
    }

    @Test
    fun userWithoutMeetingsSeesTheMonthAndNoAppointments() {
        openLiveCall()
        assertEquals(View.GONE, view<View>(R.id.noAppontmentLayout).visibility)
        // Every meeting is gone when the tab is opened again.
        user.meetings.clear()
        view<View>(R.id.tabChat).performClick()
        val meetings = ViewModelProvider(home)[LiveCallViewModel::class.java].meetingListMLD
        idleUntil { meetings.value!!.isEmpty() }
        layout()
        assertEquals(View.VISIBLE, view<View>(R.id.noAppontmentLayout).visibility)
        assertEquals(listOf(today.dayOfMonth.toString()), weekCells().filter { it.isChecked }.map { it.text.toString() })
        assertFalse(weekCells().any { res(it) == R.drawable.button_is_available })
    }

    @Test
    fun monthlyViewShowsThreeMonthsAndAPickedDayOpensInTheDailyView() {
        val picked = today.plusMonths(1).withDayOfMonth(10)
        moveTo(picked, "mt-ayse-cancelled")
        openLiveCall()
        view<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idleUntil { home.findViewById<View>(R.id.recMultipleCalendar) != null }
        layout()
        val months = view<RecyclerView>(R.id.recMultipleCalendar)
        assertEquals(3, months.adapter!!.itemCount)
        val grids = (0..2).map { months.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<GridView>(R.id.calender_grid) }
        fun cellOf(d: LocalDate): CheckBox {
            // The grid index is the month distance from today, so December to January gives (1)·12
            // + 1 − 12 = 1.
            val grid = grids[((d.year - today.year) * 12 + d.monthValue - today.monthValue)]
            // Grid layout: 7 header cells, then pad disabled cells, then the days. With the 1st on
            // a Wednesday (3), day 10 sits at 6 + 3 + 9 = 18, which is 7 + 2 + 9.
            return grid.getChildAt(6 + d.withDayOfMonth(1).dayOfWeek.value + d.dayOfMonth - 1).findViewById(R.id.date_num)
        }
        for ((i, grid) in grids.withIndex()) {
            val first = today.plusMonths(i.toLong()).withDayOfMonth(1)
            val pad = first.dayOfWeek.value - 1
            assertEquals(7 + pad + first.lengthOfMonth(), grid.adapter.count)
            assertEquals(listOf("PZT", "SA", "ÇA", "PER", "CUM", "CTS", "PZ"), (0..6).map { (grid.getChildAt(it) as TextView).text.toString() })
            for (p in 7 until 7 + pad) assertFalse(grid.getChildAt(p).findViewById<CheckBox>(R.id.date_num).isEnabled)
            assertEquals("1", cellOf(first).text.toString())
        }
        assertEquals(R.drawable.calender_date_todays_background, res(cellOf(today)))
        assertEquals(R.drawable.button_is_available, res(cellOf(picked)))
        assertEquals(listOf(true, false), listOf(cellOf(today).isChecked, cellOf(picked).isChecked))

        cellOf(picked).performClick()
        idleUntil { home.findViewById<View>(R.id.recAppointment) != null }
        layout()
        // The pick is stored in the DaysOnCalendars singleton that the daily view reads.
        assertEquals(picked.toString(), DaysOnCalendars.getInstance().selectedDay.toString())
        assertEquals(0, view<TabLayout>(R.id.tab_layout).selectedTabPosition)
        assertEquals(listOf("Burak Arslan"), cards().map { text(it, R.id.appointmentName) })
        assertEquals(listOf("10"), weekCells().filter { it.isChecked }.map { it.text.toString() })
    }

    @Test
    fun monthGridMarksDaysGivenLateAndKeepsOneDayChecked() {
        val host = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val month = CalendarMonthlyView(host).apply { host.setContentView(this) }
        month.addDateSelectListener(object : CalendarMonthlyView.onDateSelectListener {
            override fun onDateSelect(selectedDays: ArrayList<org.joda.time.LocalDate>) {}
        })
        val first = org.joda.time.LocalDate.now().plusMonths(1).withDayOfMonth(1)
        month.setActiveMonth(first)
        layout()
        val grid = month.findViewById<GridView>(R.id.calender_grid)
        // Joda's dayOfWeek is also 1 for Monday through 7 for Sunday, so the same index formula as
        // the live grids applies.
        fun cell(day: Int) = grid.getChildAt(6 + first.dayOfWeek + day - 1).findViewById<CheckBox>(R.id.date_num)
        val available = arrayListOf(first.withDayOfMonth(10))
        month.setAvailableDays(available)
        month.setAvailableDays(available)
        layout()
        assertEquals(listOf(first.withDayOfMonth(10)), available)
        assertEquals(R.drawable.button_is_available, res(cell(10)))

        // One day at a time: tapping another day, or the checked one again, leaves just that day checked.
        for (day in listOf(3, 5, 5)) {
            cell(day).performClick()
            layout()
            // Only days 1 to 7 are scanned, which covers every tapped day.
            assertEquals(listOf(day), (1..7).filter { cell(it).isChecked })
            assertEquals(listOf(first.withDayOfMonth(day)), month.getSelectedDates())
        }
    }

    private fun openDetails(card: View, id: Int): View {
        card.findViewById<View>(id).performClick()
        idleFor(50)
        // single() requires exactly one details dialog after the tap.
        return home.supportFragmentManager.fragments.filterIsInstance<AppointmentDetailsDialogFragment>().single().requireView()
    }

    private fun close(details: View) {
        details.findViewById<View>(R.id.close).performClick()
        idleFor(50)
        // Closing must remove the dialog entirely, leaving no details fragment behind.
        assertEquals(listOf<Any>(), home.supportFragmentManager.fragments.filterIsInstance<AppointmentDetailsDialogFragment>())
    }

    @Test
    fun tappingTheNowCardShowsItsDetailsDialsMailsAndStartsTheCall() {
        openLiveCall()
        val d = openDetails(cards()[0], R.id.blueLayout)
        assertEquals(listOf("Mehmet Demir", today.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), "10:30",
            "Test sürüşü hakkında bilgi almak istiyor.", "5321234567", "mehmet.demir@example.com"),
            listOf(R.id.name, R.id.dateText, R.id.hourText, R.id.noteText, R.id.phoneLabel, R.id.emailLabel).map { text(d, it) })
        val car = d.findViewById<TextView>(R.id.carLabel).text as Spanned
        assertEquals("İlgilendiği araç: Leon", car.toString())
        val bold = car.getSpans(0, car.length, StyleSpan::class.java).single()
        assertEquals("Leon", car.substring(car.getSpanStart(bold), car.getSpanEnd(bold)))
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.buttonStartCall, R.id.appointmentStatusText, R.id.feedbackStatusText).map { d.findViewById<View>(it).visibility })

        val pm = shadowOf(app.packageManager)
        val dialer = ComponentName("com.android.dialer", "Dialer")
        val mail = ComponentName("com.example.mail", "Compose")
        // A dialer and a mail activity are registered so that the DIAL and SEND intents resolve in
        // Robolectric's package manager.
        pm.addActivityIfNotPresent(dialer)
        pm.addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        pm.addActivityIfNotPresent(mail)
        pm.addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SEND, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        d.findViewById<View>(R.id.phoneLabel).performClick()
        val dial = shadowOf(home).nextStartedActivity
        // The stored phone number is dialled with a leading 0 added in front of it.
        assertEquals(Intent.ACTION_DIAL to "tel:05321234567", dial.action to dial.dataString)
        d.findViewById<View>(R.id.emailLabel).performClick()
        // The started intent wraps the send intent under EXTRA_INTENT, as a chooser does.
        val send = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf("mehmet.demir@example.com"), send.getStringArrayExtra(Intent.EXTRA_EMAIL))
        d.findViewById<View>(R.id.buttonStartCall).performClick()
        val call = shadowOf(home).nextStartedActivity
        assertEquals(VideoActivity::class.java.name to "mt-ayse-now", call.component!!.className to call.getStringExtra("MeetingToken"))
        close(d)
    }

    @Test
    fun detailsShowTheStatusOfEachKindOfMeeting() {
        moveTo(today, "mt-ayse-negative", "mt-ayse-cancelled", "mt-ayse-missed")
        user.meeting("mt-ayse-now")!!.customerJoinTime = today.atTime(10, 32)
        user.meeting("mt-ayse-missed")!!.turkuazStatus = null
        openLiveCall()
        val cards = cards()
        assertEquals("Katıldı Başladı", text(cards[0], R.id.customerLabel) + " " + text(cards[0], R.id.appointmentLabel))
        val expected = listOf(
            "Zeynep Kaya" to listOf(R.drawable.check_circle, "Görüşme Gerçekleşti", "Olumlu Geçti"),
            "Emre Şahin" to listOf(R.drawable.check_circle, "Görüşme Gerçekleşti", "Başka marka tercih etti"),
            "Elif Çelik" to listOf(R.drawable.clock_copy, "Görüşme zamanı bekleniyor.", View.GONE),
            "Burak Arslan" to listOf(R.drawable.slash, "Görüşme İptal Edildi", View.GONE),
            "Selin Koç" to listOf(R.drawable.alert_circle, "Görüşmeyi Kaçırdınız", View.GONE))
        for ((i, e) in expected.withIndex()) {
            // Card 0 is the now card, so expected entry i belongs to card i + 1, opened through
            // its notNowLayout.
            val d = openDetails(cards[i + 1], R.id.notNowLayout)
            val feedback = d.findViewById<TextView>(R.id.feedbackStatusText)
            assertEquals(e, text(d, R.id.name) to listOf(res(d.findViewById(R.id.appointmentStatusImage)),
                text(d, R.id.appointmentStatusText), if (feedback.visibility == View.VISIBLE) feedback.text.toString() else feedback.visibility))
            assertEquals(View.GONE, d.findViewById<View>(R.id.buttonStartCall).visibility)
            close(d)
        }
    }

    @Test
    fun openingTheLiveCallTabRegistersThePushToken() {
        openLiveCall()
        idleUntil { user.pushIds.isNotEmpty() }
        val token = app.getSharedPreferences("com.google.firebase.messaging.stand_in", 0).getString("token", null)
        val reg = user.pushIds.single()
        assertEquals(token to 2, reg.pushId to reg.channelType)
    }
}
