/*
 * Buys several books from the account. A callback-based Catalit request is wrapped into a
 * suspending call, and RetryTask repeats that call while it yields a failure. The outcome is then
 * mapped to an AccountPurchaseFailure or to a map of ids.
 */
package ru.calvovel.android.checkout.parts.account.data

import androidx.collection.LongSparseArray
import ru.calvovel.android.checkout.parts.account.domain.AccountPurchaseRepository
import ru.calvovel.android.checkout.parts.account.domain.models.AccountPurchaseFailure
import ru.calvovel.android.checkout.utils.RetryTask
import ru.calvovel.android.checkout.utils.toBasketIds
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import kotlin.coroutines.suspendCoroutine

class AccountPurchaseRepositoryImpl(
    private val catalitClient : LTCatalitClient,
    private val currentTimeProvider: CurrentTimeProvider,
    private val logger: Logger
    ) : AccountPurchaseRepository {

    override suspend fun purchase(ids: List<Long>, discount: String, requestFromReadHost: Boolean): Either<AccountPurchaseFailure, Map<Long, Long>> {
        logger.i("checkout", "logs4support::Purchasing from account started.")
        val listId = ids

        // suspendCoroutine turns the callback API into one suspending attempt. Both callbacks get
        // the same continuation, and retryCondition asks for another attempt whenever that attempt
        // ends in Left.
        val taskResult = RetryTask(
            action = {
                suspendCoroutine<Either<CatalitNetworkFailure, LongSparseArray<Long>>> { continuation ->
                    catalitClient.purchaseSeveralBooks(
                        listId,
                        discount,
                        requestFromReadHost,
                        PurchaseSuccessCallback(continuation),
                        PurchaseErrorCallback(continuation)
                    )
                }
            },
            retryCondition = { it is Either.Left },
            currentTimeProvider = currentTimeProvider
        ).run()

        // RetryTask's own Left is treated as a timeout and returned early; its Right wraps the
        // inner Either from the last attempt.
        val result = when (taskResult) {
            is Either.Left -> {
                logger.i("checkout", "logs4support::Payment from account is failed: time is out")
                return Either.Left(AccountPurchaseFailure.Timeout)
            }
            is Either.Right -> taskResult.value
        }

        // A network failure is converted by AccountPurchaseFailure.from, while on success
        // toBasketIds turns the LongSparseArray into a Map.
        return when (result) {
            is Either.Left -> Either.Left(AccountPurchaseFailure.from(result.value))
            is Either.Right -> {
                logger.i("checkout", "logs4support::Purchasing from account completed.")
                Either.Right(result.value.toBasketIds())
            }
        }
    }
}
