package app.prayer.model

/** The reminder entry under the name the alarm code uses; the class is app.model.PrayerAlarmEntry. */
typealias PrayerAlarmEntry = app.model.PrayerAlarmEntry
