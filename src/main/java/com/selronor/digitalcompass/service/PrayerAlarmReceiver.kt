package com.selronor.digitalcompass.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.selronor.digitalcompass.R

/** Fired by PrayerAlarm at a prayer's time: shows the reminder notification. */
class PrayerAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, context.getString(R.string.prayer_reminders), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_bell_on)
            .setContentTitle(context.getString(R.string.prayer_reminders))
            .setContentText(context.getString(R.string.time_to_pray, intent.getStringExtra(EXTRA_TIME).orEmpty()))
            .setAutoCancel(true)
            .build()
        manager.notify(CHANNEL.hashCode(), notification)
    }

    companion object {
        const val EXTRA_TIME = "time"
        private const val CHANNEL = "prayer_reminders"
    }
}
