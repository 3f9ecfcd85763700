/*
 * Declares a suspending wait that takes the previous balance and yields either a
 * TopUpByUserFailure or the refreshed detailed account model.
 */
package ru.calvovel.android.checkout.parts.checktopup.domain

import ru.calvovel.android.checkout.parts.checktopup.failures.TopUpByUserFailure
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.user.account.DetailedUserAccountModel

interface TopUpRepository {
    suspend fun awaitUpdatingBalance(oldBalance: Float): Either<TopUpByUserFailure, DetailedUserAccountModel>
}
