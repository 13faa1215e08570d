package tr.com.cyriro.seatlive.network.response.common

import com.google.gson.annotations.SerializedName

/**
 * Every service reply carries ResponseState; 1 means success.
 */
open class BaseResponse {
    @SerializedName("ResponseState")
    var responseState: Int? = null
}
