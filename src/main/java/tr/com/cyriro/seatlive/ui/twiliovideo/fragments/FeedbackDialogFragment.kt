/*
 * Shows a bottom sheet at full window height that asks whether a meeting went well, then ends the
 * meeting through VideoViewModel. Checking the negative radio button reveals a row that opens an
 * AlertDialog listing TurkuazSubStatus reasons through PickerItemAdapter. A tap in that list sets
 * the shared code, closes the picker and writes the reason into the sheet. The okay button sends
 * meetingToken and code to the success or the fail call, depending on the radio choice. While the
 * request runs, the button is swapped for a loading area, and a non-null result closes the sheet
 * and activity and opens HomeActivity.
 */
package tr.com.cyriro.seatlive.ui.twiliovideo.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.DialogAppointmentFeedbackBinding
import tr.com.cyriro.seatlive.databinding.PickerDialogLayoutBinding
import tr.com.cyriro.seatlive.model.TurkuazSubStatus
import tr.com.cyriro.seatlive.network.request.EndMeetingRequest
import tr.com.cyriro.seatlive.network.response.getMeetingList.MeetingListResponse
import tr.com.cyriro.seatlive.ui.home.activity.HomeActivity
import tr.com.cyriro.seatlive.ui.twiliovideo.adapter.PickerItemAdapter
import tr.com.cyriro.seatlive.ui.twiliovideo.interfaces.OnPickerSelectedListener
import tr.com.cyriro.seatlive.ui.twiliovideo.viewmodels.VideoViewModel
import tr.com.cyriro.seatlive.utils.IntentUtils
import tr.com.cyriro.seatlive.utils.withBoldSpan

/**
 * The class is its own click, radio and picker listener, so every interaction in the sheet is
 * routed into the callbacks below.
 */
class FeedbackDialogFragment : BottomSheetDialogFragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, OnPickerSelectedListener {

    companion object {
        @JvmStatic
        fun newInstance() = FeedbackDialogFragment()

        // Shared across instances: the picker adapter notifies a separate fragment instance
        private lateinit var binding: DialogAppointmentFeedbackBinding
        /**
         * Reason code for a negative result. Each new sheet resets it to 0 until a pick is made,
         * and it is sent with a positive result too.
         */
        private var code: Int = 0

        /**
         * Holds the most recently built picker so onPickerSelected can dismiss it, whichever
         * instance runs.
         */
        private var dialog: AlertDialog? = null

        fun setDialog(dialog: AlertDialog) {
            this.dialog = dialog
        }

        fun getPickerDialog(): AlertDialog? {
            return dialog
        }
    }

    private lateinit var appointment: MeetingListResponse
    private var alertDialog: AlertDialog? = null
    private lateinit var negativeTextView: TextView
    private lateinit var videoViewModel: VideoViewModel
    /**
     * Starts true, so if the radio choice never changes, sendFeedback ends the meeting as a
     * success.
     */
    var isSucces = true
    /**
     * Nothing in this class assigns it, so it has to be set on the instance before okay is
     * pressed.
     */
    var meetingToken: String =""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigning the companion binding here makes this sheet the one that later picker taps
        // update. It has to happen before observers and init, which both read it.
        binding =
                DataBindingUtil.inflate(inflater, R.layout.dialog_appointment_feedback, container, false)
        code = 0

        // videoViewModel is already set here, because onCreate runs before onCreateView.
        observers()
        init()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        negativeTextView = view.findViewById(R.id.selectNegativeOption)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so each sheet has its own loading and result state.
        videoViewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
    }

    private fun init(){

        binding.loading.message.text = resources.getString(R.string.loading)

        binding.buttonOkay.setOnClickListener(this)
        binding.negativelayout.setOnClickListener(this)
        binding.whyNegative.setOnClickListener(this)
        binding.selectNegativeOption.setOnClickListener(this)
        binding.radioGroup.setOnCheckedChangeListener(this)
        // The reason row stays hidden until the negative radio button is checked.
        binding.negativelayout.visibility = View.GONE

        binding.titleText.withBoldSpan("nasıl geçti?")
        binding.radioButtonPositive.withBoldSpan("Olumluydu.")
        binding.radioButtonNegative.withBoldSpan("Olumsuzdu.")
    }

    private fun observers() {
        // A non-null result type closes the sheet, finishes the hosting activity, then starts
        // HomeActivity with the type as the extra "resultPageType".
        videoViewModel.resultMLD.observe(viewLifecycleOwner, { resultPageType ->
            resultPageType?.let {
                dismiss()
                requireActivity().finish()
                val intent = Intent(requireContext(), HomeActivity::class.java)
                intent.putExtra("resultPageType", resultPageType)
                requireActivity().startActivity(intent)
            }
        })

        // Hiding the okay button while loading keeps a second end request from being sent during
        // the first.
        videoViewModel.isLoading.observe(this, Observer {
            if (it) {
                binding.buttonOkay.visibility = View.GONE
                binding.loading.loadingArea.visibility = View.VISIBLE
            } else {
                binding.buttonOkay.visibility = View.VISIBLE
                binding.loading.loadingArea.visibility = View.GONE
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing waits until the dialog is shown, when the sheet container can be found by its id.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    /**
     * Stretches the sheet container to the window height, opens it expanded and skips the
     * collapsed state, so dragging it down hides it rather than leaving it half open.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    /**
     * The cast requires the fragment's context to be an Activity. The result is the default
     * display's heightPixels.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun callNumber(number: String) {
        IntentUtils.dialPhone(requireContext(),"0"+appointment.contactPhoneNumber)
    }

    private fun sendEmail(email: String) {
        IntentUtils.sendEmail(requireContext(),email)
    }

    /**
     * Example: with negative checked and a reason of code 3 picked,
     * EndMeetingRequest(meetingToken, 3) goes to endMeetingWithFail. If the user switches back to
     * positive after picking, that picked code is still sent with the success call.
     */
    private fun sendFeedback() {
        if (isSucces) {
            videoViewModel.endMeetingWithSuccess(EndMeetingRequest(meetingToken, code))
        } else {
            videoViewModel.endMeetingWithFail(EndMeetingRequest(meetingToken, code))
        }
    }

    @SuppressLint("InflateParams")
    private fun showAlertPopup() {
        val builder = AlertDialog.Builder(context)

        val pickerDialogLayoutBinding = DataBindingUtil.bind<PickerDialogLayoutBinding>(
            LayoutInflater.from(context).inflate(R.layout.picker_dialog_layout, null)
        )

        pickerDialogLayoutBinding!!.tvTitle.text =
                String.format(" < < <   %s   > > > ", "Seçiniz")

        // Each popup gets a new adapter over the list held by the TurkuazSubStatus singleton.
        val adapter = PickerItemAdapter(
            TurkuazSubStatus.getInstance().turkuazSubStatus,
                "tag")

        pickerDialogLayoutBinding.recItemList.layoutManager = LinearLayoutManager(context)
        pickerDialogLayoutBinding.recItemList.adapter = adapter

        builder.setView(pickerDialogLayoutBinding.root)
        alertDialog = builder.create()

        val window = alertDialog!!.window
        window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.rectangle_round_corner_assignment_alert
            )
        )


        // Window.setLayout takes pixels, so the picker is 400 by 400 pixels whatever the screen
        // density.
        alertDialog!!.window!!.setLayout(400, 400)// alertdialog size

        // A later popup replaces the stored picker, so only the newest one is dismissed on a pick.
        setDialog(alertDialog!!)

        alertDialog!!.show()
    }

    /**
     * Three views open the same picker, and each tap builds and shows a new AlertDialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_okay -> {
                sendFeedback()
            }
            R.id.whyNegative -> {
                showAlertPopup()
            }
            R.id.selectNegativeOption -> {
                showAlertPopup()
            }
            R.id.negativelayout -> {
                showAlertPopup()
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other id, such as -1 when the group is cleared, leaves the visibility and isSucces
        // unchanged.
        when (checkedId) {
            R.id.radio_button_positive -> {
                binding.negativelayout.visibility = View.GONE
                isSucces = true
            }
            R.id.radio_button_negative -> {
                binding.negativelayout.visibility = View.VISIBLE
                isSucces = false
            }
        }
    }

    /**
     * A null code is ignored, so the picker stays open and code keeps its value. Otherwise the
     * companion code and binding are written, which updates the most recently created sheet even
     * when this is the adapter's separate instance.
     */
    override fun onPickerSelected(mCode: Int?, parameterValue: String?) {
        if (mCode != null) {
            code = mCode
            getPickerDialog()?.dismiss()
            binding.selectNegativeOption.text = parameterValue.toString()
        }
    }

    /**
     * Supplies the style used for this sheet's dialog.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
