/*
 * Fills a bottom sheet with one booked appointment's customer, date, hour, vehicle class, note,
 * phone, email and status, read from the CalendarDTO given to setAppointment. The fragment itself
 * handles the clicks: close dismisses the sheet, and the phone or email label and arrow open a
 * dial or email intent through IntentUtils.
 */
package tr.com.cyriro.seatlive.ui.calendar.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.DialogHasAppointmentBinding
import tr.com.cyriro.seatlive.network.response.getCalendar.CalendarDTO
import tr.com.cyriro.seatlive.utils.IntentUtils
import tr.com.cyriro.seatlive.utils.withBoldSpan

/**
 * Shows a booked calendar slot. setAppointment must be called before the sheet is shown.
 */
class HasAppointmentFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogHasAppointmentBinding
    /**
     * Because this is lateinit, reading it in onCreateView before setAppointment has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appointment: CalendarDTO

    fun setAppointment(calendarDTO: CalendarDTO) {
        appointment = calendarDTO
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_has_appointment, container, false)
        binding.name.text = "${appointment.custmomerFirstName} ${appointment.custmomerLastName}"
        binding.dateText.text = appointment.appointmentDate
        binding.hourText.text = appointment.appointmentDatetime
        // car_to_buy is formatted with vehicleClass, and then that same value is emphasized in the
        // label; a null vehicleClass is passed to the span call as an empty string.
        binding.carLabel.text = getString(R.string.car_to_buy, appointment.vehicleClass)
        binding.carLabel.withBoldSpan(appointment.vehicleClass ?: "")
        binding.noteText.text = appointment.note
        binding.phoneLabel.text = appointment.phoneNumber
        binding.emailLabel.text = appointment.email
        binding.appointmentStatusText.text = appointment.statusText

        binding.close.setOnClickListener(this)
        binding.phoneLabel.setOnClickListener(this)
        binding.phoneArrow.setOnClickListener(this)
        binding.emailLabel.setOnClickListener(this)
        binding.emailArrow.setOnClickListener(this)
        return binding.root
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.close -> dismiss()
            // A leading 0 is added to the stored number before dialing, so 123 becomes 0123. Label
            // and arrow share each action, so a tap on either one works.
            R.id.phoneArrow, R.id.phoneLabel -> IntentUtils.dialPhone(requireContext(), "0" + appointment.phoneNumber)
            R.id.emailArrow, R.id.emailLabel -> IntentUtils.sendEmail(requireContext(), appointment.email)
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    companion object {
        @JvmStatic
        fun newInstance() = HasAppointmentFragment()
    }
}
