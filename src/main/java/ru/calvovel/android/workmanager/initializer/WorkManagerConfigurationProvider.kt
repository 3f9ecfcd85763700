package ru.calvovel.android.workmanager.initializer

import android.content.Context
import androidx.work.Configuration

/**
 * Extends WorkManager's configuration provider with a getter that takes a context and may return
 * no configuration.
 */
interface WorkManagerConfigurationProvider : Configuration.Provider {
    fun getConfiguration(context: Context): Configuration?
}
