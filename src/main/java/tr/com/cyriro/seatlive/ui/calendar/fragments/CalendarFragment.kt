/*
 * Calendar screen that asks the activity-shared CalendarViewModel for appointment data, then
 * builds a week pager of days and a list of the selected day's meetings. When a result arrives,
 * setDayCalendarAdapter rebuilds the 15-day list, attaches the pager adapter, fills the meeting
 * list and scrolls to the page that holds the selected day. A date click on the pager updates
 * selectedDay and rebuilds the list from calendarResultList, so that list must already be set. Row
 * clicks open dialog fragments on the activity's fragment manager.
 */
package tr.com.cyriro.seatlive.ui.calendar.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate

import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.components.CalendarPageDayAdapter
import tr.com.cyriro.seatlive.databinding.FragmentCalendarBinding
import tr.com.cyriro.seatlive.network.response.getCalendar.CalendarDTO
import tr.com.cyriro.seatlive.network.response.getCalendar.CalendarResponse
import tr.com.cyriro.seatlive.ui.calendar.viewmodel.CalendarViewModel
import tr.com.cyriro.seatlive.ui.livecall.adapters.CalendarListAdapter
import tr.com.cyriro.seatlive.utils.StatusBarChange

class CalendarFragment : Fragment(), CalendarListAdapter.CalendarDetailsClickListener {

    private lateinit var calendarViewModel: CalendarViewModel
    private lateinit var binding: FragmentCalendarBinding

    private lateinit var selectedDay: LocalDate
    private val dayList = ArrayList<LocalDate>()
    private val calendarDayList = ArrayList<LocalDate>()
    private lateinit var calendarPageDayAdapter: CalendarPageDayAdapter

    private var calendarResultList: ArrayList<CalendarResponse>? = null
    private var selectedDayMeetings = ArrayList<CalendarDTO>()
    private lateinit var calendarListAdapter: CalendarListAdapter


    companion object {
        /**
         * Cached instance: getInstance creates it on the first call and returns that same object
         * on every later call.
         */
        private var calendarFragment: CalendarFragment? = null

        @JvmStatic
        fun getInstance(): CalendarFragment {
            if (calendarFragment == null)
                calendarFragment = CalendarFragment()
            return calendarFragment!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the same ViewModel is shared with other fragments of that
        // activity and outlives this fragment's view.
        calendarViewModel = ViewModelProvider(requireActivity()).get(CalendarViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, container, false)
        // Today is preselected. The binding must be inflated before the steps below, and the
        // observers are attached before the request so that its result and loading state reach
        // this view.
        selectedDay = LocalDate.now()
        statusBarSettings()
        init()
        observers()
        calendarViewModel.getConsultantAppointmentList()

        return binding.root
    }

    private fun init() {
        binding.loading.message.text = resources.getString(R.string.loading)
    }

    private fun observers() {
        calendarViewModel.calendarResponseMLD.observe(viewLifecycleOwner, {
            it?.let{
                calendarResultList = it
                calendarDayList.clear()
                for(response in it){
                    // Each entry needs a non-null localDate, or the !! throws.
                    val calendarResultLocalDate = LocalDate(response!!.localDate!!)
                    calendarDayList.add(calendarResultLocalDate)
                }
                setDayCalendarAdapter(calendarResultList!!)
            }
        })
        calendarViewModel.isLoading.observe(viewLifecycleOwner, {
            if(it){
                binding.loading.loadingArea.visibility = View.VISIBLE
            }else{
                binding.loading.loadingArea.visibility = View.GONE
            }
        })
    }

    private fun setDayCalendarAdapter(calendarList:ArrayList<CalendarResponse>){
        addDays()
        // A date click stores the new day, marks it in the pager adapter, refreshes the pager and
        // rebuilds the meeting list for that day.
        calendarPageDayAdapter = CalendarPageDayAdapter(dayList,selectedDay,calendarList,object : CalendarPageDayAdapter.ViewPagerDateClickListener {
            override fun onDateClick(selectedDate: LocalDate) {
                selectedDay = selectedDate
                calendarPageDayAdapter.setSelectedDate(selectedDate)
                binding.calendar.adapter?.notifyDataSetChanged()
                setAppointmentListAdapter()
                binding.recAppointment.adapter?.notifyDataSetChanged()
            }
        })
        binding.calendar.adapter = calendarPageDayAdapter
        setAppointmentListAdapter()

        // Posted so the page change runs after the current message, once the new adapter is in
        // place. Integer division by 7 gives the week page: index 9 (the second Wednesday) gives
        // page 1, and a day not in dayList gives -1 / 7 = 0.
        Handler().post{
            binding.calendar.currentItem = dayList.indexOf(selectedDay) / 7
        }
    }

    private fun setAppointmentListAdapter(){
            selectedDayMeetings.clear()
            // Set when any entry for the selected day had meetings
            var hasMeetings = false
            // Reads calendarResultList with !!, so this runs only after the observer has stored a
            // result. Every entry whose date equals selectedDay replaces the list with a copy of
            // its Data, so the last match wins, and any non-empty match sets hasMeetings.
            for(calendarResultModel in this.calendarResultList!!){
                if(selectedDay == LocalDate(calendarResultModel!!.localDate!!)){
                    selectedDayMeetings = ArrayList(calendarResultModel.Data!!)
                    if(calendarResultModel.Data!!.size > 0){
                        hasMeetings = true
                    }
                }
            }
        if(hasMeetings){
            binding.noAppontmentLayout.visibility = View.GONE
            calendarListAdapter = CalendarListAdapter(
                requireContext(),
                selectedDayMeetings,
                this
            )
            binding.recAppointment.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.recAppointment.adapter = calendarListAdapter
        }else{
            binding.noAppontmentLayout.visibility = View.VISIBLE
        }
    }

    private fun addDays() {
        // This is Monday of the current week; the loop adds 15 days from it, indices 0 to 14,
        // which is two full weeks plus the next Monday.
        val startingWeekDate = LocalDate().withDayOfWeek(DateTimeConstants.MONDAY)
        // Cleared first, as the view or the calendar data may come again.
        dayList.clear()
        for (days in 0 until 15) {
            dayList.add(startingWeekDate.plusDays(days))
        }
    }

    private fun statusBarSettings() {
        // Push the page below the status bar
        binding.run {
            val layout = this.page
            // This is the status bar height plus the dp_large dimension, in pixels. For example,
            // 63 + 42 gives 105 px, and toInt drops any fraction.
            val topMargin = StatusBarChange.getInstance().getStatusBarHeight(requireContext()) +
                    layout.resources.getDimension(R.dimen.dp_large)
            val params = layout.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, topMargin.toInt(), 0, 0)
            layout.layoutParams = params
        }
    }

    override fun onOpenClick() {
        OpenDialogFragment.newInstance().show(requireActivity().supportFragmentManager,"Open Detail Page")
    }
    override fun onCloseClick() {
        CloseDialogFragment.newInstance().show(requireActivity().supportFragmentManager,"Close Detail Page")
    }

    override fun onDetailsClick(calendarDTO: CalendarDTO) {
        val hasAppointmentFragment = HasAppointmentFragment.newInstance()
        // The appointment is handed over before show, so the dialog already has it when it
        // appears.
        hasAppointmentFragment.setAppointment(calendarDTO)
        hasAppointmentFragment.show(requireActivity().supportFragmentManager,"Detail Page")
    }

}
