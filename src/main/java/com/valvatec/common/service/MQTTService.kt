/*
 * Keeps an MQTT connection alive inside a started foreground service and offers static-style
 * helpers for it. The companion methods pass publish, subscribe and unsubscribe calls to the
 * object returned by MqttHelper.init(), so callers need no service instance. Each start command
 * calls MqttHelper.init() and then moves the service to the foreground with an ongoing
 * notification. Destroying the service disconnects through the same helper.
 */
package com.valvatec.common.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import com.valvatec.common.R
import com.valvatec.common.base.BaseMqttBean
import com.valvatec.common.mqtt.MqttHelper

class MQTTService : Service() {

    companion object {
        val TAG = "MQTTService"
        fun publish(topic: String, bean: BaseMqttBean) {
            MqttHelper.init().publish(topic, bean)
        }

        fun subscribe(topic: String) {
            MqttHelper.init().subscribe(topic)
        }

        fun unSubscribe(topic: String) {
            MqttHelper.init().unSubscribe(topic)
        }
    }

    /**
     * Returning null means bind requests get no interface, so the service is used only through
     * start and stop.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The helper is set up before the foreground step on every start command, including
        // repeated ones.
        MqttHelper.init()
        startForeground()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        MqttHelper.init().disconnect()
        super.onDestroy()
    }

    private fun startForeground() {
        try {
            val notification: Notification
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from Android O, so older releases build the
            // notification without a channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val sound: Uri = Settings.System.DEFAULT_NOTIFICATION_URI
                val importance: Int = NotificationManager.IMPORTANCE_LOW
                val notificationChannel = NotificationChannel(
                        "access_log_channel",
                        "channel_1",
                        importance
                )
                notificationChannel.description = "IRCP"
                notificationChannel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT)
                // Registering an id that already exists creates no duplicate channel, so this step
                // can repeat on every start.
                notificationManager.createNotificationChannel(notificationChannel)
                notification = Notification.Builder(this, "access_log_channel")
                        .setChannelId("access_log_channel")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("IRCP")
                        .setContentText("IRCP is running ")
                        .setAutoCancel(true)
                        .build()
            } else {
                notification = Notification.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("IRCP")
                        .setContentText("IRCP is running ")
                        .setAutoCancel(true)
                        .build()
            }
            // Keep the notification ongoing and not clearable while the service runs
            notification.flags = Notification.FLAG_ONGOING_EVENT
            // The plain assignment just above replaces every flag the builder set, including
            // auto-cancel, so exactly these three flags remain.
            notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
            notification.flags = notification.flags or Notification.FLAG_FOREGROUND_SERVICE
            startForeground(10000, notification)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
