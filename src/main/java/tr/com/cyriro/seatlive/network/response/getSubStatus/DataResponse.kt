/*
 * Gson target mapping the reply's Code and ParameterValue keys; either stays null when absent.
 */
package tr.com.cyriro.seatlive.network.response.getSubStatus

import com.google.gson.annotations.SerializedName

class DataResponse {
    @SerializedName("Code")
    var code: Int? = null

    @SerializedName("ParameterValue")
    var parameterValue: String? = null
}
