/*
 * Declares the Retrofit POST endpoints for the profile, calendars, meetings, ending meetings,
 * device token refresh and access tokens, each returning an unparsed JSON object.
 */
package tr.com.cyriro.seatlive.network.api

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import tr.com.cyriro.seatlive.network.request.AccessTokenRequest
import tr.com.cyriro.seatlive.network.request.DeviceTokenRequest
import tr.com.cyriro.seatlive.network.request.EndMeetingRequest

interface VWLiveServices {

    @POST("VW/GetUserProfile")
    fun getUserProfile(): Call<JsonObject>

    @POST("VWLive/GetCalendarList")
    fun getCalendarList(): Call<JsonObject>

    @POST("VWLive/GetMeetingList")
    fun getMeetingList(): Call<JsonObject>

    /**
     * Both end-meeting calls take the same request type; only the endpoint path separates success
     * from failure.
     */
    @POST("VWLive/EndMeetingWithSuccess")
    fun endMeetingWithSuccess(@Body endMeetingRequest: EndMeetingRequest): Call<JsonObject>

    @POST("VWLive/EndMeetingWithFail")
    fun endMeetingWithFail(@Body endMeetingRequest: EndMeetingRequest): Call<JsonObject>

    @POST("VW/RefreshDeviceToken")
    fun refreshDeviceToken(@Body deviceTokenRequest: DeviceTokenRequest): Call<JsonObject>

    @POST("VWLive/GetMobileTwilioAccessToken")
    fun getMobileTwilioAccessToken(@Body accessTokenRequest: AccessTokenRequest): Call<JsonObject>
}
