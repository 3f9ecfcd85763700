package ru.calvovel.android.core.db.room.migration

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.core.db.MigrationProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.logger.Logger

/**
 * Helper class to provide external dependencies to define legacy room migrations
 */
data class RoomMigrationDependencies(
    val context: Context,
    val firebaseCrashlytics: FirebaseCrashlytics,
    val logger: Logger,
    val preferences: LTPreferences,
    val appConfigurationProvider: AppConfigurationProvider,
    val timeUtils: TimeUtils,
    val migrationProvider: MigrationProvider,
)
