/*
 * Builds and caches Retrofit service clients for two base URLs, each on a fresh OkHttp client with
 * 60-second timeouts and its own header interceptor. Four clients are built lazily under one lock:
 * one with fixed headers only, two from the stored TOKEN for the live API, and one with a
 * Bearer-prefixed token for the leads API. The clear methods drop three of these caches, so the
 * next access rebuilds that client with the token stored at that moment. The class itself is kept
 * as one shared instance from getInstance(context).
 */
package tr.com.cyriro.seatlive.network.api

import android.content.Context
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tr.com.cyriro.seatlive.commons.NetworkConstants
import tr.com.cyriro.seatlive.datamanager.SharedPref

class VWLiveApi(private var context: Context) {
    private var okHttpClientBuilder: OkHttpClient.Builder? = null
    private var vwLiveApiTokenService: VWLiveServices? = null
    private var vwLiveService: VWLiveServices? = null
    private var vwLiveApiTFileTokenService: VWLiveServices? = null
    private var turkuazApiTokenService: TurkuazServices? = null
    private var vwTwilioTokenService: VWLiveServices? = null
    /**
     * The same value is used for the connect, read and write timeouts.
     */
    private val TIMEOUT_SECOND = 60
    /**
     * Guards the null check and build in each getter, so two threads never build the same service
     * at once.
     */
    private val lock = Any()

    /**
     * After this, the next accessTokenService read rebuilds the client with the TOKEN stored at
     * that time.
     */
    fun clearVwTwilioTokenService() {
        vwTwilioTokenService = null
    }


    fun clearVWLiveApiTokenService() {
        vwLiveApiTokenService = null
    }


    /**
     * After this, getTurkuazApiTokenService() reads TOKEN again and adds the Bearer prefix once
     * more.
     */
    fun clearTurkuazApiTokenService() {
        turkuazApiTokenService = null
    }

    /**
     * Each call makes a new builder and stores it in the field, so no two clients share a builder.
     * The given interceptor is added before the logging one, so it sees each request first.
     */
    private fun getOkHttpClient(interceptor: Interceptor): OkHttpClient.Builder {
        okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder!!.connectTimeout(TIMEOUT_SECOND.toLong(), TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECOND.toLong(), TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECOND.toLong(), TimeUnit.SECONDS)
        okHttpClientBuilder!!.addInterceptor(interceptor)

        // Logging interceptor, kept at level NONE
        val logInterceptor = HttpLoggingInterceptor()
        logInterceptor.level = HttpLoggingInterceptor.Level.NONE
        okHttpClientBuilder!!.addInterceptor(logInterceptor)
        return okHttpClientBuilder!!
    }

    /**
     * Sends only CommonInterceptor's fixed headers and no token. No clear method exists for this
     * cache, so once built it lasts for the life of the instance.
     */
    val vWliveService: VWLiveServices?
        get() {
            synchronized(lock) {
                if (vwLiveService == null) {

                    // Pretty printing changes only the layout of serialized request bodies, not
                    // their content.
                    val gson = GsonBuilder()
                            .setPrettyPrinting()
                            .registerTypeAdapterFactory(VWLiveTypeAdapterFactory())
                            .create()
                    val retrofit = Retrofit.Builder()
                            .baseUrl(NetworkConstants.LIVE_API_URL)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .client(getOkHttpClient(CommonInterceptor()).build())
                            .build()
                    vwLiveService = retrofit.create(VWLiveServices::class.java)
                }
            }
            return vwLiveService
        }

    val vWLiveApiTokenService: VWLiveServices?
        get() {
            synchronized(lock) {
                if (vwLiveApiTokenService == null) {
                    // TOKEN is read only here, so a new token takes effect only after
                    // clearVWLiveApiTokenService() clears the cache.
                    val accessToken = SharedPref.getInstance(context).getStringCrypt("TOKEN")
                    val gson = GsonBuilder()
                            .setPrettyPrinting()
                            .registerTypeAdapterFactory(VWLiveTypeAdapterFactory())
                            .create()
                    val retrofit = Retrofit.Builder()
                            .baseUrl(NetworkConstants.LIVE_API_URL)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .client(getOkHttpClient(DashboardInterceptor(accessToken)).build())
                            .build()
                    vwLiveApiTokenService = retrofit.create(VWLiveServices::class.java)
                }
            }
            return vwLiveApiTokenService
        }

    /**
     * Uses the same base URL and converter as the other live clients, but passes the stored token
     * to AccessTokenInterceptor instead of DashboardInterceptor.
     */
    val accessTokenService: VWLiveServices?
        get() {
            synchronized(lock) {
                // This cache is cleared by clearVwTwilioTokenService(), not by a method named after
                // this property.
                if (vwTwilioTokenService == null) {
                    val accessToken = SharedPref.getInstance(context).getStringCrypt("TOKEN")
                    val gson = GsonBuilder()
                            .setPrettyPrinting()
                            .registerTypeAdapterFactory(VWLiveTypeAdapterFactory())
                            .create()
                    val retrofit = Retrofit.Builder()
                            .baseUrl(NetworkConstants.LIVE_API_URL)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .client(getOkHttpClient(AccessTokenInterceptor(accessToken)).build())
                            .build()
                    vwTwilioTokenService = retrofit.create(VWLiveServices::class.java)
                }
            }
            return vwTwilioTokenService
        }

    /**
     * Unlike vWLiveApiTokenService, this client targets LEADS_API_URL and passes
     * DashboardInterceptor the token with "Bearer " in front.
     */
    fun getTurkuazApiTokenService(): TurkuazServices? {
        synchronized(lock) {
            if (turkuazApiTokenService == null) {
                // For example, a stored token abc becomes "Bearer abc".
                val token = "Bearer " + SharedPref.getInstance(context).getStringCrypt("TOKEN")
                val gson = GsonBuilder()
                        .setPrettyPrinting()
                        .registerTypeAdapterFactory(VWLiveTypeAdapterFactory())
                        .create()
                val retrofit = Retrofit.Builder()
                        .baseUrl(NetworkConstants.LEADS_API_URL)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(getOkHttpClient(DashboardInterceptor(token)).build())
                        .build()
                turkuazApiTokenService = retrofit.create(TurkuazServices::class.java)
            }
        }
        return turkuazApiTokenService
    }

    companion object {
        private var vwLiveApi: VWLiveApi? = null
        /**
         * Keeps the first context it is given; later calls return the same instance and ignore
         * their argument.
         */
        fun getInstance(context: Context): VWLiveApi {
            if (vwLiveApi == null)
                vwLiveApi = VWLiveApi(context)
            return vwLiveApi!!
        }
    }
}
