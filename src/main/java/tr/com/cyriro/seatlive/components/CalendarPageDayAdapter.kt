/*
 * Shows a flat list of dates as pages of seven checkable day cells, one week per page, for a
 * RecyclerView. Each bind passes the whole date list, the selected date, the calendar responses
 * and the click listener to the holder. The holder takes out the seven dates for its position,
 * then sets the day numbers, the checked cell, the click handlers and the backgrounds, in that
 * order. The page count comes from the response list, so the date list must hold at least seven
 * dates per page. Backgrounds are reset on every bind, then meeting days are marked, and today's
 * cell is drawn last.
 */
package tr.com.cyriro.seatlive.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.joda.time.DateTime
import org.joda.time.LocalDate
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.ItemDailyViewBinding
import tr.com.cyriro.seatlive.network.response.getCalendar.CalendarResponse

/**
 * Holds the shared state for every page: daysList is read in blocks of seven, selectedDate changes
 * only through setSelectedDate, and calendarResultList both sets the page count and decides which
 * days are marked.
 */
class CalendarPageDayAdapter(
    private val daysList: ArrayList<LocalDate>,
    private var selectedDate: LocalDate,
    private var calendarResultList: ArrayList<CalendarResponse>,
    private val listener: ViewPagerDateClickListener
) :
    RecyclerView.Adapter<CalendarPageDayAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding: ItemDailyViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_daily_view, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder keeps no dates of its own, so every bind hands over the adapter's current
        // state, including the latest selectedDate.
        holder.setBind(position, daysList, selectedDate, calendarResultList, listener)
    }

    /**
     * Integer division drops any leftover responses: 30 responses give 4 pages, and the last 2
     * never get a page of their own.
     */
    override fun getItemCount(): Int {
        return calendarResultList.size / 7
    }

    /**
     * Every page is rebound because the old and the new selected day may sit in different weeks,
     * and both pages need their checked state redrawn.
     */
    fun setSelectedDate( selectedDate: LocalDate){
        this.selectedDate = selectedDate
        notifyDataSetChanged()
    }

    /**
     * Cells day1 to day7 match indexes 0 to 6 of the week list built by getWeekDays.
     */
    class ViewHolder(private val binding: ItemDailyViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setBind(
            position: Int,
            daysList: ArrayList<LocalDate>,
            selectedDate: LocalDate,
            calendarList: ArrayList<CalendarResponse>,
            listener: ViewPagerDateClickListener
        ) {
            // If the selected date is not in this week, indexOf returns -1 and all seven cells are
            // unchecked, which clears a checked cell left over from a recycled holder.
            this.getWeekDays(daysList, position).also { days ->
                setWeekTexts(days)
                setSelectedDate(days.indexOf(selectedDate))
                setListeners(listener, days)
                setMeetingDays(days, calendarList)
            }
        }

        /**
         * The reset comes first because holders are recycled; without it, a marked background from
         * an earlier week would stay on the same cell.
         */
        fun setMeetingDays(
            week: ArrayList<LocalDate>,
            meetingDays: ArrayList<CalendarResponse>
        ) {
            binding.day1.setBackgroundResource(R.drawable.calendar_date_empty_background)
            binding.day2.setBackgroundResource(R.drawable.calendar_date_empty_background)
            binding.day3.setBackgroundResource(R.drawable.calendar_date_empty_background)
            binding.day4.setBackgroundResource(R.drawable.calendar_date_empty_background)
            binding.day5.setBackgroundResource(R.drawable.calendar_date_empty_background)
            binding.day6.setBackgroundResource(R.drawable.calendar_date_empty_background)
            binding.day7.setBackgroundResource(R.drawable.calendar_date_empty_background)
            // Days of this week that have meetings get the "available" background
            meetingDays.forEach { meetingDay ->
                val meetingDate = LocalDate(meetingDay.localDate!!)
                // The LocalDate constructor throws if localDate is null or cannot be parsed as a
                // date, and so does the forced unwrap before it.
                val indexOfItem = week.indexOf(meetingDate)
                // A response marks its day only when it has at least one Data entry, and Data must
                // not be null. Responses for dates outside this week give -1 and are skipped. Two
                // responses for the same day just set the same background twice.
                if (indexOfItem > -1 && meetingDay.Data!!.size > 0) {
                    when (indexOfItem) {
                        0 -> {
                            binding.day1.setBackgroundResource(R.drawable.button_is_available)
                        }
                        1 -> {
                            binding.day2.setBackgroundResource(R.drawable.button_is_available)
                        }
                        2 -> {
                            binding.day3.setBackgroundResource(R.drawable.button_is_available)
                        }
                        3 -> {
                            binding.day4.setBackgroundResource(R.drawable.button_is_available)
                        }
                        4 -> {
                            binding.day5.setBackgroundResource(R.drawable.button_is_available)
                        }
                        5 -> {
                            binding.day6.setBackgroundResource(R.drawable.button_is_available)
                        }
                        6 -> {
                            binding.day7.setBackgroundResource(R.drawable.button_is_available)
                        }
                    }
                }
            }

            // Today's background overrides any meeting background
            week.forEach { date ->
                if (date == DateTime.now().toLocalDate()) {
                    // Today comes from the device's default time zone, and this is the last
                    // background set, so it replaces a meeting background on the same cell.
                    val indexOfItem = week.indexOf(date)
                    if (indexOfItem > -1) {
                        when (indexOfItem) {
                            0 -> {
                                binding.day1.setBackgroundResource(R.drawable.calender_date_todays_background)
                            }
                            1 -> {
                                binding.day2.setBackgroundResource(R.drawable.calender_date_todays_background)
                            }
                            2 -> {
                                binding.day3.setBackgroundResource(R.drawable.calender_date_todays_background)
                            }
                            3 -> {
                                binding.day4.setBackgroundResource(R.drawable.calender_date_todays_background)
                            }
                            4 -> {
                                binding.day5.setBackgroundResource(R.drawable.calender_date_todays_background)
                            }
                            5 -> {
                                binding.day6.setBackgroundResource(R.drawable.calender_date_todays_background)
                            }
                            6 -> {
                                binding.day7.setBackgroundResource(R.drawable.calender_date_todays_background)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Each bind sets new lambdas that capture this week's list, so a recycled holder never
         * reports dates from the week it showed before.
         */
        fun setListeners(
            listener: ViewPagerDateClickListener,
            week: ArrayList<LocalDate>
        ) {
            binding.day1.setOnClickListener {
                // Only the tapped date is passed on. The adapter changes its selection only when
                // the caller then calls setSelectedDate.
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
         * For an index from 0 to 6, exactly one cell ends up checked and the rest unchecked. For
         * -1, all are unchecked. Any other value leaves the cells as they were, but indexOf on a
         * seven-item list can only return -1 to 6.
         */
        fun setSelectedDate(selectedDayIndex: Int) {
            when (selectedDayIndex) {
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
                -1 -> {
                    binding.day1.isChecked = false
                    binding.day2.isChecked = false
                    binding.day3.isChecked = false
                    binding.day4.isChecked = false
                    binding.day5.isChecked = false
                    binding.day6.isChecked = false
                    binding.day7.isChecked = false
                }
            }
        }

        /**
         * Position p reads daysList indexes 7p to 7p+6. For example, position 2 reads indexes 14
         * to 20, and a list shorter than 21 throws IndexOutOfBoundsException.
         */
        fun getWeekDays(daysList: ArrayList<LocalDate>, position: Int):
                ArrayList<LocalDate> {
            val weekList = ArrayList<LocalDate>()
            var i = (position) * 7
            weekList.add(daysList[i++])
            weekList.add(daysList[i++])
            weekList.add(daysList[i++])
            weekList.add(daysList[i++])
            weekList.add(daysList[i++])
            weekList.add(daysList[i++])
            weekList.add(daysList[i])
            return weekList
        }

        /**
         * Only the day of the month is shown, so a week that crosses into a new month reads, for
         * example, 29, 30, 31, 1, 2, 3, 4.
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
     * Called with the date of the tapped cell.
     */
    interface ViewPagerDateClickListener {
        fun onDateClick(selectedDate: LocalDate)
    }
}
