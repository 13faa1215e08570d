/*
 * Request body that Gson writes as RoomId and Password; Gson reads the private field reflectively.
 */
package tr.com.cyriro.seatlive.network.request

import com.google.gson.annotations.SerializedName

class AccessTokenRequest(
    @SerializedName("RoomId")
    var roomId: String?,
    @SerializedName("Password")
     private var password: String?,
)
