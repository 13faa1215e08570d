/*
 * Extends BaseResponse with a Result array that Gson fills as CalendarResponse groups, or null if
 * absent.
 */
package tr.com.cyriro.seatlive.network.response.getCalendar

import com.google.gson.annotations.SerializedName

import tr.com.cyriro.seatlive.network.response.common.BaseResponse

class CalendarResponseBody : BaseResponse(){
    @SerializedName("Result")
    var calendarResult: java.util.ArrayList<CalendarResponse>? = null
}
