/*
 * One calendar group: a list of appointment entries, a hasAppointment flag and a local date
 * string, all nullable.
 */
package tr.com.cyriro.seatlive.network.response.getCalendar

import com.google.gson.annotations.SerializedName

class CalendarResponse {
    @SerializedName("Data")
    var Data: java.util.ArrayList<CalendarDTO>? = null
    @SerializedName("hasAppointment")
    var hasAppointment : Boolean? = null
    @SerializedName("LocalDate")
    var localDate : String? = null
}
