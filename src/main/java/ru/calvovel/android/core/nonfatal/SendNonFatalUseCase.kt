/*
 * Reports a NonFatal to Crashlytics. In a debuggable build it first logs the key and the
 * parameters. It then sets the priority and each parameter as custom keys before the NonFatal
 * decides whether recording happens.
 */
package ru.calvovel.android.core.nonfatal

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.logger.Logger

class SendNonFatalUseCase(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val logger: Logger,
) {
    operator fun invoke(nonFatal: NonFatal) {
        if (appConfigurationProvider.buildType().isDebuggable) {
            // This is a List, so the log prints it in brackets, for example "[\nParamKey: id |
            // ParamValue: 5]".
            val paramsString = nonFatal.paramsMap.entries.map { param ->
                "\nParamKey: ${param.key} | ParamValue: ${param.value}"
            }
            logger.d("Send Non-fatal:\nKey: ${nonFatal.nonFatalKey}\nParams: $paramsString")
        }
        val nonFatalTypeValue = nonFatal.nonFatalType.let {
            when (it) {
                NonFatalType.INFO -> "info"
                NonFatalType.ERROR -> "error"
            }
        }
        // Custom keys are set before recording, so the report carries them.
        firebaseCrashlytics.setCustomKey("non_fatal_priority", nonFatalTypeValue)
        nonFatal.paramsMap.forEach { param ->
            firebaseCrashlytics.setCustomKey(param.key, param.value)
        }
        // The subclass decides whether the block runs. ERROR records an exception, while INFO only
        // adds a log line.
        nonFatal.externalRecordException {
            when (nonFatal.nonFatalType) {
                NonFatalType.ERROR -> firebaseCrashlytics.recordException(NonFatalException(nonFatal))
                NonFatalType.INFO -> firebaseCrashlytics.log(nonFatal.nonFatalKey)
            }
        }
    }
}
