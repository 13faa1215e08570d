/*
 * Backs a month grid in which the first seven positions are weekday header cells and each later
 * position is one entry of daylist, with null entries as blank padding. Each day cell is a
 * CheckBox whose checked state comes from mSelectedDays and whose background marks today or an
 * available day. A tap edits mSelectedDays in place and hands that same list to the listener, so
 * the owner's list stays current without copying.
 */
package tr.com.cyriro.seatlive.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView

import org.joda.time.DateTime
import org.joda.time.LocalDate

import tr.com.cyriro.seatlive.R

class CalendarAdapter(
    context: Context,
    private val daylist: ArrayList<LocalDate?>,
    private var mAvailableDays: ArrayList<LocalDate>,
    private val mSelectedDays: ArrayList<LocalDate>,
    private val mIsMultipleSelected: Boolean,
    private val mListener: CalendarAdapterListener
) : BaseAdapter() {
    /**
     * Header labels in column order; their count also sets where day cells begin in the position
     * range.
     */
    private val dayHeader = ArrayList<String>()
    private val mContext: Context
    private lateinit var dayView: View
    private lateinit var checkBox: CheckBox

    init {
        mContext = context
        dayHeader.add("PZT")
        dayHeader.add("SA")
        dayHeader.add("ÇA")
        dayHeader.add("PER")
        dayHeader.add("CUM")
        dayHeader.add("CTS")
        dayHeader.add("PZ")
    }

    override fun getCount(): Int {
        // Headers plus days: two padding nulls and 31 days give 7 + 2 + 31 = 40 cells.
        return daylist.size + dayHeader.size
    }

    override fun getItem(position: Int): Any {
        // Header positions give their weekday text; day cells come after the seven headers.
        if (position < dayHeader.size) return dayHeader[position]
        // Padding slots map to an empty string, so the result is never null.
        return daylist[position - dayHeader.size] ?: ""
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val headerSize = dayHeader.size
        val mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // if it's not a header, set a date to the view item
        if (position < headerSize) {
            dayView = mInflater.inflate(R.layout.item_day_header_view, null)
            val dayText = dayView.findViewById<TextView>(R.id.header)
            dayText.text = dayHeader[position]
            dayView.isEnabled = false
        } else {

            dayView = mInflater.inflate(R.layout.item_calendar_day, null)
            checkBox = dayView.findViewById(R.id.date_num)

            // With two padding slots, position 9 reads daylist[2], which is the first day of the
            // month.
            val date = daylist[position - headerSize]

            // disable empty days from the beginning
            if (date == null) {
                checkBox.text = ""
                checkBox.isEnabled = false
            } else {

                // The checked state is set before the change listener below is attached, so
                // restoring it does not fire onDateClick.
                checkBox.isChecked = mSelectedDays.contains(date)

                // A date that is both today and available gets today's background, and any other
                // date keeps the layout's default background.
                when {
                    date == DateTime.now().toLocalDate() -> checkBox.setBackgroundResource(R.drawable.calender_date_todays_background)

                    mAvailableDays.contains(date) -> checkBox.setBackgroundResource(R.drawable.button_is_available)
                }

                checkBox.isEnabled = true
                checkBox.text = date.dayOfMonth.toString()

                checkBox.setOnCheckedChangeListener { _, isChecked ->

                    if (mIsMultipleSelected) {
                        if (isChecked) {
                            mSelectedDays.add(date)
                        } else {
                            mSelectedDays.remove(date)
                        }
                    } else {
                        // Single mode keeps only the tapped date. Unchecking it adds it back
                        // instead of removing it, and the grid is redrawn so that only this date
                        // shows checked.
                        mSelectedDays.clear()
                        mSelectedDays.add(date)
                        notifyDataSetChanged()
                    }

                    // The listener receives the adapter's own list rather than a copy, so later
                    // taps keep changing the list it holds.
                    mListener.onDateClick(mSelectedDays)
                }
            }

        }
        return dayView
    }

    interface CalendarAdapterListener {
        fun onDateClick(selectedDays: ArrayList<LocalDate>)
    }

    /**
     * The grid is notified, so the cells already shown are rebuilt with the new days.
     */
    fun setAvailableDays(availableDays: ArrayList<LocalDate>){

        mAvailableDays = availableDays
        notifyDataSetChanged()
    }
}
