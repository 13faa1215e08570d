/*
 * Keeps one shared calendar state: the selected day (starting as today), the available dates and
 * the chosen appointment, created lazily by getInstance().
 */
package tr.com.cyriro.seatlive.model

import org.joda.time.LocalDate
import tr.com.cyriro.seatlive.network.response.getMeetingList.MeetingListResponse

class DaysOnCalendars {
    var selectedDay: LocalDate? = LocalDate.now()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var availableDates: ArrayList<LocalDate>
    lateinit var selectedAppointment: MeetingListResponse

    companion object {
        private var instance: DaysOnCalendars? = null

        @JvmStatic
        fun getInstance(): DaysOnCalendars {
            if (instance == null)
                instance = DaysOnCalendars()
            return instance!!
        }
    }
}
