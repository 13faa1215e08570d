/*
 * Gson model of a reply header; RetCode, Message and RecordInfo each stay null when missing from
 * the JSON.
 */
package tr.com.cyriro.seatlive.network.response.getSubStatus

import com.google.gson.annotations.SerializedName

class HeaderResponse{
    @SerializedName("RetCode")
    var retCode: Int? = null

    @SerializedName("Message")
    var message : String? = null

    @SerializedName("RecordInfo")
    var recordInfo : String? = null
}
