/*
 * Extends BaseResponse with the JSON Result object, which Gson parses into accessTokenResult, or
 * null if absent.
 */
package tr.com.cyriro.seatlive.network.response.getAccessToken

import com.google.gson.annotations.SerializedName

import tr.com.cyriro.seatlive.network.response.common.BaseResponse

class AccessTokenResponseBody : BaseResponse() {
    @SerializedName("Result")
    var accessTokenResult: AccessTokenResponse? = null
}
