/*
 * Declares the single Retrofit GET call for sub-status codes, returning raw JSON.
 */
package tr.com.cyriro.seatlive.network.api

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET

interface TurkuazServices {

    @GET("LeadSystem/GetSubstatusCode?brandCode=V")
    fun getSubstatusCode(): Call<JsonObject>
}
