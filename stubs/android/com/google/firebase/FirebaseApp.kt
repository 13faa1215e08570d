// Stand-in for Firebase's FirebaseApp (the real one reads google-services config and talks to
// Google's servers): the default app only keeps the application context.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var defaultApp: FirebaseApp? = null

        /** Returns the default app, made on the first call of this Application. */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = synchronized(this) {
            val appContext = context.applicationContext ?: context
            // A different Application means a new process; the old app goes with it.
            defaultApp?.takeIf { it.applicationContext === appContext }
                ?: FirebaseApp(appContext).also { defaultApp = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = synchronized(this) { defaultApp }
            ?: throw IllegalStateException(
                "Default FirebaseApp is not initialized in this process. " +
                    "Make sure to call FirebaseApp.initializeApp(Context) first."
            )
    }
}
