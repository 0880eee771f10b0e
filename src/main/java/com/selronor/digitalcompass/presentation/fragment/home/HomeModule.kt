/*
 * Provides the home screen's data in the app-wide Hilt component: one settings repository built on
 * the application context, and a verse and hadith source made over it.
 */
package com.selronor.digitalcompass.presentation.fragment.home

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import repository.DataSourceImpl
import repository.SettingsRepository

/** HomeViewModel's data: its settings and the verse and hadith source. */
@Module
@InstallIn(SingletonComponent::class)
object HomeModule {
    /**
     * Scoped as singleton, so every injection shares this one settings store.
     */
    @Provides
    @Singleton
    fun settingsRepository(@ApplicationContext context: Context) = SettingsRepository(context)

    /**
     * Unscoped, so each injection gets a new source over the shared settings.
     */
    @Provides
    fun dataSource(settings: SettingsRepository) = DataSourceImpl(settings)
}
