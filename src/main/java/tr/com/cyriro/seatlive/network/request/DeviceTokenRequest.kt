/*
 * Request body pairing a RegisterPushId string with an integer ChannelType code, both nullable.
 */
package tr.com.cyriro.seatlive.network.request

import com.google.gson.annotations.SerializedName

class DeviceTokenRequest(
    @SerializedName("RegisterPushId")
    var registerPushId: String?,
    @SerializedName("ChannelType")
     private var channelType: Int?,
)
