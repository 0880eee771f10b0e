package com.selronor.digitalcompass.data.model

/**
 * The seven times of one day, in the order the day runs; a time of "-" means none is known.
 */
data class TimingSchedule(
    val imsak: Prayer,
    val fajr: Prayer,
    val sunrise: Prayer,
    val dhuhr: Prayer,
    val asr: Prayer,
    val maghrib: Prayer,
    val isha: Prayer,
) {
    companion object {
        @JvmField
        val EMPTY = TimingSchedule(Prayer.EMPTY, Prayer.EMPTY, Prayer.EMPTY, Prayer.EMPTY, Prayer.EMPTY, Prayer.EMPTY, Prayer.EMPTY)
    }
}
