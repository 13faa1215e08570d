// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the real one gets its token from
// Google's servers): the token is a random UUID made once per install and kept in this stand-in's
// own SharedPreferences file.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor(private val app: FirebaseApp) {

    /** An already completed task holding the install's token. */
    val token: Task<String>
        get() {
            val prefs = app.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val token = synchronized(FirebaseMessaging::class.java) {
                prefs.getString(KEY_TOKEN, null)
                    ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_TOKEN, it).commit() }
            }
            return Task<String>().apply { setResult(token) }
        }

    companion object {
        const val PREFS_NAME = "com.google.firebase.messaging.stand_in"
        const val KEY_TOKEN = "token"

        private var instance: FirebaseMessaging? = null

        /** Throws IllegalStateException when FirebaseApp.initializeApp was never called. */
        @JvmStatic
        fun getInstance(): FirebaseMessaging {
            val app = FirebaseApp.getInstance()
            return synchronized(this) {
                instance?.takeIf { it.app === app } ?: FirebaseMessaging(app).also { instance = it }
            }
        }
    }
}
