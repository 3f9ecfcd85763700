/*
 * Loads the soft/hard update config from the repository and turns it into one result: a hard
 * update, a soft update, or postponed. A failed load is reported as a non-fatal and yields null.
 * The hard and soft checks both run before the result is chosen, so the soft-update reminder check
 * reads the repository even when a hard update wins.
 */
package ru.calvovel.android.softhardupdate.domain

import ru.calvovel.android.core.models.softhardupdate.CheckSoftHardUpdateResultDomain
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateDomain
import ru.calvovel.android.core.models.softhardupdate.SoftUpdateDomain
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.utils.Either

class GetSoftHardUpdateScenarioImpl(
    private val repository: SoftHardUpdateRepository,
    private val isCurrentVersionInRangeUseCase: IsCurrentVersionInRangeUseCase,
    private val isTimeToRemindOrIsNewVersionOfSoftUpdateUseCase: IsTimeToRemindOrIsNewVersionOfSoftUpdateUseCase,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
) : GetSoftHardUpdateScenario {

    override suspend fun invoke(): CheckSoftHardUpdateResultDomain? {
        return when (val softHardUpdateDomain = repository.getSoftHardUpdate()) {
            is Either.Left -> {
                // The Left value goes into the non-fatal report so the invalid config is recorded,
                // and callers get null rather than a postponed result.
                sendNonFatalUseCase(NonFatal.InvalidSoftHardUpdateConfig(softHardUpdateDomain.value))
                null
            }

            is Either.Right -> {
                mapToResult(softHardUpdateDomain.value)
            }
        }
    }

    private suspend fun mapToResult(domain: SoftHardUpdateDomain): CheckSoftHardUpdateResultDomain {
        // A hard update counts only when its config exists and the current version is in its
        // range; with both bounds null the range check returns false.
        val hardUpdateToShow = domain.hard?.takeIf { hardUpdateDomain ->
            isCurrentVersionInRangeUseCase(
                fromVersionCodeIncludedAndAbove = hardUpdateDomain.fromVersionCodeIncludedAndAbove,
                earlierThanVersionCodeIncluded = hardUpdateDomain.earlierThanVersionCodeIncluded,
            )
        }
        val softUpdateToShow = getSoftUpdateToShow(domain.soft)

        // Hard takes priority over soft, e.g. an in-range hard update plus a due soft reminder
        // yields HardUpdateResult.
        return when {
            hardUpdateToShow != null -> CheckSoftHardUpdateResultDomain.HardUpdateResult(hardUpdateToShow)
            softUpdateToShow != null -> CheckSoftHardUpdateResultDomain.SoftUpdateResult(softUpdateToShow)
            else -> CheckSoftHardUpdateResultDomain.UpdateIsPostponed
        }
    }

    private suspend fun getSoftUpdateToShow(softUpdate: SoftUpdateDomain): SoftUpdateDomain? {
        val isTimeToRemindOrNewVersion = isTimeToRemindOrIsNewVersionOfSoftUpdateUseCase(softUpdate)
        return softUpdate.takeIf { isTimeToRemindOrNewVersion }
    }
}
