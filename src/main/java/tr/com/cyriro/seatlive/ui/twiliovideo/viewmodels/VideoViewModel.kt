/*
 * Runs three Retrofit calls for a video session and reports their outcomes through LiveData that
 * the UI observes. Each method sets isLoading to true, enqueues its call and sets it back to false
 * in either callback, so the loading flag follows whichever request finishes last. A token fetch
 * publishes the parsed token to accessTokenMLD, and ending a meeting publishes a numeric code to
 * resultMLD. Transport failures and rejected token responses go to errorMld as an
 * ErrorControlResponse.
 */
package tr.com.cyriro.seatlive.ui.twiliovideo.viewmodels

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
import tr.com.cyriro.seatlive.network.request.AccessTokenRequest
import tr.com.cyriro.seatlive.network.request.EndMeetingRequest
import tr.com.cyriro.seatlive.network.response.common.ErrorControlResponse
import tr.com.cyriro.seatlive.network.response.getAccessToken.AccessTokenResponse
import tr.com.cyriro.seatlive.network.response.getAccessToken.AccessTokenResponseBody

class VideoViewModel(application: Application) : AndroidViewModel(application) {
    val isLoading = MutableLiveData<Boolean>()
    val errorMld = MutableLiveData<ErrorControlResponse>()
    val accessTokenMLD = MutableLiveData<AccessTokenResponse>()
    /**
     * Set to 1 when endMeetingWithSuccess gets any HTTP response and to 2 when endMeetingWithFail
     * does, so observers can tell which end request finished.
     */
    val resultMLD = MutableLiveData<Int>()

    fun getAccessToken(accessTokenRequest: AccessTokenRequest) {
        isLoading.value = true
        val errorControlResponse = ErrorControlResponse()
        val call = VWLiveApi.getInstance(getApplication()).accessTokenService?.getMobileTwilioAccessToken(accessTokenRequest)
        call!!.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Retrofit on Android runs these callbacks on the main thread, which is why the
                // setValue assignments can run directly here.
                isLoading.value = false
                if (response.code() == NetworkConstants.SUCCESS_RESPONSE) {
                    if ((response.body() != null)) {
                        // Gson turns the JSON body into an AccessTokenResponseBody, and only its
                        // accessTokenResult reaches observers.
                        val accessTokenResponse = Gson().fromJson<AccessTokenResponseBody>(response.body(), object : TypeToken<AccessTokenResponseBody?>() {}.type)
                        if (accessTokenResponse.accessTokenResult != null) {
                            accessTokenMLD.value = accessTokenResponse.accessTokenResult
                        } else {
                            // A success code that carries no accessTokenResult is still reported
                            // as an error, with the HTTP code and message attached.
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

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                isLoading.value = false
                // No HTTP response exists on this path, so only the fixed user-facing message is
                // set and statusCode keeps its initial value.
                errorControlResponse.message = "Beklenmeyen Bir Hata Meydana Geldi"
                errorMld.value = errorControlResponse
            }
        })
    }

    /**
     * Reports the meeting as ended through vWLiveApiTokenService; errorMld is set only when the
     * request never gets a response.
     */
    fun endMeetingWithSuccess(endMeetingRequest: EndMeetingRequest) {
        isLoading.value = true
        val errorControlResponse = ErrorControlResponse()
        val call = VWLiveApi.getInstance(getApplication()).vWLiveApiTokenService?.endMeetingWithSuccess(endMeetingRequest)
        call!!.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                isLoading.value = false
                // Any HTTP response counts as finished here, because neither the status code nor
                // the body is read.
                resultMLD.value = 1
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                isLoading.value = false
                errorControlResponse.message = "Beklenmeyen Bir Hata Meydana Geldi"
                errorMld.value = errorControlResponse
            }
        })
    }

    fun endMeetingWithFail(endMeetingRequest: EndMeetingRequest) {
        isLoading.value = true
        val errorControlResponse = ErrorControlResponse()
        val call = VWLiveApi.getInstance(getApplication()).vWLiveApiTokenService?.endMeetingWithFail(endMeetingRequest)
        call!!.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                isLoading.value = false
                // The value 2 tells resultMLD observers that the failed-meeting end finished, as
                // opposed to the 1 set for the successful one.
                resultMLD.value = 2
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                isLoading.value = false
                errorControlResponse.message = "Beklenmeyen Bir Hata Meydana Geldi"
                errorMld.value = errorControlResponse
            }
        })
    }

}
