/*
 * Gson model of the profile reply: BaseResponse's fields plus the profile read from the "Result"
 * key.
 */
package tr.com.cyriro.seatlive.network.response.getUserProfile

import com.google.gson.annotations.SerializedName

import tr.com.cyriro.seatlive.network.response.common.BaseResponse

class GetUserProfileResponseBody: BaseResponse(){
    @SerializedName("Result")
    var userProfileResponse : GetUserProfileResponse? = null
}
