/*
 * Shows one month as a grid. setActiveMonth picks the month and setSelectedDate presets one date,
 * and each of them rebuilds the day list and creates a new single-selection CalendarAdapter. The
 * day, selected and available lists are shared by reference with that adapter, so taps change
 * selectedDayList directly and are passed on to the onDateSelectListener. addDateSelectListener
 * must be called before any date is tapped, because the listener field is lateinit.
 */
package tr.com.cyriro.seatlive.components

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import org.joda.time.LocalDate

import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.utils.DateUtils

class CalendarMonthlyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), CalendarAdapter.CalendarAdapterListener {
    private lateinit var month: TextView
    private var activeMonth = LocalDate.now()
    private var dayList = ArrayList<LocalDate?>()
    private var selectedDayList = ArrayList<LocalDate>()
    private lateinit var calenderGrid: GridView
    private var adapter: CalendarAdapter? = null
    private lateinit var recyclerListener: onDateSelectListener
    private var mAvailableDays = ArrayList<LocalDate>()


    init {

        // Inflate layout
        inflate(context, R.layout.layout_calendar_monthly_view, this)

        month = findViewById(R.id.monthArea)
        calenderGrid = findViewById(R.id.calender_grid)
    }

    private fun setupCalendar() {

        month.text = DateUtils.getMonthString(activeMonth.toDate())
        dayList.clear()

        // The number of days in the month, from 28 to 31.
        val endDate = activeMonth.dayOfMonth().maximumValue
        val weekDay = activeMonth.dayOfWeek
        // Joda numbers weekdays from Monday = 1 to Sunday = 7, so a month starting on Wednesday
        // (3) gets two null padding cells. This relies on activeMonth being the first of the
        // month, which setActiveMonth ensures.
        val startingOffset = weekDay - 1

        for (i in 1..startingOffset) {
            dayList.add(null)
        }

        for (i in 1..endDate) {
            dayList.add(activeMonth.withDayOfMonth(i))
        }

        // false selects single-date mode. Passing dayList and selectedDayList by reference lets
        // the adapter's edits show up in this view.
        adapter = CalendarAdapter(context, dayList, mAvailableDays, selectedDayList, false, this)
        calenderGrid.adapter = adapter
    }

    fun setAvailableDays(dateList: ArrayList<LocalDate>) {
        mAvailableDays.clear()
        // A copy, so clearing it on the next call never empties the caller's list.
        mAvailableDays = ArrayList(dateList)
        adapter?.setAvailableDays(dateList)
    }



    override fun onDateClick(selectedDays: ArrayList<LocalDate>) {
        selectedDayList = selectedDays
        recyclerListener.onDateSelect(selectedDayList)
    }

    fun getSelectedDates(): ArrayList<LocalDate> {
        return selectedDayList
    }

    fun setSelectedDate(selectedDay: LocalDate) {
        // This is a new list object, which the adapter built next then shares.
        selectedDayList = arrayListOf(selectedDay)
        setupCalendar()
    }

    fun addDateSelectListener(listener: onDateSelectListener) {
        recyclerListener = listener
    }

    fun setActiveMonth(monthDate: LocalDate){
        activeMonth = monthDate.withDayOfMonth(1)
        setupCalendar()
    }

    interface onDateSelectListener {
        fun onDateSelect(selectedDays: ArrayList<LocalDate>)
    }
}
