/*
 * Binds a caller-owned list of nullable meetings to rows of item_live_call_appointment_list,
 * choosing for each row between a now layout for appointmentStatus 1 and a not-now layout for
 * everything else. The now layout shows name, time, note and two join labels, derived by comparing
 * date strings. The not-now layout shows name, time and one status icon. Each bind reattaches
 * click handlers that pass the row's meeting to AppointmentDetailsClickListener: three regions go
 * to onDetailsClick and the start button goes to onStartClick.
 */
package tr.com.cyriro.seatlive.ui.livecall.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.ItemLiveCallAppointmentListBinding
import tr.com.cyriro.seatlive.network.response.getMeetingList.MeetingListResponse

/**
 * The list is kept by reference and getItemCount reads its size on each call, so changes the
 * caller makes show only after a matching notify call on this adapter.
 */
class AppointmentListAdapter(private val context: Context,
                             private val meetingList: ArrayList<MeetingListResponse?>,
                             private val detailsClickListener: AppointmentDetailsClickListener) : RecyclerView.Adapter<AppointmentListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: ItemLiveCallAppointmentListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_live_call_appointment_list, parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder receives the nullable item as stored, leaving null handling to setBind.
        holder.setBind(context, meetingList[position], detailsClickListener)
    }

    override fun getItemCount() = meetingList.size

    class ViewHolder(private val binding: ItemLiveCallAppointmentListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setBind(context: Context,
                    meeting: MeetingListResponse?,
                    detailsClickListener: AppointmentDetailsClickListener) {
            // A missing status becomes -1, which never matches 1, so a null meeting or null status
            // always gets the not-now layout.
            val appointmentStatus: Int = if (meeting?.appointmentStatus != null) {
                // Non-null here because the safe call above just returned a non-null value.
                meeting.appointmentStatus!!
            } else {
                -1
            }

            // Only status 1 reaches here, and it can't come from a null meeting because a null
            // meeting yields -1.
            if (appointmentStatus == 1) {
               showNowLayout(meeting!!)
            } else {
                showNotNowLayout(context, meeting)
            }

            // Listeners are reattached on every bind, so a reused holder reports the current item.
            // Clicks on a null meeting are ignored.
            binding.notNowLayout.setOnClickListener {
                if (meeting != null) {
                    detailsClickListener.onDetailsClick(meeting)
                }
            }

            binding.blueLayout.setOnClickListener {
                if (meeting != null) {
                    detailsClickListener.onDetailsClick(meeting)
                }
            }

            binding.details.setOnClickListener {
                if (meeting != null) {
                    detailsClickListener.onDetailsClick(meeting)
                }
            }

            binding.appointmentStartButton.setOnClickListener {
                if (meeting != null) {
                    detailsClickListener.onStartClick(meeting)
                }
            }
        }

        fun showNowLayout(meeting: MeetingListResponse) {
            binding.notNowLayout.visibility = View.GONE
            binding.nowLayout.visibility = View.VISIBLE

            binding.name.text = meeting.contactName + " " +  meeting.contactSurname
            // Takes characters 11 to 15 of formattedDate, which for a yyyy-MM-dd HH:mm:ss layout
            // is the HH:mm part. A null date leaves the text null, and a non-null one must be at
            // least 16 characters long or substring throws.
            binding.hour2.text = meeting.formattedDate?.substring(11, 16)

            binding.descriptionText.text = meeting.note

            // The customer counts as joined whenever customerJoinDate differs from formattedDate;
            // equal values, both null included, show the not-joined label.
            if (meeting.customerJoinDate != meeting.formattedDate) {
                binding.customerLabel.text = "Katıldı"
                binding.customerLabel.setTextColor(Color.parseColor("#00c971"))
            } else {
                binding.customerLabel.text = "Katılmadı"
                binding.customerLabel.setTextColor(Color.parseColor("#ff335c"))
            }

            // The appointment counts as started when the customer and user join dates differ; if
            // they are equal, both null included, it shows as not started.
            if (meeting.customerJoinDate == meeting.userJoinDate) {
                binding.appointmentLabel.text = "Başlamadı"
                binding.appointmentLabel.setTextColor(Color.parseColor("#ff335c"))
            } else {
                binding.appointmentLabel.text = "Başladı"
                binding.appointmentLabel.setTextColor(Color.parseColor("#00c971"))
            }
        }

        /**
         * Also used for any appointmentStatus other than 1, including a null meeting, in which
         * case only the two visibility changes apply.
         */
        fun showNotNowLayout(context: Context, meeting: MeetingListResponse?) {
            binding.notNowLayout.visibility = View.VISIBLE
            binding.nowLayout.visibility = View.GONE

            if (meeting != null) {
                binding.appointmentName.text = meeting.contactName + " " + meeting.contactSurname
                binding.hour.text = meeting.formattedDate?.substring(11,16)

                // The checks run in order, so a positive turkuazStatus wins over appointmentStatus
                // 3, which wins over meetingStatus 70 or 99. Anything else, a missing turkuazStatus
                // included, gets the alert icon.
                if ((meeting.turkuazStatus ?: 0) > 0) { // turkuaz ile tamamlandı
                    // The drawable replaces the icon view's background, not an image source, so
                    // each branch overwrites whatever background a previous bind left.
                    binding.appointmentIcon.background = context.getDrawable(R.drawable.check_circle)
                } else if (meeting.appointmentStatus == 3) {
                    binding.appointmentIcon.background = context.getDrawable(R.drawable.clock_copy)
                } else if (meeting.meetingStatus == 70 || meeting.meetingStatus == 99) {
                    binding.appointmentIcon.background = context.getDrawable(R.drawable.slash)
                } else {
                    binding.appointmentIcon.background = context.getDrawable(R.drawable.alert_circle)
                }
            }
        }
    }

    /**
     * Both methods only ever receive non-null meetings from this adapter, since each click handler
     * checks for null first.
     */
    interface AppointmentDetailsClickListener {
        fun onDetailsClick(appointment: MeetingListResponse)
        fun onStartClick(appointment: MeetingListResponse)
    }
}
