/*
 * Requests a user profile and a sub-status list through two token services of the VWLiveApi
 * instance. Each raw JsonObject body is parsed with Gson, and either the payload or an
 * ErrorControlResponse is published through LiveData. Both requests share isLoading and errorMld.
 * With both in flight, the first reply clears the loading flag, and an observer cannot tell which
 * request an error came from. A result counts as success only when the HTTP code equals
 * NetworkConstants.SUCCESS_RESPONSE, the body is present and a status field in the parsed body
 * equals 1; every other outcome goes to errorMld.
 */
package tr.com.cyriro.seatlive.ui.home.viewmodel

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
import tr.com.cyriro.seatlive.network.response.common.ErrorControlResponse
import tr.com.cyriro.seatlive.network.response.getSubStatus.DataResponse
import tr.com.cyriro.seatlive.network.response.getSubStatus.GetSubStatusResponseBody
import tr.com.cyriro.seatlive.network.response.getUserProfile.GetUserProfileResponse
import tr.com.cyriro.seatlive.network.response.getUserProfile.GetUserProfileResponseBody

class HomeViewModel (application: Application) : AndroidViewModel(application) {

    /**
     * Written with setValue, so the public methods must be called on the main thread. Retrofit on
     * Android runs enqueue callbacks there unless configured otherwise, which keeps the writes
     * inside them on that thread too.
     */
    val isLoading = MutableLiveData<Boolean>()
    val errorMld = MutableLiveData<ErrorControlResponse>()

    val userProfileMLD = MutableLiveData<GetUserProfileResponse>()
    fun getUserProfile() {
        isLoading.value = true
        // A fresh error object is made for each request, so a later request never changes an error
        // an observer already received.
        val errorControlResponse = ErrorControlResponse()
        val vwLiveApiTokenService =
            VWLiveApi.getInstance(getApplication<Application>()).vWLiveApiTokenService
        // Requires a non-null token service: if it is null, call is null and the !! throws a
        // NullPointerException synchronously, before any callback runs.
        val call = vwLiveApiTokenService?.getUserProfile()
        call!!.enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                isLoading.value = false
                if (response.code() == NetworkConstants.SUCCESS_RESPONSE) {
                    if (response.body() != null) {
                        val body: GetUserProfileResponseBody = Gson().fromJson(
                            response.body(),
                            object : TypeToken<GetUserProfileResponseBody?>() {}.type
                        )
                        // When responseState is null or any value other than 1, the error still
                        // carries the HTTP code and status-line message, not anything from the
                        // body, so statusCode equals the success code in that case.
                        if (body.responseState != null && body.responseState == 1) {
                            userProfileMLD.value = body.userProfileResponse
                        } else {
                            errorControlResponse.statusCode = response.code()
                            errorControlResponse.message = response.message()
                            errorMld.value = errorControlResponse
                        }
                    } else {
                        errorControlResponse.statusCode = response.code()
                        errorControlResponse.message = response.message()
                        errorMld.value = errorControlResponse
                    }
                } else {
                    errorControlResponse.statusCode = response.code()
                    errorControlResponse.message = response.message()
                    errorMld.value = errorControlResponse
                }
            }

            // Runs when no usable HTTP response exists. Only message is set here, so statusCode
            // keeps whatever value ErrorControlResponse starts with.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                isLoading.value = false
                errorControlResponse.message = "Beklenmeyen Bir Hata Meydana Geldi"
                errorMld.value = errorControlResponse
            }
        })
    }

    val turkuazSubStatusMLD = MutableLiveData<ArrayList<DataResponse>>()
    fun getSubstatusCode() {
        isLoading.value = true
        val errorControlResponse = ErrorControlResponse()
        val turkuazApiTokenService =
            VWLiveApi.getInstance(getApplication<Application>()).getTurkuazApiTokenService()
        val call = turkuazApiTokenService?.getSubstatusCode()
        call!!.enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                isLoading.value = false
                if (response.code() == NetworkConstants.SUCCESS_RESPONSE) {
                    if (response.body() != null) {
                        val body: GetSubStatusResponseBody = Gson().fromJson(
                            response.body(),
                            object : TypeToken<GetSubStatusResponseBody>() {}.type
                        )

                        // Success needs headerResponse present and retCode exactly 1; a missing
                        // header or any other retCode, such as 0, takes the error branch.
                        var isRetCode = false
                        if (body.headerResponse != null && body.headerResponse!!.retCode != null
                            && body.headerResponse!!.retCode == 1) {
                            isRetCode = true
                        }

                        if (isRetCode) {
                            turkuazSubStatusMLD.value = body.data
                        } else {
                            errorControlResponse.statusCode = response.code()
                            // Unlike the profile request, this branch reports the header's own
                            // message, which is null when headerResponse is absent.
                            errorControlResponse.message = body.headerResponse?.message
                            errorMld.value = errorControlResponse
                        }
                    } else {
                        errorControlResponse.statusCode = response.code()
                        errorControlResponse.message = response.message()
                        errorMld.value = errorControlResponse
                    }
                } else {
                    errorControlResponse.statusCode = response.code()
                    errorControlResponse.message = response.message()
                    errorMld.value = errorControlResponse
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                isLoading.value = false
                errorControlResponse.message = "Beklenmeyen Bir Hata Meydana Geldi"
                errorMld.value = errorControlResponse
            }
        })
    }
}
