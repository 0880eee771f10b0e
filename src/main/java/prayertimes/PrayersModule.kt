package prayertimes

import android.content.Context
import androidx.room.Room
import app.data.local.PrayerDatabase
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.service.PrayerAlarm
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The prayers screen's bindings: the repository over the calendar service and the reminder store, and the alarms. */
@Module
@InstallIn(SingletonComponent::class)
object PrayersModule {
    /** System property that points the calendar service elsewhere than R.string.prayer_times_url. */
    const val BASE_URL_PROPERTY = "prayertimes.url"

    @Provides
    @Singleton
    fun prayerRepository(@ApplicationContext context: Context): PrayerRepository {
        val api = Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.prayer_times_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PrayerTimesApi::class.java)
        val database = Room.databaseBuilder(context, PrayerDatabase::class.java, "prayers.db").build()
        return PrayerRepository(api, database.reminderDao())
    }

    @Provides
    fun prayerAlarm(): PrayerAlarm = PrayerAlarm()
}
