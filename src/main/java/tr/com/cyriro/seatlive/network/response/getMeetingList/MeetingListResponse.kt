/*
 * Flat Gson model of one meeting entry: contact, host and dealer details, dates, status codes and
 * consent flags. Every property is nullable and defaults to null, so a key missing from the JSON
 * leaves its field null rather than failing the parse. Dates stay unparsed Strings, and status
 * values arrive as Ints or Booleans whose meaning this class does not define.
 */
package tr.com.cyriro.seatlive.network.response.getMeetingList

import com.google.gson.annotations.SerializedName

class MeetingListResponse {
    @SerializedName("Application")
    var application: Int?=null

    @SerializedName("AppointmentDate")
    var appointmentDate: String?=null

    @SerializedName("AppointmentStatus")
    var appointmentStatus: Int?=null

    @SerializedName("ContactEmail")
    var contactEmail: String?=null

    @SerializedName("ContactName")
    var contactName: String?=null

    @SerializedName("ContactPhoneNumber")
    var contactPhoneNumber: String?=null

    @SerializedName("ContactSurname")
    var contactSurname: String?=null

    @SerializedName("CreatedDate")
    var createdDate: String?=null

    @SerializedName("CustomerEndDate")
    var customerEndDate: String?=null

    @SerializedName("CustomerJoinDate")
    var customerJoinDate: String?=null

    @SerializedName("DealerId")
    var dealerId: Int?=null

    @SerializedName("DealerName")
    var dealerName: String?=null

    @SerializedName("FormattedDate")
    var formattedDate: String?=null

    @SerializedName("HostName")
    var hostName: String?=null

    @SerializedName("HostSurname")
    var hostSurname: String?=null

    @SerializedName("Kvkk")
    var kvkk: Boolean?=null

    @SerializedName("MeetingId")
    var meetingId: Int?=null

    @SerializedName("MeetingStatus")
    var meetingStatus: Int?=null

    /**
     * A String token here. EndMeetingRequest sends a token under this same MeetingToken key.
     */
    @SerializedName("MeetingToken")
    var meetingToken: String?=null

    @SerializedName("ModifiedDate")
    var modifiedDate: String?=null

    @SerializedName("Note")
    var note: String?=null

    @SerializedName("Privacy")
    var privacy: Boolean?=null

    @SerializedName("SelectedModel")
    var selectedModel: String?=null

    /**
     * AppointmentStatus, MeetingStatus and Status are distinct keys: this one is a Boolean, while
     * the other two are Int codes.
     */
    @SerializedName("Status")
    var status: Boolean?=null

    @SerializedName("TurkuazCode")
    var turkuazCode: String?=null

    @SerializedName("TurkuazStatus")
    var turkuazStatus: Int?=null

    @SerializedName("TurkuazSubStatus")
    var turkuazSubStatus: Int?=null

    @SerializedName("UserEndDate")
    var userEndDate: String?=null

    @SerializedName("UserId")
    var userId: Int?=null

    @SerializedName("UserJoinDate")
    var userJoinDate: String?=null
}
