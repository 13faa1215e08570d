/*
 * Adds fixed Company and Content-Type headers to every outgoing request, replacing any same-named
 * header already set, then passes the request down the chain.
 */
package tr.com.cyriro.seatlive.network.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class CommonInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.header("Company", "5")
                .header("Content-Type", "application/json")
        return chain.proceed(builder.build())
    }
}
