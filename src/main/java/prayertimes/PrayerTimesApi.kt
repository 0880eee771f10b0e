package prayertimes

import com.selronor.digitalcompass.repo.remote.response.CalendarResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The prayer-times calendar service: a month of days for a place. */
interface PrayerTimesApi {
    @GET("v1/calendar")
    suspend fun calendar(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("month") month: Int,
        @Query("year") year: Int,
    ): CalendarResponse
}
