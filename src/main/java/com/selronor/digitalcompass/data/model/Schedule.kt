package com.selronor.digitalcompass.data.model

/**
 * One day's prayer times with its Gregorian and Hijri dates and the location they were computed
 * for.
 */
data class Schedule(
    val timingSchedule: TimingSchedule,
    val gregorianDate: DateSchedule,
    val hijriDate: DateSchedule,
    val meta: MetaSchedule,
) {
    companion object {
        @JvmField
        val EMPTY = Schedule(TimingSchedule.EMPTY, DateSchedule.EMPTY, DateSchedule.EMPTY, MetaSchedule(0.0, 0.0, ""))
    }
}
