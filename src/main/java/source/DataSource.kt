package source

import com.selronor.digitalcompass.domain.model.hadith.Hadith
import com.selronor.digitalcompass.domain.model.verse.VerseResponse

/** Where the home screen's verse and hadith of the day come from. */
interface DataSource {
    /** The verse of the given day of the year, with its English (95) and Urdu (97) translations. */
    suspend fun verseOfTheDay(day: Int): VerseResponse

    /** The hadith of the given day of the year, or null when the service has none. */
    suspend fun hadithOfTheDay(day: Int): Hadith?
}
