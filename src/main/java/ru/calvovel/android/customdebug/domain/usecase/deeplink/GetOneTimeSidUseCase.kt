/*
 * Fetches a one-time sid from the sid repository and returns it as a plain string, or null when it
 * is absent.
 */
package ru.calvovel.android.customdebug.domain.usecase.deeplink

import ru.calvovel.android.account.domain.SidRepository
import ru.calvovel.android.core.utils.rightOrNull

class GetOneTimeSidUseCase(
    private val authRepo: SidRepository
) {
    suspend operator fun invoke(): String? {
        val response = authRepo.getOneTimeSid().rightOrNull()
        // A null at any level of the payload chain makes the result null.
        return response?.payload?.data?.sid
    }
}
