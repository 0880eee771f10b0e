/*
 * Serves the prayers screen from the calendar service and the reminder table. The monthly schedule
 * comes as a cold flow that emits Loading and then one Success or Failure on each collection.
 * Reminders are mapped between ReminderEntity rows and PrayerAlarmEntry values in both directions,
 * and saves run on the IO dispatcher.
 */
package prayertimes

import app.data.Failure
import app.data.Loading
import app.data.Result
import app.data.Success
import app.data.local.ReminderDao
import app.data.local.ReminderEntity
import app.model.PrayerAlarmEntry
import app.util.toSchedule
import com.selronor.digitalcompass.data.model.Schedule
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** Prayer times from the calendar service and the reminders kept on the device. */
class PrayerRepository(private val api: PrayerTimesApi, private val reminders: ReminderDao) {

    /** Loading, then the month's schedules (one a day) or the failure. */
    fun fetchSchedulesDates(latitude: Double, longitude: Double, month: Int, year: Int): Flow<Result<List<Schedule>>> =
        flow {
            emit(Loading)
            val result = try {
                // A response whose data is null becomes an empty list, so a Success can hold zero
                // schedules.
                Success(api.calendar(latitude, longitude, month, year).data.orEmpty().map { it.toSchedule() })
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelling the collector still stops the flow
                // instead of being emitted as a Failure.
                if (e is CancellationException) throw e
                Failure(e)
            }
            emit(result)
        }

    fun getReminders(): Flow<List<PrayerAlarmEntry>> =
        reminders.getAll().map { list -> list.map { PrayerAlarmEntry(it.reminded, it.name, it.index) } }

    suspend fun setReminders(entry: PrayerAlarmEntry) =
        saveReminders(listOf(ReminderEntity(entry.reminded, entry.name, entry.index)))

    suspend fun saveReminders(entries: List<ReminderEntity>) = withContext(Dispatchers.IO) { reminders.save(entries) }
}
