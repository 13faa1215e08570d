/*
 * Shows a flat list of dates as pages of seven, one RecyclerView item per week, with a row of
 * seven day views on each page. Each page gets the day-of-month text, a checked state for the
 * selected date, backgrounds for meeting days and today, and click handlers. On every bind the
 * adapter passes its whole state to ViewHolder.setBind. setBind cuts the page's week out of the
 * list, then sets texts, check state, listeners and backgrounds in that order. Day views day1 to
 * day7 always match week indices 0 to 6.
 */
package tr.com.cyriro.seatlive.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import org.joda.time.DateTime
import org.joda.time.LocalDate
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.ItemDailyViewBinding

/**
 * daysList is read in blocks of seven from index 0, so it should hold whole weeks; getItemCount
 * ignores a trailing partial week. selectedDate is the only state that changes after construction,
 * through setSelectedDate.
 */
class CalendarRecyclerViewPagerAdapter(
    private val daysList: ArrayList<LocalDate>,
    private var selectedDate: LocalDate,
    private val meetingDays: ArrayList<LocalDate>,
    private val listener: ViewPagerDateClickListener,
) :
    RecyclerView.Adapter<CalendarRecyclerViewPagerAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemDailyViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * indexOf gives -1 when the selected date is on another page, which clears every check on
         * this page. Backgrounds are set last and do not depend on the check state.
         */
        fun setBind(
            position: Int,
            daysList: ArrayList<LocalDate>,
            selectedDate: LocalDate,
            meetingDays: ArrayList<LocalDate>,
            listener: ViewPagerDateClickListener,
        ) {
            val weekDays = getWeekDays(daysList, position)
            setWeekTexts(weekDays)
            setSelectedDate(weekDays.indexOf(selectedDate))
            setListeners(listener, weekDays)
            setMeetingDays(weekDays, meetingDays)
        }

        /**
         * All seven backgrounds are reset first because holders are recycled, so a highlight from
         * the week bound before would otherwise stay. Meeting days are painted next and today
         * last, so today's background wins. For example, if today is a meeting day at index 2,
         * day3 ends with the today background.
         */
        fun setMeetingDays(week: ArrayList<LocalDate>, meetingDays: ArrayList<LocalDate>) {
            binding.day1.setBackgroundResource(R.drawable.calendar_date_empty_background)
            binding.day2.setBackgroundResource(R.drawable.calendar_date_empty_background)
            binding.day3.setBackgroundResource(R.drawable.calendar_date_empty_background)
            binding.day4.setBackgroundResource(R.drawable.calendar_date_empty_background)
            binding.day5.setBackgroundResource(R.drawable.calendar_date_empty_background)
            binding.day6.setBackgroundResource(R.drawable.calendar_date_empty_background)
            binding.day7.setBackgroundResource(R.drawable.calendar_date_empty_background)

            // Each meeting day is looked up in the seven-day week, so dates outside this page give
            // -1 and are skipped. Duplicate meeting days only repaint the same view.
            for (meetingday in meetingDays) {
                val dayIndex = week.indexOf(meetingday)
                if (dayIndex > -1) {
                    when (dayIndex) {
                        0 -> binding.day1.setBackgroundResource(R.drawable.button_is_available)
                        1 -> binding.day2.setBackgroundResource(R.drawable.button_is_available)
                        2 -> binding.day3.setBackgroundResource(R.drawable.button_is_available)
                        3 -> binding.day4.setBackgroundResource(R.drawable.button_is_available)
                        4 -> binding.day5.setBackgroundResource(R.drawable.button_is_available)
                        5 -> binding.day6.setBackgroundResource(R.drawable.button_is_available)
                        6 -> binding.day7.setBackgroundResource(R.drawable.button_is_available)
                    }
                }
            }

            //Set Today
            for (day in week) {
                // Today is read from the device clock in the default time zone on each iteration
                // and compared as a LocalDate, so the time of day is ignored.
                if (day == DateTime.now().toLocalDate()) {
                    // day is taken from week, so indexOf always finds it here.
                    val dayIndex = week.indexOf(day)
                    if (dayIndex > -1) {
                        when (dayIndex) {
                            0 -> binding.day1.setBackgroundResource(R.drawable.calender_date_todays_background)
                            1 -> binding.day2.setBackgroundResource(R.drawable.calender_date_todays_background)
                            2 -> binding.day3.setBackgroundResource(R.drawable.calender_date_todays_background)
                            3 -> binding.day4.setBackgroundResource(R.drawable.calender_date_todays_background)
                            4 -> binding.day5.setBackgroundResource(R.drawable.calender_date_todays_background)
                            5 -> binding.day6.setBackgroundResource(R.drawable.calender_date_todays_background)
                            6 -> binding.day7.setBackgroundResource(R.drawable.calender_date_todays_background)
                        }
                    }
                }
            }
        }

        /**
         * Each click closure captures this bind's week list, and rebinding a recycled holder
         * replaces all seven handlers. A click only reports the date and does not change the
         * check. The caller has to call the adapter's setSelectedDate to move it.
         */
        fun setListeners(listener: ViewPagerDateClickListener, week: ArrayList<LocalDate>) {
            binding.day1.setOnClickListener {
                listener.onDateClick(week[0])
            }
            binding.day2.setOnClickListener {
                listener.onDateClick(week[1])
            }
            binding.day3.setOnClickListener {
                listener.onDateClick(week[2])
            }
            binding.day4.setOnClickListener {
                listener.onDateClick(week[3])
            }
            binding.day5.setOnClickListener {
                listener.onDateClick(week[4])
            }
            binding.day6.setOnClickListener {
                listener.onDateClick(week[5])
            }
            binding.day7.setOnClickListener {
                listener.onDateClick(week[6])
            }
        }

        /**
         * The index comes from indexOf on a seven-item week, so only -1 to 6 can arrive. Each
         * branch leaves at most one day checked and clears the other six.
         */
        fun setSelectedDate(selectedDayIndex: Int) {
            when (selectedDayIndex) {
                -1 -> {
                    // No day of this week is selected
                    binding.day1.isChecked = false
                    binding.day2.isChecked = false
                    binding.day3.isChecked = false
                    binding.day4.isChecked = false
                    binding.day5.isChecked = false
                    binding.day6.isChecked = false
                    binding.day7.isChecked = false
                }
                0 -> {
                    binding.day1.isChecked = true
                    binding.day2.isChecked = false
                    binding.day3.isChecked = false
                    binding.day4.isChecked = false
                    binding.day5.isChecked = false
                    binding.day6.isChecked = false
                    binding.day7.isChecked = false
                }
                1 -> {
                    binding.day1.isChecked = false
                    binding.day2.isChecked = true
                    binding.day3.isChecked = false
                    binding.day4.isChecked = false
                    binding.day5.isChecked = false
                    binding.day6.isChecked = false
                    binding.day7.isChecked = false
                }
                2 -> {
                    binding.day1.isChecked = false
                    binding.day2.isChecked = false
                    binding.day3.isChecked = true
                    binding.day4.isChecked = false
                    binding.day5.isChecked = false
                    binding.day6.isChecked = false
                    binding.day7.isChecked = false
                }
                3 -> {
                    binding.day1.isChecked = false
                    binding.day2.isChecked = false
                    binding.day3.isChecked = false
                    binding.day4.isChecked = true
                    binding.day5.isChecked = false
                    binding.day6.isChecked = false
                    binding.day7.isChecked = false
                }
                4 -> {
                    binding.day1.isChecked = false
                    binding.day2.isChecked = false
                    binding.day3.isChecked = false
                    binding.day4.isChecked = false
                    binding.day5.isChecked = true
                    binding.day6.isChecked = false
                    binding.day7.isChecked = false
                }
                5 -> {
                    binding.day1.isChecked = false
                    binding.day2.isChecked = false
                    binding.day3.isChecked = false
                    binding.day4.isChecked = false
                    binding.day5.isChecked = false
                    binding.day6.isChecked = true
                    binding.day7.isChecked = false
                }
                6 -> {
                    binding.day1.isChecked = false
                    binding.day2.isChecked = false
                    binding.day3.isChecked = false
                    binding.day4.isChecked = false
                    binding.day5.isChecked = false
                    binding.day6.isChecked = false
                    binding.day7.isChecked = true
                }
            }
        }

        /**
         * The page's week starts at position * 7. For example, position 2 reads daysList[14] to
         * daysList[20]. getItemCount keeps every position inside the list, so these reads stay in
         * range.
         */
        fun getWeekDays(
            daysList: ArrayList<LocalDate>,
            position: Int,
        ): ArrayList<LocalDate> {
            val weekDays = ArrayList<LocalDate>()
            val weekPosition = position * 7

            weekDays.add(daysList[weekPosition])
            weekDays.add(daysList[weekPosition + 1])
            weekDays.add(daysList[weekPosition + 2])
            weekDays.add(daysList[weekPosition + 3])
            weekDays.add(daysList[weekPosition + 4])
            weekDays.add(daysList[weekPosition + 5])
            weekDays.add(daysList[weekPosition + 6])

            return weekDays
        }

        /**
         * Only the day of the month is shown, so pages that cross a month boundary show numbers
         * such as 30, 31, 1 with no month marker.
         */
        fun setWeekTexts(week: ArrayList<LocalDate>) {
            binding.day1.text = week[0].dayOfMonth.toString()
            binding.day2.text = week[1].dayOfMonth.toString()
            binding.day3.text = week[2].dayOfMonth.toString()
            binding.day4.text = week[3].dayOfMonth.toString()
            binding.day5.text = week[4].dayOfMonth.toString()
            binding.day6.text = week[5].dayOfMonth.toString()
            binding.day7.text = week[6].dayOfMonth.toString()
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemDailyViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_daily_view,
            parent,
            false
        )
        return ViewHolder(binding)
    }


    /**
     * The current selectedDate is read on every bind, so a rebind after setSelectedDate shows the
     * new selection.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setBind(position, daysList, selectedDate, meetingDays, listener)
    }

    /**
     * Integer division gives whole weeks only. For example, 20 dates give 2 pages and the last 6
     * dates are never shown.
     */
    override fun getItemCount(): Int {
        return daysList.size / 7
    }

    /**
     * Every page is rebound because the old and new selected dates can be on different pages, and
     * both pages must redraw their checks.
     */
    fun setSelectedDate(selectedDate: LocalDate) {
        this.selectedDate = selectedDate
        notifyDataSetChanged()
    }

    /**
     * Called with the exact LocalDate behind the clicked day view.
     */
    interface ViewPagerDateClickListener {
        fun onDateClick(selectedDate: LocalDate)
    }
}
