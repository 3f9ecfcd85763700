/*
 * Decides whether a soft update alert is due: it was never shown, it has a higher alertVersion,
 * enough launches were counted, or the remind delay expired.
 */
package ru.calvovel.android.softhardupdate.domain

import ru.calvovel.android.core.models.softhardupdate.SoftUpdateDomain

class IsTimeToRemindOrIsNewVersionOfSoftUpdateUseCase(
    private val repository: SoftHardUpdateRepository,
    private val isSoftUpdateRemindDelayExpiredUseCase: IsSoftUpdateRemindDelayExpiredUseCase,
) {

    suspend operator fun invoke(softUpdate: SoftUpdateDomain): Boolean {
        // An alert that was never shown is new.
        val softUpdateLastShowInfo = repository.getLastShowSoftUpdate() ?: return true
        // All conditions are evaluated before combining them
        val isNewVersion = softUpdate.alertVersion > softUpdateLastShowInfo.lastShowVersion
        // With appLaunchesUntilRemind set to 5, a count of 5 makes the alert due;
        // SaveSoftUpdateShownUseCase resets this count.
        val isLaunchCountReached = repository.getLaunchTimeCount() >= softUpdate.appLaunchesUntilRemind
        val isRemindDelayExpired = isSoftUpdateRemindDelayExpiredUseCase(softUpdate, softUpdateLastShowInfo)
        return isNewVersion || isLaunchCountReached || isRemindDelayExpired
    }
}
