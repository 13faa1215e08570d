package tr.com.cyriro.seatlive.network.response.common

/**
 * Filled by the view models for AlertDialogWarning. statusCode stays null when the request itself
 * failed.
 */
class ErrorControlResponse {
    var statusCode: Int? = null
    var message: String? = null
}
