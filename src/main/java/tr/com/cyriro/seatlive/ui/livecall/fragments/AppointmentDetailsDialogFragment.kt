/*
 * Shows one selected meeting in a full-height bottom sheet, with contact details, date and time,
 * note, and a status area chosen from several status codes. onCreateView inflates the binding,
 * takes the appointment from the DaysOnCalendars singleton, then wires clicks, fills the texts and
 * sets the status views, in that order. When the sheet is shown, the dialog is forced to window
 * height and expanded. Taps on the phone or email rows hand off to IntentUtils. The start-call
 * button opens VideoActivity with the meeting token.
 */
package tr.com.cyriro.seatlive.ui.livecall.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.DialogAppointmentDetailsBinding
import tr.com.cyriro.seatlive.model.DaysOnCalendars
import tr.com.cyriro.seatlive.model.TurkuazSubStatus
import tr.com.cyriro.seatlive.network.response.getMeetingList.MeetingListResponse
import tr.com.cyriro.seatlive.ui.twiliovideo.activity.VideoActivity
import tr.com.cyriro.seatlive.utils.IntentUtils
import tr.com.cyriro.seatlive.utils.withBoldSpan

class AppointmentDetailsDialogFragment: BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView before any other method reads it; every later method depends on it
     * being set.
     */
    private lateinit var appointment: MeetingListResponse
    /**
     * Also lateinit and set first in onCreateView, so init, setTexts and setAppointmentStatus must
     * run after inflation.
     */
    private lateinit var binding: DialogAppointmentDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_appointment_details, container, false)
        // The !! throws if no appointment was selected in DaysOnCalendars, so the caller must set
        // selectedAppointment before showing this sheet.
        appointment = DaysOnCalendars.getInstance()?.selectedAppointment!!

        init()
        setTexts()
        setAppointmentStatus()
        return binding.root
    }

    private fun init() {
        binding.close.setOnClickListener(this)
        binding.phoneLabel.setOnClickListener(this)
        binding.phoneArrow.setOnClickListener(this)
        binding.emailLabel.setOnClickListener(this)
        binding.emailArrow.setOnClickListener(this)
        binding.buttonStartCall.setOnClickListener(this)
    }

    /**
     * Chooses one of five layouts. appointmentStatus 1 wins over everything else; then a positive
     * turkuazStatus; then appointmentStatus 3; then meetingStatus 70 or 99; otherwise the fallback
     * branch.
     */
    private fun setAppointmentStatus() {
        // Status 1 hides both status rows and shows only the start-call button. This is the only
        // path where the call can be started.
        if (appointment.appointmentStatus != null && appointment.appointmentStatus == 1) {
            binding.appointmentStatusImage.visibility = View.GONE
            binding.appointmentStatusText.visibility = View.GONE
            binding.feedbackStatusImage.visibility = View.GONE
            binding.feedbackStatusText.visibility = View.GONE
            binding.buttonStartCall.visibility = View.VISIBLE

        } else {
            // Every non-1 status hides the call button, so onClick's buttonStartCall case can only
            // fire for status 1.
            binding.buttonStartCall.visibility = View.GONE
            // A missing turkuazStatus counts as 0. Any positive value wins over appointmentStatus
            // 3 and over meetingStatus 70 or 99 below.
            if ((appointment.turkuazStatus ?: 0) > 0) {
                binding.appointmentStatusImage.visibility = View.VISIBLE
                binding.appointmentStatusText.visibility = View.VISIBLE
                binding.appointmentStatusText.text = "Görüşme Gerçekleşti"
                binding.appointmentStatusImage.setBackgroundResource(R.drawable.check_circle)
                binding.appointmentStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow_text))

                // Only turkuazStatus 4 and 3 fill the feedback row; other positive values leave it
                // as the layout defines it.
                if (appointment.turkuazStatus != null && appointment.turkuazStatus == 4 ) {
                    binding.feedbackStatusImage.visibility = View.VISIBLE
                    binding.feedbackStatusText.visibility = View.VISIBLE
                    binding.feedbackStatusText.text = "Olumlu Geçti"
                    binding.feedbackStatusImage.setBackgroundResource(R.drawable.ic_tick_green)
                    binding.feedbackStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow_text))
                } else if (appointment.turkuazStatus != null && appointment.turkuazStatus == 3){
                    val turkuazSubStatus = TurkuazSubStatus.getInstance().turkuazSubStatus
                    val turkuazSubStatusString = appointment.turkuazSubStatus
                    binding.feedbackStatusImage.setBackgroundResource(R.drawable.ic_warning_red)
                    binding.feedbackStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_text))

                    // Looks up the label whose code equals the appointment's sub-status. If
                    // several items match, the last one wins; if none match, the feedback text is
                    // left unchanged.
                    for(item in turkuazSubStatus){
                        if (item?.code == turkuazSubStatusString){
                            binding.feedbackStatusText.text = item?.parameterValue
                        }
                    }
                }

            } else if (appointment.appointmentStatus != null && appointment.appointmentStatus == 3) {
                binding.feedbackStatusImage.visibility = View.GONE
                binding.feedbackStatusText.visibility = View.GONE
                binding.appointmentStatusImage.setBackgroundResource(R.drawable.clock_copy)
                binding.appointmentStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                binding.appointmentStatusText.text = "Görüşme zamanı bekleniyor."

            } else if (appointment.meetingStatus != null && appointment.meetingStatus == 70 || appointment.meetingStatus != null && appointment.meetingStatus == 99) {
                binding.feedbackStatusImage.visibility = View.GONE
                binding.feedbackStatusText.visibility = View.GONE
                binding.appointmentStatusImage.setBackgroundResource(R.drawable.slash)
                binding.appointmentStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_text))
                binding.appointmentStatusText.text = "Görüşme İptal Edildi"

            } else {
                binding.feedbackStatusImage.visibility = View.GONE
                binding.feedbackStatusText.visibility = View.GONE
                binding.appointmentStatusImage.setBackgroundResource(R.drawable.alert_circle)
                binding.appointmentStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_text))
                binding.appointmentStatusText.text = "Görüşmeyi Kaçırdınız"
            }
        }
    }

    private fun setTexts() {
        // The model name is formatted into the string resource first; withBoldSpan runs afterwards
        // on the already-set label text, given the same model value.
        binding.carLabel.text = getString(R.string.car_to_buy, appointment.selectedModel)
        binding.carLabel.withBoldSpan(appointment.selectedModel ?: "")
        // Kotlin string templates print a null name part as the text "null".
        binding.name.text = "${appointment.contactName} ${appointment.contactSurname}"
        // Expects formattedDate to hold at least 16 characters, or substring throws. For
        // "DD.MM.YYYY hh:mm", characters 0–9 become "DD/MM/YYYY" and characters 11–15 give
        // "hh:mm". A null formattedDate leaves both labels null.
        binding.dateText.text = appointment.formattedDate?.substring(0,10)?.replace(".","/")
        binding.hourText.text = appointment.formattedDate?.substring(11,16)
        binding.noteText.text = appointment.note
        binding.phoneLabel.text = appointment.contactPhoneNumber
        binding.emailLabel.text = appointment.contactEmail
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's internal view only exists once the dialog is shown, so resizing is deferred
        // to the show listener.
        dialog.setOnShowListener {
            // BottomSheetDialogFragment's super.onCreateDialog returns a BottomSheetDialog, which
            // is what makes this cast hold.
            val bottomSheetDialog = it as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    /**
     * Sets the sheet to the full display height and opens it expanded. skipCollapsed makes a
     * downward drag go straight to hidden instead of stopping at a peek height.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet: View = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // heightPixels of the default display is used as the target sheet height.
        return displayMetrics.heightPixels
    }

    private fun callNumber(number: String?) {
        // Dials the appointment's stored contact number with a "0" prepended, so "123" would be
        // dialed as "0123".
        IntentUtils.dialPhone(requireContext(), "0" + appointment.contactPhoneNumber)
    }

    private fun sendEmail(email: String?) {
         // Passes the address straight to IntentUtils.sendEmail.
         IntentUtils.sendEmail(requireContext(), email)
    }

    override fun getTheme(): Int {
        // Supplies the sheet's theme; BottomSheetDialogFragment applies it when the dialog is
        // created.
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onClick(v: View?) {
        // Label and arrow views share one action each, so tapping either the text or its arrow
        // behaves the same.
        when(v?.id){
            R.id.close -> {
                this.dismiss()
            }
            R.id.phoneArrow,R.id.phoneLabel ->  {
                callNumber(appointment.contactPhoneNumber)
            }
            R.id.emailArrow, R.id.emailLabel -> {
                sendEmail(appointment.contactEmail)
            }
            R.id.buttonStartCall -> {
                val intent = Intent(requireContext(), VideoActivity::class.java)
                // The token travels under the key "MeetingToken"; the receiving activity must use
                // the same key to read it.
                intent.putExtra("MeetingToken", appointment.meetingToken)
                requireActivity().startActivity(intent)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): AppointmentDetailsDialogFragment {
            return AppointmentDetailsDialogFragment()
        }
    }
}
