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

    /**
     * Base URLs, read from the system properties live.api.url and leads.api.url on each use so a
     * run can point them at another server.
     */
    val LIVE_API_URL: String get() = System.getProperty("live.api.url", "https://live-api.example/")

    val LEADS_API_URL: String get() = System.getProperty("leads.api.url", "https://leads-test.example/")
}
