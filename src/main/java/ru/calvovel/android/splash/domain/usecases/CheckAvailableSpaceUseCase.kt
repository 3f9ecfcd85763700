/*
 * Reports low free storage to crash reporting as non-fatal events, but only for the two app
 * configurations checked in invoke. It reads the available bytes for the app's internal files
 * directory. Below 1 GiB, it tags the report with an info priority key and records one of two
 * exception types, so the two bands can be told apart. Nothing is thrown to the caller.
 */
package ru.calvovel.android.splash.domain.usecases

import android.content.Context
import android.os.StatFs

import com.google.firebase.crashlytics.FirebaseCrashlytics

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class CheckAvailableSpaceUseCase(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val appConfigurationProvider: AppConfigurationProvider
) {

    class LowAvailableSpaceExceptionLessHalfOfGb(message: String) : Exception(message)
    class LowAvailableSpaceExceptionLessGb(message: String) : Exception(message)

    operator fun invoke(context: Context) {
        /**
         * Litres is matched by type, so any instance of it passes, while Listen is matched by
         * equality.
         */
        if (appConfigurationProvider.getAppConfiguration() is AppConfiguration.Litres
            || appConfigurationProvider.getAppConfiguration() == AppConfiguration.Listen) {
            val statFs = StatFs(context.filesDir.absolutePath)
            val freeSpace = statFs.availableBytes
            with(firebaseCrashlytics) {
                when {
                    // The smaller threshold is checked first, so 300 MiB free records only the
                    // half-GiB exception, 700 MiB records only the 1 GiB one, and 1 GiB or more
                    // records nothing.
                    freeSpace < SPACE_SIZE_SMALL -> {
                        setCustomKey(NON_FATAL_PRIORITY, CHECK_SPACE_PRIOR_INFO)
                        recordException(LowAvailableSpaceExceptionLessHalfOfGb("Free space is less than 0.5 GiB"))
                    }
                    freeSpace < SPACE_SIZE_BIG -> {
                        setCustomKey(NON_FATAL_PRIORITY, CHECK_SPACE_PRIOR_INFO)
                        recordException(LowAvailableSpaceExceptionLessGb("Free space is less than 1 GiB"))
                    }
                }
            }
        }
    }

    companion object {
        // 0.5 GiB
        private const val SPACE_SIZE_SMALL = 536_870_912L
        // 1 GiB
        private const val SPACE_SIZE_BIG = 1_073_741_824L
        private const val NON_FATAL_PRIORITY = "non_fatal_priority"
        private const val CHECK_SPACE_PRIOR_INFO = "info"
    }
}
