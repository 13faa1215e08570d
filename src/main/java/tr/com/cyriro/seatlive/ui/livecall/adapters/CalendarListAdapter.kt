/*
 * Shows CalendarDTO appointments in a RecyclerView with two per row, each slot styled and wired by
 * the DTO's statusText. The adapter keeps the list and hands the whole list, its size and the row
 * position to ViewHolder.setBind. setBind works out which items fill the row, at indices 2p and
 * 2p+1, and passes each DTO to a per-slot styling method. Those methods pick a background, a text
 * color and a CalendarDetailsClickListener callback.
 */
package tr.com.cyriro.seatlive.ui.livecall.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.ItemCalendarFragmentAppointmentListBinding
import tr.com.cyriro.seatlive.network.response.getCalendar.CalendarDTO

class CalendarListAdapter(
    private val context : Context,
    private val meetingList: ArrayList<CalendarDTO>,
    private val detailsClickListener : CalendarDetailsClickListener
) : RecyclerView.Adapter<CalendarListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = DataBindingUtil.inflate<ItemCalendarFragmentAppointmentListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_calendar_fragment_appointment_list,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every row gets the whole list and its size; the holder picks its own pair from the
        // bound position.
        holder.setBind(context, meetingList, detailsClickListener, meetingList.size, position)
    }

    // Each row shows two appointments; an odd count leaves one on the last row
    override fun getItemCount() = ((meetingList.size + 1) / 2)


    class ViewHolder(private val binding: ItemCalendarFragmentAppointmentListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setBind(context: Context,meetingList : ArrayList<CalendarDTO> , detailsClickListener: CalendarDetailsClickListener, size: Int, position: Int) {


            // With an even size every row is full: row p shows items 2p and 2p+1, so for size 4,
            // row 1 shows items 2 and 3.
            if (size % 2 == 0) {

                val meetingObjectOne = meetingList[0 + (position * 2)]
                val meetingObjectTwo = meetingList[1 + (position * 2)]

                binding.firstTime.text = meetingObjectOne.appointmentDatetime
                binding.secondTime.text = meetingObjectTwo.appointmentDatetime

                setFirstItemBackground(meetingObjectOne, context, detailsClickListener)
                setSecondItemBackground(meetingObjectTwo, context, detailsClickListener)

            } else {
                val meetingObjectOne = meetingList[0 + (position * 2)]

                // size / 2 rounds down, so for size 5 rows 0 and 1 are full and row 2 shows only
                // item 4.
                if (position < size / 2) {
                    val meetingObjectTwo = meetingList[1 + (position * 2)]

                    // The second slot is set visible again because a recycled holder may have
                    // hidden it in the last-row case below.
                    binding.secondLayout.visibility = View.VISIBLE
                    binding.firstTime.text = meetingObjectOne.appointmentDatetime
                    binding.secondTime.text = meetingObjectTwo.appointmentDatetime

                    setFirstItemBackground(meetingObjectOne, context, detailsClickListener)
                    setSecondItemBackground(meetingObjectTwo, context, detailsClickListener)

                } else {
                    binding.firstTime.text = meetingObjectOne.appointmentDatetime
                    // The second slot is hidden rather than filled, since there is no item at
                    // index 2p+1.
                    binding.secondLayout.visibility = View.GONE

                    setFirstItemBackground(meetingObjectOne, context, detailsClickListener)

                }
            }

        }

        // statusText is matched against exact string literals, and any other value falls to the
        // else styling. Every branch sets the background, the text color and a new click listener,
        // so a recycled holder never keeps the previous item's look or callback.
        fun setFirstItemBackground(calendarDTO: CalendarDTO, context: Context, detailsClickListener: CalendarDetailsClickListener) {

            when(calendarDTO.statusText){
                "Randevuya Açık" -> {
                    binding.firstLayout.background = context.getDrawable(R.drawable.item_calendar_page_open_appointment)
                    binding.firstLayout.setOnClickListener {
                        detailsClickListener.onOpenClick()
                    }
                    binding.firstTime.setTextColor(context.resources.getColor(R.color.black))
                }
                "Randevu Alınmış" -> {
                    binding.firstLayout.background = context.getDrawable(R.drawable.item_calendar_page_has_appointment)
                    binding.firstTime.setTextColor(context.resources.getColor(R.color.white))
                    binding.firstLayout.setOnClickListener {
                        // The lambda captures this calendarDTO, so a click reports the item bound
                        // to the slot at that time.
                        detailsClickListener.onDetailsClick(calendarDTO)
                    }
                }
                else -> {
                    binding.firstLayout.background = context.getDrawable(R.drawable.item_calendar_page_close_appointment)
                    binding.firstTime.setTextColor(context.resources.getColor(R.color.call_button_passive))
                    binding.firstLayout.setOnClickListener {
                        detailsClickListener.onCloseClick()
                    }
                }
            }
        }

        // Mirrors setFirstItemBackground with the same status rules and callbacks, applied to the
        // second slot's layout and time text.
        fun setSecondItemBackground(calendarDTO: CalendarDTO, context: Context , detailsClickListener: CalendarDetailsClickListener) {

            when(calendarDTO.statusText){
                "Randevuya Açık" -> {
                    binding.secondLayout.background = context.getDrawable(R.drawable.item_calendar_page_open_appointment)
                    binding.secondTime.setTextColor(context.resources.getColor(R.color.black))
                    binding.secondTime.setTextColor(context.resources.getColor(R.color.black))
                    binding.secondLayout.setOnClickListener {
                        detailsClickListener.onOpenClick()
                    }
                }
                "Randevu Alınmış" -> {
                    binding.secondLayout.background = context.getDrawable(R.drawable.item_calendar_page_has_appointment)
                    binding.secondTime.setTextColor(context.resources.getColor(R.color.white))
                    binding.secondLayout.setOnClickListener {
                        detailsClickListener.onDetailsClick(calendarDTO)
                    }
                }
                else -> {
                    binding.secondLayout.background = context.getDrawable(R.drawable.item_calendar_page_close_appointment)
                    binding.secondTime.setTextColor(context.resources.getColor(R.color.call_button_passive))
                    binding.secondLayout.setOnClickListener {
                        detailsClickListener.onCloseClick()
                    }
                }
            }
        }
    }

    /**
     * Only onDetailsClick receives the appointment; the callbacks for the "Randevuya Açık" status
     * and for unmatched statuses report just the event.
     */
    interface CalendarDetailsClickListener{
        fun onDetailsClick(calendarDTO: CalendarDTO)
        fun onCloseClick()
        fun onOpenClick()
    }
}
