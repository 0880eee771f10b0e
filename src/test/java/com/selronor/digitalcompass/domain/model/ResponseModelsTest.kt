package com.selronor.digitalcompass.domain.model

import com.google.gson.Gson
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.domain.model.hadith.HadithResponse
import com.selronor.digitalcompass.domain.model.verse.VerseResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResponseModelsTest {

    @Test
    fun verseAndHadithJsonFillTheModelsUnderTheirSerializedNames() {
        val verse = Gson().fromJson(
            """{"verse":{"id":262,"verse_number":255,"verse_key":"2:255","text_uthmani":"ٱللَّهُ",
               "translations":[{"resource_id":95,"text":"Allah"},{"resource_id":97,"text":"اللہ"}]}}""",
            VerseResponse::class.java
        ).verse
        assertEquals("2:255", verse.verseKey)
        assertEquals("ٱللَّهُ", verse.textArabic)
        assertEquals(listOf(95, 97), verse.translations.map { it.resourceId })

        val hadith = Gson().fromJson(
            """{"status":200,"message":"ok","hadiths":{"data":[]}}""", HadithResponse::class.java
        )
        assertEquals(emptyList<Any>(), hadith.hadithData.data)
        assertEquals("Digital Compass", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}
