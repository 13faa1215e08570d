/*
 * Shows calendarCount month views in a row, with item 0 at activeMonth and each later position one
 * month further on. Each bind gives the month view its month, the selected date if there is one,
 * and the available days if any. It also forwards the view's selection callback to the fragment
 * listener. setSelectedDay replaces the selected date and rebinds all months.
 */
package tr.com.cyriro.seatlive.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import org.joda.time.LocalDate
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.ItemMultipleCalendarBinding

class MultipleCalendarAdapter(
    private val calendarCount: Int,
    private val activeMonth: LocalDate,
    private val fragmentListener: recToFragmentListener,
    private var selectedDate: LocalDate?,
    private var availableDays: ArrayList<LocalDate>,
) : RecyclerView.Adapter<MultipleCalendarAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemMultipleCalendarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The month is shifted by position. For example, position 3 with activeMonth in January
         * shows April. A null selectedDate or an empty availableDays list is not passed on, so the
         * view is not told of either in that case. The selected days from the month view are
         * forwarded to fragmentListener unchanged.
         */
        fun setBind(
            position: Int,
            activeMonth: LocalDate,
            fragmentListener: recToFragmentListener,
            selectedDate: LocalDate?,
            availableDays: ArrayList<LocalDate>,
        ) {
            binding.monthlyCalendar.apply {
                setActiveMonth(activeMonth.plusMonths(position))
                if (selectedDate != null) {
                    binding.monthlyCalendar.setSelectedDate(selectedDate)
                }
                if (availableDays.isNotEmpty()) {
                    binding.monthlyCalendar.setAvailableDays(availableDays)
                }
                addDateSelectListener(object : CalendarMonthlyView.onDateSelectListener {
                    override fun onDateSelect(selectedDays: ArrayList<LocalDate>) {
                        fragmentListener.onDateSelect(selectedDays)
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemMultipleCalendarBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_multiple_calendar,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setBind(
            position,
            activeMonth = activeMonth,
            fragmentListener = fragmentListener,
            selectedDate = selectedDate,
            availableDays
        )
    }

    /**
     * Null is accepted. The change reaches the month views only through the full rebind that
     * notifyDataSetChanged triggers.
     */
    fun setSelectedDay(selectedDate: LocalDate?) {
        this.selectedDate = selectedDate
        notifyDataSetChanged()
    }

    /**
     * The month count is fixed when the adapter is built and does not follow any change to the
     * dates.
     */
    override fun getItemCount(): Int {
        return calendarCount
    }

    interface recToFragmentListener {
        fun onDateSelect(selectedDays: ArrayList<LocalDate>)
    }
}
