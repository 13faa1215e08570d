package tr.com.cyriro.seatlive.commons

/**
 * Outside the HTTP status range, so it cannot clash with 200 or 401.
 */
object NetworkConstants {

    /**
     * Api Responses
     */

    const val SUCCESS_RESPONSE = 200

    const val UN_AUTHORIZED_RESPONSE = 401

    const val LOG_OUT_RESPONSE = 9000
}
