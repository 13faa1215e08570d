/*
 * Gson target for the access token reply, mapping Token and RoomName to nullable strings.
 */
package tr.com.cyriro.seatlive.network.response.getAccessToken

import com.google.gson.annotations.SerializedName

class AccessTokenResponse {
    @SerializedName("Token")
    var token: String? = null

    @SerializedName("RoomName")
    var roomName: String? = null
}
