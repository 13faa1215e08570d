// Stand-in for Twilio Video's Kotlin connect helper (the real SDK connects through Twilio's
// servers): it builds the connect options and joins the named room in this process.
package com.twilio.video.ktx

import android.content.Context
import com.twilio.video.ConnectOptions
import com.twilio.video.Room

object Video {
    fun connect(
        context: Context,
        token: String,
        roomListener: Room.Listener,
        builder: ConnectOptions.Builder.() -> Unit = {}
    ): Room = Room.connect(context, ConnectOptions.Builder(token).apply(builder).build(), roomListener)
}
