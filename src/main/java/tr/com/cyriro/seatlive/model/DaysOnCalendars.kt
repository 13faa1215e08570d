package tr.com.cyriro.seatlive.model

import org.joda.time.LocalDate
import tr.com.cyriro.seatlive.network.response.getMeetingList.MeetingListResponse

class DaysOnCalendars {
    /**
     * Evaluated once, when the shared instance is first built, so it holds that day until
     * reassigned.
     */
    var selectedDay: LocalDate? = LocalDate.now()
    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if read before being
     * assigned.
     */
    lateinit var availableDates: ArrayList<LocalDate>
    lateinit var selectedAppointment: MeetingListResponse

    companion object {
        private var selectedDayOnCalendars: DaysOnCalendars? = null

        @JvmStatic
        fun getInstance(): DaysOnCalendars {
            if (selectedDayOnCalendars == null)
                selectedDayOnCalendars = DaysOnCalendars()
            return selectedDayOnCalendars!!
        }
    }
}
