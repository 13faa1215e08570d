/*
 * Gson model of a user profile; each field maps one JSON key and stays null when that key is
 * missing.
 */
package tr.com.cyriro.seatlive.network.response.getUserProfile

import com.google.gson.annotations.SerializedName

class GetUserProfileResponse {

    @SerializedName("DealerName")
    var dealerName: String? = null

    /**
     * The JSON key "UserId" lands in the property named id.
     */
    @SerializedName("UserId")
    var id: Int? = null

    @SerializedName("ImageUrl")
    var imageUrl: String? = null

    @SerializedName("UserName")
    var userName: String? = null

    @SerializedName("UserSurname")
    var userSurname: String? = null
}
