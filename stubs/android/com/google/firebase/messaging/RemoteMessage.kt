// Stand-in for Firebase Cloud Messaging's RemoteMessage (the real one arrives from Google's servers):
// a message read from a Bundle. It has a notification when the bundle holds "title" or "body".
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(bundle: Bundle) {
    val notification: Notification? =
        if (bundle.containsKey("title") || bundle.containsKey("body")) {
            Notification(bundle.getString("title"), bundle.getString("body"))
        } else {
            null
        }

    class Notification internal constructor(val title: String?, val body: String?)
}
