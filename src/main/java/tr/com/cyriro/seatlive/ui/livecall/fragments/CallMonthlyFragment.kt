/*
 * Shows a vertical list of calendars through MultipleCalendarAdapter, seeded from the selected day
 * and available dates held by the shared DaysOnCalendars singleton. When the user picks a date,
 * the listener writes it back to DaysOnCalendars, updates the adapter's highlight and asks the
 * activity-scoped LiveCallViewModel for page 0. The view model is fetched in onCreate, so it
 * already exists when onCreateView runs init and the listener later uses it.
 */
package tr.com.cyriro.seatlive.ui.livecall.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import org.joda.time.LocalDate
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.components.MultipleCalendarAdapter
import tr.com.cyriro.seatlive.databinding.FragmentCallMonthlyBinding
import tr.com.cyriro.seatlive.model.DaysOnCalendars
import tr.com.cyriro.seatlive.ui.livecall.viewmodels.LiveCallViewModel

class CallMonthlyFragment : Fragment() {

    private lateinit var binding: FragmentCallMonthlyBinding
    private lateinit var liveCallViewModel: LiveCallViewModel
    private lateinit var multipleCalendarAdapter: MultipleCalendarAdapter
    private lateinit var selectedDay: LocalDate
    private lateinit var availableDates: ArrayList<LocalDate>
    var TAG: String = CallMonthlyFragment::class.java.simpleName

    /**
     * getInstance lazily creates one fragment on the first call and returns that same cached
     * object on every later call.
     */
    companion object{
        @JvmStatic
        private var callMonthlyFragment: CallMonthlyFragment? = null
        @JvmStatic
        fun getInstance(): CallMonthlyFragment {
            if (callMonthlyFragment == null)
                callMonthlyFragment = CallMonthlyFragment()
            return callMonthlyFragment!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives this fragment the same LiveCallViewModel as
        // LiveCallHomeFragment, so its setPage calls reach that fragment's page observer.
        liveCallViewModel = ViewModelProvider(requireActivity())[LiveCallViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_call_monthly, container, false)
        init()
        observers()
        return binding.root
    }

    private fun init() {
        // The !! throws a NullPointerException if no day has been stored in DaysOnCalendars before
        // this view is built.
        selectedDay = DaysOnCalendars.getInstance().selectedDay!!
        availableDates = DaysOnCalendars.getInstance().availableDates
        // Today's date is passed as the adapter's starting month.
        val firstDayOfTheMonth = LocalDate.now()

        val listener: MultipleCalendarAdapter.recToFragmentListener = object : MultipleCalendarAdapter.recToFragmentListener {
            override fun onDateSelect(selectedDays: ArrayList<LocalDate>) {
                // Only the first picked date is used, and an empty list would throw
                // IndexOutOfBoundsException.
                selectedDay = selectedDays[0]
                // Writing back to the singleton means the next init reads this day as the
                // selection.
                DaysOnCalendars.getInstance().selectedDay = selectedDay
                multipleCalendarAdapter.setSelectedDay(selectedDay)
                // Page 0 is the first tab in LiveCallHomeFragment, so a date pick moves the tab
                // bar to the daily view.
                liveCallViewModel.setPage(0)
            }
        }

        multipleCalendarAdapter = MultipleCalendarAdapter(
            3,
            firstDayOfTheMonth,
            listener,
            selectedDay,
            availableDates
        )
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recMultipleCalendar.layoutManager = layoutManager
        binding.recMultipleCalendar.adapter = multipleCalendarAdapter
    }

    private fun observers() {

    }
}
