package app.model

/** A prayer reminder as the screen reads and writes it: index is the prayer's place in the day. */
data class PrayerAlarmEntry(val reminded: Boolean, val name: String, val index: Int) {
    companion object {
        /** An empty store starts with every prayer of the day unreminded. */
        val defaults = listOf("Imsak", "Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha")
            .mapIndexed { index, name -> PrayerAlarmEntry(false, name, index) }
    }
}
