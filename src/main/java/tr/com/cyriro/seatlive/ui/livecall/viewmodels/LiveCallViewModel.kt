/*
 * Loads the meeting list and sends the device token through VWLiveApi's token service, publishing
 * results on LiveData for the live call fragments. getMeetingList turns isLoading on, and each
 * callback turns it off before posting either the list to meetingListMLD or an
 * ErrorControlResponse to errorMld. refreshDeviceToken reports only transport failures. Retrofit
 * delivers its callbacks on the main thread, which is what lets them assign LiveData values
 * directly.
 */
package tr.com.cyriro.seatlive.ui.livecall.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.com.cyriro.seatlive.commons.NetworkConstants
import tr.com.cyriro.seatlive.network.api.VWLiveApi
import tr.com.cyriro.seatlive.network.request.DeviceTokenRequest
import tr.com.cyriro.seatlive.network.response.common.ErrorControlResponse
import tr.com.cyriro.seatlive.network.response.getMeetingList.MeetingListResponse
import tr.com.cyriro.seatlive.network.response.getMeetingList.MeetingListResponseBody

/**
 * Shared by the live call fragments through the activity. pageIdLiveData holds the tab shown: 0
 * daily, 1 monthly.
 */
class LiveCallViewModel(application: Application) : AndroidViewModel(application) {

    val isLoading = MutableLiveData<Boolean>()
    val errorMld = MutableLiveData<ErrorControlResponse>()
    val pageIdLiveData = MutableLiveData<Int>()

    fun setPage(pageId: Int) {
        // value must be set on the main thread; from another thread, postValue is needed.
        pageIdLiveData.value = pageId
    }

    val meetingListMLD = MutableLiveData<ArrayList<MeetingListResponse?>>()
    fun getMeetingList() {
        isLoading.value = true
        // A fresh error object is made for each call, so one request's status cannot leak into
        // another's.
        val errorControlResponse = ErrorControlResponse()
        val call = VWLiveApi.getInstance(getApplication<Application>()).vWLiveApiTokenService?.getMeetingList()
        call!!.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                isLoading.value = false
                // The HTTP code and a non-null body are both required before parsing; the JSON
                // body is then mapped to MeetingListResponseBody through Gson.
                if (response.code() == NetworkConstants.SUCCESS_RESPONSE && response.body() != null) {
                    val body: MeetingListResponseBody = Gson().fromJson(
                        response.body(),
                        object : TypeToken<MeetingListResponseBody?>() {}.type
                    )
                    // Only responseState == 1 is success, as in the other view models.
                    if (body.responseState != null && body.responseState == 1) {
                        // Copies into a new list, and a null list becomes an empty one, so
                        // observers always get a list on success.
                        meetingListMLD.value = ArrayList(body.meetingListResponse ?: ArrayList())
                        return
                    }
                }
                // This is reached on a wrong HTTP code, an empty body or a ResponseState other
                // than 1. In the last case, statusCode holds the success code itself.
                errorControlResponse.statusCode = response.code()
                errorControlResponse.message = response.message()
                errorMld.value = errorControlResponse
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                isLoading.value = false
                // No HTTP reply exists here, so only the fixed message is filled in.
                errorControlResponse.message = "Beklenmeyen Bir Hata Meydana Geldi"
                errorMld.value = errorControlResponse
            }
        })
    }

    fun refreshDeviceToken(deviceTokenRequest: DeviceTokenRequest) {
        // Unlike getMeetingList, this leaves isLoading alone; only onFailure writes to errorMld.
        val errorControlResponse = ErrorControlResponse()
        val call = VWLiveApi.getInstance(getApplication<Application>()).vWLiveApiTokenService?.refreshDeviceToken(deviceTokenRequest)
        call!!.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                errorControlResponse.message = "Beklenmeyen Bir Hata Meydana Geldi"
                errorMld.value = errorControlResponse
            }
        })
    }
}
