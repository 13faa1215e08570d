package tr.com.cyriro.seatlive.network.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the given token, as it is, in the Authorization header of the Twilio access token calls.
 */
internal class AccessTokenInterceptor(private val token: String?) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.header("Company", "5")
                .header("Content-Type", "application/json")
                .header("Authorization", token ?: "")
        return chain.proceed(builder.build())
    }
}
