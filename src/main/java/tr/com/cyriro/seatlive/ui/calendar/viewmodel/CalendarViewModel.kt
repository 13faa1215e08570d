/*
 * Fetches the consultant's calendar list through the token API service and reports the outcome
 * only through its three LiveData fields, so callers observe rather than receive a return value. A
 * call sets isLoading to true and enqueues the request. The callback sets isLoading back to false
 * and then posts either the parsed calendarResult or an ErrorControlResponse. Retrofit on Android
 * runs these callbacks on the main thread, which is why the plain value setter is used.
 */
package tr.com.cyriro.seatlive.ui.calendar.viewmodel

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
import tr.com.cyriro.seatlive.network.response.getCalendar.CalendarResponse
import tr.com.cyriro.seatlive.network.response.getCalendar.CalendarResponseBody

class CalendarViewModel (application: Application) : AndroidViewModel(application) {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val errorMld: MutableLiveData<ErrorControlResponse> = MutableLiveData<ErrorControlResponse>()
    val calendarResponseMLD: MutableLiveData<ArrayList<CalendarResponse>> = MutableLiveData<ArrayList<CalendarResponse>>()

    /**
     * Each call builds its own ErrorControlResponse. Both callbacks of that request fill in and
     * post that same object.
     */
    fun getConsultantAppointmentList() {
        isLoading.value = true
        val errorControlResponse = ErrorControlResponse()
        val call: Call<JsonObject>?
        val tokenApiService = VWLiveApi.getInstance(getApplication<Application>()).vWLiveApiTokenService
        call = tokenApiService!!.getCalendarList()
        call!!.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                // Loading is cleared before any outcome is posted, on every response path, so the
                // spinner hides on errors too.
                isLoading.setValue(false)
                if (response.code() == NetworkConstants.SUCCESS_RESPONSE) {
                    if (response.body() != null) {
                        // Gson maps the raw JsonObject onto CalendarResponseBody through a
                        // TypeToken.
                        val calendarResponseBody: CalendarResponseBody = Gson().fromJson(response.body(), object : TypeToken<CalendarResponseBody?>() {}.type)
                        // A 200 with a body still counts as an error unless responseState is
                        // exactly 1. For example, a missing responseState or a value of 0 posts an
                        // error carrying status 200 and the HTTP message.
                        if (calendarResponseBody.responseState == null || calendarResponseBody.responseState != 1) { //Eğer geriye dönen değer null 1 leri farklı ise
                            errorControlResponse.statusCode = response.code()
                            errorControlResponse.message = response.message()
                            errorMld.value = errorControlResponse
                        } else {
                            calendarResponseMLD.value =
                                calendarResponseBody.calendarResult
                        }
                    } else {
                        // A 200 response with an empty body is reported the same way as a non-200
                        // response.
                        errorControlResponse.statusCode = response.code()
                        errorControlResponse.message = response.message()
                        errorMld.value = errorControlResponse
                    }
                } else { //Eğer istek cevabı 200 dönmez ise
                    errorControlResponse.statusCode = response.code()
                    errorControlResponse.message = response.message()
                    errorMld.value = errorControlResponse
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) { //Eğer internet vb. bir şeyden dolayı istek başarızı olursa
                isLoading.setValue(false)
                // Only the message is filled in here, because a failed request has no HTTP status
                // to copy.
                errorControlResponse.message = "Beklenmeyen Bir Hata Meydana Geldi"
                errorMld.value = errorControlResponse
            }
        })
    }
}
