/*
 * Shows a month calendar and the chosen day's meetings on the live-call screen. Each
 * meetingListMLD update parses every meeting's formattedDate into a LocalDate and stores the dates
 * on DaysOnCalendars. It then rebuilds the week-paged calendar adapter and the appointment list.
 * selectedDay is read from DaysOnCalendars when the view is created and written back on each date
 * click. A list item either opens a details bottom sheet, after storing the appointment on
 * DaysOnCalendars, or starts VideoActivity with the meeting token.
 */
package tr.com.cyriro.seatlive.ui.livecall.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.components.CalendarRecyclerViewPagerAdapter
import tr.com.cyriro.seatlive.databinding.FragmentCallDailyBinding
import tr.com.cyriro.seatlive.model.DaysOnCalendars
import tr.com.cyriro.seatlive.network.response.getMeetingList.MeetingListResponse
import tr.com.cyriro.seatlive.ui.home.viewmodel.HomeViewModel
import tr.com.cyriro.seatlive.ui.livecall.adapters.AppointmentListAdapter
import tr.com.cyriro.seatlive.ui.livecall.viewmodels.LiveCallViewModel
import tr.com.cyriro.seatlive.ui.twiliovideo.activity.VideoActivity

/**
 * A simple [Fragment] subclass.
 * Use [CallDailyFragment.instance] to obtain the shared instance of this fragment.
 */
class CallDailyFragment : Fragment(), AppointmentListAdapter.AppointmentDetailsClickListener {
    private lateinit var binding: FragmentCallDailyBinding
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var liveCallViewModel: LiveCallViewModel
    private lateinit var appointmentListAdapter: AppointmentListAdapter
    private lateinit var calendarRecyclerViewPagerAdapter: CalendarRecyclerViewPagerAdapter
    private lateinit var selectedAppointment: MeetingListResponse
    private lateinit var selectedDay: LocalDate
    /**
     * Set only from a non-null observer update, and read by index alongside availableDates.
     */
    private lateinit var meetingList: ArrayList<MeetingListResponse?>

    var TAG = CallDailyFragment::class.java.simpleName
    /**
     * Calendar cells for the selected month, padded to a Monday start and a Sunday end, so its
     * size is always a multiple of 7.
     */
    private var dayList: ArrayList<LocalDate> = ArrayList()
    private var availableDatesInString: ArrayList<String?> = ArrayList()
    private var availableDates: ArrayList<LocalDate> = ArrayList()
    /**
     * Cleared and refilled on every rebuild, then handed to a new AppointmentListAdapter.
     */
    private val selectedDayMeetings: ArrayList<MeetingListResponse?> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveCallViewModel =
            ViewModelProvider(requireActivity()).get(LiveCallViewModel::class.java)
        homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_call_daily,
            container,
            false
        )
        // The !! throws if no selected day was stored on DaysOnCalendars before the view is
        // created.
        selectedDay = DaysOnCalendars.getInstance().selectedDay!!
        init()
        observers()
        return binding.root
    }

    private fun init() {
        // The !! throws if HomeViewModel has no profile value yet when the view is created.
        val userName: String = homeViewModel.userProfileMLD.value!!.userName.toString()
        binding.invisibleText.text = "Merhaba   $userName,"
        binding.nameText.text = "  $userName,"
    }

    private fun observers() {
        // This is bound to the view lifecycle, so a recreated view observes again and, if the
        // LiveData already holds a value, gets it and rebuilds both lists.
        liveCallViewModel.meetingListMLD.observe(
            getViewLifecycleOwner()
        ) { meetings: ArrayList<MeetingListResponse?>? ->
            if (meetings != null) {
                meetingList = meetings
                availableDatesInString.clear()
                for (response in meetingList) {
                    availableDatesInString.add(response?.formattedDate)
                }
            }
            // A null update leaves the previous strings and meetingList untouched, so dates and
            // meetings stay index-paired; an empty one clears them. If the first update is null,
            // availableDates stays empty and the uninitialized meetingList is never read.
            availableDates = getDateTimeFromString(availableDatesInString)
            DaysOnCalendars.getInstance().availableDates = availableDates
            setDailyCalendarAdapter()
            setAppointmentListAdapter()
        }
    }

    private fun setAppointmentListAdapter() {
        selectedDayMeetings.clear()
        var appointmentIsAvailable = false
        if (!availableDates.isEmpty()) {
            // availableDates is parsed from meetingList in the same order, so indices match
            for (i in availableDates.indices) {
                val day = availableDates[i]
                // Dates were reduced by toLocalDate, so every meeting on that day matches whatever
                // its time.
                if (selectedDay == day) {
                    appointmentIsAvailable = true
                    selectedDayMeetings.add(meetingList[i])
                }
            }
            if (appointmentIsAvailable) {
                binding.noAppontmentLayout.visibility = View.GONE
                // A new adapter is built on each call rather than updating the previous one.
                appointmentListAdapter = AppointmentListAdapter(
                    requireContext(),
                    selectedDayMeetings,
                    this
                )
                binding.recAppointment.layoutManager = LinearLayoutManager(requireContext())
                binding.recAppointment.adapter = appointmentListAdapter
            } else {
                binding.noAppontmentLayout.visibility = View.VISIBLE
            }
        } else {
            binding.noAppontmentLayout.visibility = View.VISIBLE
        }
    }

    private fun getDateTimeFromString(dateStringList: ArrayList<String?>): ArrayList<LocalDate> {
        val formattedDateList = ArrayList<LocalDate>()
        for (date in dateStringList) {
            // The pattern needs day.month.year plus hours, minutes and seconds, and parseDateTime
            // throws IllegalArgumentException for a string that doesn't match it.
            val formatter = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm:ss")
            val dateTime = formatter.parseDateTime(date)
            formattedDateList.add(dateTime.toLocalDate())
        }
        return formattedDateList
    }

    private fun setDailyCalendarAdapter() {
        val activeMonth = selectedDay
        dayList.clear()
        addPreviousDays(activeMonth)
        // maximumValue gives the month's length, for example 28 or 29 for February.
        val daysInMonth = activeMonth.dayOfMonth().maximumValue
        for (i in 1..daysInMonth) {
            dayList.add(activeMonth.withDayOfMonth(i))
        }
        addLaterDays(activeMonth, daysInMonth)
        // Rebuilt on every meetings update; the click listener uses the field, so it always
        // reaches the adapter currently attached.
        calendarRecyclerViewPagerAdapter = CalendarRecyclerViewPagerAdapter(
            dayList,
            selectedDay,
            availableDates,
            object : CalendarRecyclerViewPagerAdapter.ViewPagerDateClickListener {
                override fun onDateClick(selectedDate: LocalDate) {
                    selectedDay = selectedDate
                    calendarRecyclerViewPagerAdapter.setSelectedDate(selectedDate)
                    // binding.calendar.adapter is the same adapter as
                    // calendarRecyclerViewPagerAdapter, so the new selection is redrawn.
                    binding.calendar.adapter?.notifyDataSetChanged()
                    DaysOnCalendars.getInstance().selectedDay = selectedDay
                    setAppointmentListAdapter()
                    // setAppointmentListAdapter may have just attached a new adapter, and this
                    // refreshes whichever one is now attached.
                    binding.recAppointment.adapter?.notifyDataSetChanged()
                }
            }
        )
        binding.calendar.adapter = calendarRecyclerViewPagerAdapter
        // Each calendar page shows one week
        Handler().post {
            // The post defers this to a later main-loop message, after the new adapter is
            // attached. selectedDay always lies in its own month, so indexOf finds it. Example: a
            // month starting on Wednesday has two padding days, so the 10th sits at index 11 and
            // 11 / 7 gives page 1.
            binding.calendar.setCurrentItem(dayList.indexOf(selectedDay) / 7)
        }
    }

    // Pads the start of the month back to Monday with days of the previous month
    private fun addPreviousDays(activeMonth: LocalDate) {
        val startDay = activeMonth.withDayOfMonth(1)
        val startDayOfWeek = startDay.dayOfWeek
        // Joda numbers Monday as 1 and Sunday as 7. A month starting on Thursday (4) adds days 3,
        // 2 and 1 before the 1st, in ascending order; a Monday start adds none.
        for (i in startDayOfWeek - 1 downTo 1) {
            dayList.add(startDay.minusDays(i))
        }
    }

    // Pads the end of the month forward to Sunday with days of the next month
    private fun addLaterDays(activeMonth: LocalDate, daysInMonth: Int) {
        val endDay = activeMonth.withDayOfMonth(daysInMonth)
        val endDayOfWeek = endDay.dayOfWeek
        // This equals 7 minus endDayOfWeek. A month ending on Friday (5) adds 2 days, and one
        // ending on Sunday adds none because 1..0 is empty.
        val daysToAdd = 6 - (endDayOfWeek - 1)
        for (i in 1..daysToAdd) {
            dayList.add(endDay.plusDays(i))
        }
    }

    override fun onDetailsClick(appointment: MeetingListResponse) {
        selectedAppointment = appointment
        // newInstance() takes no arguments, so the appointment is stored here before the dialog is
        // shown.
        DaysOnCalendars.getInstance().selectedAppointment = selectedAppointment
        val appointmentDetailsDialogFragment =
            AppointmentDetailsDialogFragment.newInstance()
        appointmentDetailsDialogFragment.show(
            requireActivity().supportFragmentManager,
            "Show Bottom Sheet"
        )
    }

    override fun onStartClick(appointment: MeetingListResponse) {
        selectedAppointment = appointment
        val intent = Intent(requireContext(), VideoActivity::class.java)
        // The meeting token under "MeetingToken" is the only extra put on the intent.
        intent.putExtra("MeetingToken", appointment.meetingToken)
        requireActivity().startActivity(intent)
    }

    companion object {
        private var callDailyFragment: CallDailyFragment? = null

        @JvmStatic
        val instance: CallDailyFragment
            get() {
                // Created on first access and kept in the companion, so later calls return that
                // same object.
                if (callDailyFragment == null) {
                    callDailyFragment = CallDailyFragment()
                }
                return callDailyFragment!!
            }
    }
}
