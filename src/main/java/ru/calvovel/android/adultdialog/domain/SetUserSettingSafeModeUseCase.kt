/*
 * Changes the user's safe-mode setting. For ENABLED or DISABLED it logs an analytics event,
 * remembers the local value, writes through the repository's remote path and reports the before
 * and after values. NOT_SPECIFIED returns at once with both values equal to the argument, with no
 * analytics and no repository call.
 */
package ru.calvovel.android.adultdialog.domain

import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class SetUserSettingSafeModeUseCase(
    private val analytics: AppAnalytics,
    private val repository: UserSettingSafeModeRepository,
) {
    /**
     * The label parameter comes first, so callers relying on its default must pass the setting by
     * name.
     */
    suspend operator fun invoke(
        analyticSourceLabel: String = "dialog",
        userSettingSafeModeDomainModel: UserSettingSafeModeDomainModel,
    ): Either<NetworkFailure, SetUserSettingSafeModeResult> {
        return when (userSettingSafeModeDomainModel) {
            UserSettingSafeModeDomainModel.ENABLED -> changeAdultContentValue(
                analytics,
                analyticSourceLabel,
                userSettingSafeModeDomainModel,
                "disable adult content"
            )

            UserSettingSafeModeDomainModel.DISABLED -> changeAdultContentValue(
                analytics,
                analyticSourceLabel,
                userSettingSafeModeDomainModel,
                "enable adult content"
            )

            UserSettingSafeModeDomainModel.NOT_SPECIFIED -> Either.Right(
                SetUserSettingSafeModeResult(
                    previousValue = userSettingSafeModeDomainModel,
                    newValue = userSettingSafeModeDomainModel,
                )
            )
        }
    }

    private suspend fun changeAdultContentValue(
        analytics: AppAnalytics,
        analyticSourceLabel: String,
        userSettingSafeModeDomainModel: UserSettingSafeModeDomainModel,
        analyticValue: String,
    ): Either<NetworkFailure, SetUserSettingSafeModeResult> {
        // The event is sent before the network call, so it is logged even when the remote write
        // fails.
        analytics.trackEventAsync(
            "Safe mode",
            analyticValue,
            analyticSourceLabel
        )
        // This must be read before putToRemote, because a successful put overwrites the local copy
        // and the old value would be lost.
        val previousValue = repository.getFromLocal()
        // On success, result.value is the value read back from local storage after caching. A Left
        // is passed through, and the local copy stays unchanged.
        return when (val result = repository.putToRemote(userSettingSafeModeDomainModel)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                SetUserSettingSafeModeResult(
                    previousValue = previousValue,
                    newValue = result.value,
                )
            )
        }
    }
}
