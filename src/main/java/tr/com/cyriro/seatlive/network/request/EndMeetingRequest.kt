/*
 * Request body that Gson writes as MeetingToken and MeetingStatus, an integer status code.
 */
package tr.com.cyriro.seatlive.network.request

import com.google.gson.annotations.SerializedName

class EndMeetingRequest(
    @SerializedName("MeetingToken")
    var meetingToken: String?,
    @SerializedName("MeetingStatus")
     private var meetingStatus: Int?,
)
