/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * SplashActivity when tapped. onMessageReceived reads the title and body from the message's
 * notification payload, builds a one-shot pending intent and a NotificationCompat builder, creates
 * the channel on Android O and later, then posts the notification under a random id. onNewToken
 * leaves token refreshes unhandled.
 */
package tr.com.cyriro.seatlive.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Random

import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.ui.SplashActivity

class FirebasePushNotification: FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        var CHANNEL_ID = ""
        var notification_title = ""
        var notification_body = ""

        var random = Random()
        var randomId = random.nextInt(1000)
        // Every message shares one channel. A draw from 0 to 999 serves as the notification id and
        // the request code of its pending intent; an equal draw replaces the shown notification
        // with that id.
        CHANNEL_ID = "tr.com.cyriro.seatlive"

        try {
            // A data-only message has no notification payload, so !! throws and the title stays
            // empty; a present but null title becomes the text "null" through toString().
            notification_title = remoteMessage.notification!!.title.toString()
        } catch (e: java.lang.Exception) {
            notification_title = ""
            e.printStackTrace()
        }

        try {
            // The body follows the same rule and keeps its initial empty string when the payload
            // is missing.
            notification_body = remoteMessage.notification!!.body.toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        val intent = Intent(baseContext, SplashActivity::class.java)
        // If SplashActivity already runs in the task, the activities above it are closed instead
        // of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // FLAG_ONE_SHOT lets this intent be sent only once; its own request code keeps it apart
        // from other notifications' intents.
        val pendingIntent = PendingIntent.getActivity(this, randomId, intent, PendingIntent.FLAG_ONE_SHOT)

        val
                builder =
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_seat_notification)
                .setLargeIcon(BitmapFactory.decodeResource(this.applicationContext.resources, R.drawable.ic_seat_notification))
                .setContentTitle(notification_title)
                .setContentText(notification_body)
                .setVibrate(longArrayOf(1000, 1000))
                .setLights(Color.WHITE, 3000, 3000)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setAutoCancel(true)

        // Channels exist only from API 26, where the channel's high importance replaces the
        // builder's priority, sound, vibration and light settings. Creating an existing channel
        // again does not change its importance, so repeating this call on every message is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(CHANNEL_ID, "tr.com.cyriro.seatlive", NotificationManager.IMPORTANCE_HIGH)
            val notificationManager = getSystemService(
                NotificationManager::class.java
            )
            notificationManager!!.createNotificationChannel(channel)
        }
        var notificationManagerCompat = NotificationManagerCompat.from(this)

        // With auto-cancel set, tapping the notification both removes it and fires the pending
        // intent.
        notificationManagerCompat.notify(randomId, builder.build())
    }

    override fun onNewToken(token: String) {
    }
}
