/*
 * Drives the calendar tab of HomeActivity against the stub server and reads the result from the
 * bound views. Each test signs in, waits for the profile and then the calendar response to reach
 * their view models, and lays the window out at a fixed size. Only then has the week pager and the
 * slot list bound their children. The tests cover today's slots paired two to a row and coloured
 * by status, the dialog each slot status opens, and switching to another day of the same week,
 * including one without slots. Backgrounds are compared by the drawable resource they were created
 * from.
 */
package tr.com.cyriro.seatlive

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tr.com.cyriro.seatlive.ui.calendar.fragments.CalendarFragment
import tr.com.cyriro.seatlive.ui.calendar.fragments.CloseDialogFragment
import tr.com.cyriro.seatlive.ui.calendar.fragments.HasAppointmentFragment
import tr.com.cyriro.seatlive.ui.calendar.fragments.OpenDialogFragment
import tr.com.cyriro.seatlive.ui.calendar.viewmodel.CalendarViewModel
import tr.com.cyriro.seatlive.ui.home.activity.HomeActivity
import tr.com.cyriro.seatlive.ui.home.viewmodel.HomeViewModel

class CalendarTest : AppTestBase() {
    private lateinit var home: HomeActivity
    private val today = LocalDate.now()
    /**
     * previousOrSame returns today itself on a Monday, so every day from monday to monday+6 lies
     * on the week page that opens with today.
     */
    private val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

    /**
     * The order matters: the tab is tapped only after the profile has arrived, and relayout runs
     * only after the calendar response is in. Without that, the list can still be empty when it is
     * read. The returned view comes from the static CalendarFragment instance, which AppTestBase
     * clears before each test.
     */
    private fun openCalendarTab(): View {
        signIn()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val profile = ViewModelProvider(home)[HomeViewModel::class.java].userProfileMLD
        idleUntil { profile.value != null }
        home.findViewById<View>(R.id.tabCalendar).performClick()
        val calendar = ViewModelProvider(home)[CalendarViewModel::class.java].calendarResponseMLD
        idleUntil { calendar.value != null }
        relayout()
        return CalendarFragment.getInstance().requireView()
    }

    private fun relayout() {
        // Drains pending main-looper work, then measures and lays out the decor at an exact
        // 1080×1920. This makes the RecyclerView and ViewPager2 create and bind their visible
        // children.
        shadowOf(Looper.getMainLooper()).idle()
        val decor = home.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
    }

    /**
     * Returns only the children the list has laid out, not every adapter item, so the count
     * depends on relayout having run.
     */
    private fun rows(page: View): List<View> = page.findViewById<RecyclerView>(R.id.recAppointment).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * createdFromResId gives the drawable resource the background was inflated from, so the
     * assertions compare resource ids rather than pixels.
     */
    private fun bg(v: View) = shadowOf(v.background).createdFromResId

    /** The day button for [date] on the week page the pager shows. */
    private fun dayButton(page: View, date: LocalDate): CheckBox {
        val pager = page.findViewById<ViewPager2>(R.id.calendar)
        // A ViewPager2's first child is its inner RecyclerView, and the holder at currentItem is
        // the week page on screen; the !! fails if that page is not bound yet.
        val week = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        val ids = listOf(R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7)
        // ISO dayOfWeek runs from 1 for Monday to 7 for Sunday. A Monday therefore maps to day1
        // and a Sunday to day7, and the date must fall in the shown week.
        return week.findViewById(ids[date.dayOfWeek.value - 1])
    }

    /**
     * With the sample data the calendar has two week pages, today opens checked on page 0, and
     * today's three slots fill two rows. The open, booked and closed statuses each get their own
     * drawable.
     */
    @Test
    fun calendarTabShowsTodaysSlotsTwoToARowColouredByStatus() {
        val page = openCalendarTab()
        val pager = page.findViewById<ViewPager2>(R.id.calendar)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        val todayButton = dayButton(page, today)
        assertEquals(today.dayOfMonth.toString(), todayButton.text.toString())
        assertTrue(todayButton.isChecked)
        assertEquals(R.drawable.calender_date_todays_background, bg(todayButton))

        val rows = rows(page)
        // Three slots paired two to a row give ceil(3/2) = 2 rows: the first holds 10:00 and
        // 11:00, and the second holds 12:00 with its second half gone.
        assertEquals(2, rows.size)
        assertEquals(listOf("10:00", "11:00", "12:00"),
            listOf(text(rows[0], R.id.firstTime), text(rows[0], R.id.secondTime), text(rows[1], R.id.firstTime)))
        assertEquals(R.drawable.item_calendar_page_open_appointment, bg(rows[0].findViewById(R.id.firstLayout)))
        assertEquals(R.drawable.item_calendar_page_has_appointment, bg(rows[0].findViewById(R.id.secondLayout)))
        assertEquals(R.drawable.item_calendar_page_close_appointment, bg(rows[1].findViewById(R.id.firstLayout)))
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.secondLayout).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.noAppontmentLayout).visibility)

        // A row bound before the list has laid it out shows the pair of the position it is bound to.
        @Suppress("UNCHECKED_CAST")
        val list = page.findViewById<RecyclerView>(R.id.recAppointment).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is created and bound by hand to position 1, outside layout, so binding alone
        // must pick the pair for that position: row 1 starts with the third slot, 12:00.
        val row = list.createViewHolder(page.findViewById(R.id.recAppointment), 0).also { list.bindViewHolder(it, 1) }
        assertEquals("12:00", text(row.itemView, R.id.firstTime))

        // Two weeks on, tapping the tab again shows the weeks from that day's Monday.
        val later = today.plusDays(14)
        val loading = ViewModelProvider(home)[CalendarViewModel::class.java].isLoading
        // Only the Joda clock moves, by 14 × 86,400,000 ms, while this test's java.time today
        // stays put, so later is computed as today plus 14. The finally block restores the system
        // clock even when an assertion fails.
        DateTimeUtils.setCurrentMillisOffset(14 * 86_400_000L)
        try {
            home.findViewById<View>(R.id.tabCalendar).performClick()
            // The calendar LiveData already holds the first response, so the refresh is awaited
            // through isLoading turning false.
            idleUntil { loading.value == false }
            relayout()
            val shown = dayButton(CalendarFragment.getInstance().requireView(), later)
            assertEquals(later.dayOfMonth.toString(), shown.text.toString())
            assertTrue(shown.isChecked)
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    /**
     * For each slot the test checks that the matching dialog appears and that OK removes it.
     * Because single() fails on zero or several dialogs, a dialog left from the previous pass
     * would fail the next one. The booked slot opens a sheet with the customer's fields and the
     * booking status, and it hides the start-call button and the feedback status.
     */
    @Test
    fun tappingSlotsOpensTheDialogForTheirStatus() {
        val rows = rows(openCalendarTab())
        val fm = home.supportFragmentManager
        for ((slot, type) in listOf(rows[0].findViewById<View>(R.id.firstLayout) to OpenDialogFragment::class.java,
                rows[1].findViewById<View>(R.id.firstLayout) to CloseDialogFragment::class.java)) {
            slot.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = fm.fragments.filterIsInstance(type).single()
            dialog.requireView().findViewById<View>(R.id.button_okay).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isAdded)
        }

        rows[0].findViewById<View>(R.id.secondLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fm.fragments.filterIsInstance<HasAppointmentFragment>().single().requireView()
        assertEquals(listOf("Ali Öztürk", today.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), "11:00",
            "İlgilendiği araç: Leon", "Hibrit modelleri görmek istiyor.", "5301234567",
            "ali.ozturk@example.com", "Randevu Alınmış"),
            listOf(R.id.name, R.id.dateText, R.id.hourText, R.id.carLabel, R.id.noteText, R.id.phoneLabel,
                R.id.emailLabel, R.id.appointmentStatusText).map { text(sheet, it) })
        assertFalse(sheet.findViewById<View>(R.id.buttonStartCall).isShown)
        assertFalse(sheet.findViewById<View>(R.id.feedbackStatusText).isShown)
        assertTrue(sheet.findViewById<View>(R.id.appointmentStatusText).isShown)
    }

    @Test
    fun tappingAnotherDayListsItsSlotsOrTheEmptyState() {
        // Six weekdays other than today remain, so first and last are two distinct days of the
        // shown week.
        val otherDays = (0L..6L).map { monday.plusDays(it) }.filter { it != today }
        val (withSlots, empty) = otherDays.first() to otherDays.last()
        val user = server.state.userByToken(SAMPLE_TOKEN)!!
        // The server state is changed before the tab opens, so the first calendar response already
        // carries every non-today slot on withSlots.
        user.slots.filter { it.date != today }.forEach { it.date = withSlots }
        val page = openCalendarTab()
        assertEquals(R.drawable.button_is_available, bg(dayButton(page, withSlots)))
        assertEquals(R.drawable.calendar_date_empty_background, bg(dayButton(page, empty)))

        dayButton(page, withSlots).performClick()
        relayout()
        assertTrue(dayButton(page, withSlots).isChecked)
        assertFalse(dayButton(page, today).isChecked)
        // single() holds because the moved slots, 14:00 and 14:30, fill exactly one row.
        val row = rows(page).single()
        assertEquals("14:00 14:30", text(row, R.id.firstTime) + " " + text(row, R.id.secondTime))
        assertEquals(R.drawable.item_calendar_page_has_appointment, bg(row.findViewById(R.id.firstLayout)))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.secondLayout).visibility)

        // A day without slots shows the empty-state layout and leaves the list with no laid-out
        // rows.
        dayButton(page, empty).performClick()
        relayout()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.noAppontmentLayout).visibility)
        assertEquals(0, rows(page).size)
    }
}
