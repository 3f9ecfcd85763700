/*
 * Decides whether enough days have passed since the soft update was last shown.
 */
package ru.calvovel.android.softhardupdate.domain

import java.util.concurrent.TimeUnit

import ru.calvovel.android.core.models.softhardupdate.SoftUpdateDomain
import ru.calvovel.android.core.utils.time.TimeUtils

class IsSoftUpdateRemindDelayExpiredUseCase(
    private val timeUtils: TimeUtils
) {

    operator fun invoke(softUpdate: SoftUpdateDomain, softUpdateLastShowInfo: SoftUpdateLastShowInfoDomain): Boolean {
        // A null daysUntilRemind turns this rule off. For example, 3 days is 259,200,000 ms, and
        // the elapsed time must be strictly greater than that.
        return softUpdate.daysUntilRemind?.let { daysUntilRemind ->
            timeUtils.getCurrentTime() - softUpdateLastShowInfo.lastShowTimeMillis >
                    TimeUnit.MILLISECONDS.convert(daysUntilRemind.toLong(), TimeUnit.DAYS)
        } ?: false
    }
}
