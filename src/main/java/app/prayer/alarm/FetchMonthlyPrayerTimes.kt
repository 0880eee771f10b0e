/*
 * Loads the prayer times for the month that contains a given date. Each emitted result goes to a
 * PrayerScheduleHandler built with index 1 and the original date. FetchMonthlyPrayerTimes wraps
 * the same call as a suspend function over a CoroutineScope, so it can be launched as a job.
 */
package app.prayer.alarm

import android.text.format.DateFormat
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel
import app.prayer.date.ParcelableDate
import app.prayer.schedule.PrayerScheduleHandler
import app.prayer.schedule.scheduleDate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun fetchMonthlyPrayerTimes(
    model: PrayersViewModel,
    latitude: Double,
    longitude: Double,
    date: ParcelableDate
) {
    // Month and year of the day whose schedule is shown, as plain numbers
    val shown = scheduleDate(date)
    // DateFormat's "M" pattern gives the month with no leading zero, so March becomes "3", and
    // "yyyy" gives a four-digit year. Both are parsed to Int for the request.
    model.prayerRepository.fetchSchedulesDates(
        latitude =  latitude,
        longitude =  longitude,
        month = DateFormat.format("M", shown).toString().toInt(),
        year = DateFormat.format("yyyy", shown).toString().toInt()
    ).collect(PrayerScheduleHandler(
        model = model,
        index = 1,
        data = date
    ))
}

/** The job as PrayersViewModel launches it; the completion is the coroutine's own. */
class FetchMonthlyPrayerTimes(
    private val model: PrayersViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val date: ParcelableDate,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the fetch runs in whichever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetchMonthlyPrayerTimes(model, latitude, longitude, date)
}
