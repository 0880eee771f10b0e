package repository

import com.selronor.digitalcompass.domain.model.hadith.HadithResponse
import com.selronor.digitalcompass.domain.model.verse.VerseResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import source.DataSource

/** The verse and hadith services, reached at the server address kept in the settings. */
interface HomeApi {
    @GET("verses/random")
    suspend fun verse(
        @Query("day") day: Int,
        @Query("translations") translations: String,
        @Query("fields") fields: String,
    ): VerseResponse

    @GET("api/hadiths")
    suspend fun hadiths(@Query("page") page: Int, @Query("paginate") paginate: Int): HadithResponse
}

class DataSourceImpl(private val settings: SettingsRepository) : DataSource {
    private fun api(): HomeApi {
        val url = settings.serverUrl ?: throw IllegalStateException("No server address is set")
        return Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
            .create(HomeApi::class.java)
    }

    override suspend fun verseOfTheDay(day: Int) = api().verse(day, "95,97", "text_uthmani")

    // One hadith a page, so the page number picks the day's hadith.
    override suspend fun hadithOfTheDay(day: Int) = api().hadiths(day, 1).hadithData.data.firstOrNull()
}
