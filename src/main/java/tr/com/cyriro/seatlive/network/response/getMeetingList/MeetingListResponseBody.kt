/*
 * Extends BaseResponse with a Result array that Gson parses into meetingListResponse, one
 * MeetingListResponse per entry.
 */
package tr.com.cyriro.seatlive.network.response.getMeetingList

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import tr.com.cyriro.seatlive.network.response.common.BaseResponse

class MeetingListResponseBody : BaseResponse() {
    @SerializedName("Result")
    var meetingListResponse: ArrayList<MeetingListResponse>? = null
}
