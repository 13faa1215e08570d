/*
 * Gson model of a sub-status reply: a DataResponse list under "Data" and a HeaderResponse under
 * "Header".
 */
package tr.com.cyriro.seatlive.network.response.getSubStatus

import com.google.gson.annotations.SerializedName

class GetSubStatusResponseBody{
    @SerializedName("Data")
    var data: ArrayList<DataResponse>? = null

    @SerializedName("Header")
    var headerResponse: HeaderResponse? = null
}
