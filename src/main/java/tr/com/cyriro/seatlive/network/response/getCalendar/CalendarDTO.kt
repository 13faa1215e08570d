/*
 * One calendar appointment entry as Gson reads it. Every field is a nullable String that defaults
 * to null, so a key absent from the JSON leaves its field null.
 */
package tr.com.cyriro.seatlive.network.response.getCalendar

import com.google.gson.annotations.SerializedName

class CalendarDTO{
    @SerializedName("AppointmentDate")
    var appointmentDate: String? = null
    @SerializedName("AppointmentDatetime")
    var appointmentDatetime: String? = null
    /**
     * Gson matches this key string literally, so changing its spelling would stop it binding to
     * the JSON field written this way.
     */
    @SerializedName("CustmomerFirstName")
    var custmomerFirstName: String? = null
    @SerializedName("CustmomerLastName")
    var custmomerLastName: String? = null
    @SerializedName("Email")
    var email: String? = null
    @SerializedName("Note")
    var note: String? = null
    @SerializedName("PhoneNumber")
    var phoneNumber: String? = null
    @SerializedName("StatusText")
    var statusText: String? = null
    @SerializedName("VehicleClass")
    var vehicleClass: String? = null
}
