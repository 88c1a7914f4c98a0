package com.dorvolin.footytips.presentation.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.view.activity.LaunchActivity
import com.google.firebase.messaging.RemoteMessage
import logging.Logger
import observer.LoggingObserver
import usecase.FcmUseCase
import javax.inject.Inject

/*
 * Manages the building and showing of notifications received via Firebase Cloud Messaging platform
 */
internal class FootytipsFirebaseMessagingService : Hilt_FootytipsFirebaseMessagingService() {

    // Dependencies
    @Inject
    lateinit var fcmUseCase: FcmUseCase
    @Inject
    lateinit var logger: Logger

    /*
    Displays the received FCM via notification in the notification stack
     */
    private fun showNotification(message: RemoteMessage) {

        // Prep the app to launch via notification showing - pass on the uri specified in the payload
        val intent = Intent(this, LaunchActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The uri extra is set only when the payload carries one.
        message.data["uri"]?.apply { intent.putExtra("uri", this) }
        // FLAG_IMMUTABLE exists only from API 23. From API 31 a mutability flag is required or
        // creation throws.
        val immutableFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent,
        // so each new message overwrites the uri extra, even for a notification still showing.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or immutableFlag)

        // Configure Notification Builder based on the channel specified in the payload, but fallback to default channel if not found
        val channelId = message.notification?.channelId ?: DEFAULT_NOTIFICATION_CHANNEL_ID
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_espn_notification)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        // Set the message content displayed in the notification
        message.notification?.also { notificationCtx ->
            notificationBuilder.setContentTitle(notificationCtx.title)
            notificationBuilder.setContentText(notificationCtx.body)
        }

        // Show the notification on the stack, or create notification channel (if doesn't exist)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. There the channel must exist before notify, or the
        // notification is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(NotificationChannel(channelId, "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Every notification uses id 0, so a new message replaces the one already shown instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }


    // MARK:- Firebase Cloud Messaging (FCM)

    // Received an FCM notification
    override fun onMessageReceived(message: RemoteMessage) {
        showNotification(message)
    }

    // FCM requested token refresh
    override fun onNewToken(token: String) {
        fcmUseCase.execute(LoggingObserver(logger), token)
    }

    companion object {
        private const val DEFAULT_NOTIFICATION_CHANNEL_ID = "fcm_fallback_notification_channel"
    }
}
