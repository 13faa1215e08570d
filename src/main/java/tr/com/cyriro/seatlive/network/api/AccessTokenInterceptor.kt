package tr.com.cyriro.seatlive.network.api

import okhttp3.Interceptor

/**
 * Used by the Twilio access token calls; sends the given token, as it is, the way
 * DashboardInterceptor does.
 */
internal class AccessTokenInterceptor(token: String?) : Interceptor by DashboardInterceptor(token)
