/*
 * Fetches loyalty data from the loyalty and purchase-set APIs and maps the responses into domain
 * models. Failures come back as Either values instead of exceptions. Every request goes through
 * safeApiCall, which turns IOException and HttpException into NetworkFailure; each public method
 * then passes a Left through unchanged or maps the payload of a Right. Nullable nested blocks in a
 * response stay null in the domain model rather than failing the call.
 */
package ru.calvovel.android.user.loyalty.data.repository

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.math.roundToInt
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.LoyaltyApi
import ru.calvovel.android.network.foundation.api.PurchaseSetsApi
import ru.calvovel.android.network.foundation.models.purchasesets.PurchaseSetBonusesSpendBonusesDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.user.loyalty.domain.model.CurrentBonusScoreDomain
import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesDomain
import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesSetPriceDomain
import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesSpendBonusesDomain
import ru.calvovel.android.user.loyalty.domain.repository.LoyaltyRepository

class LoyaltyRepositoryImpl(
    private val api: LoyaltyApi,
    private val timeUtils: TimeUtils,
    private val purchaseSetsApi: PurchaseSetsApi,
) : LoyaltyRepository {

    override suspend fun register(): Either<NetworkFailure, Unit> {
        // The success check runs inside the lambda, so anything it throws reaches safeApiCall's
        // catch clauses; the result is Right(Unit) only when the check passes.
        return safeApiCall {
            it.loyaltyRegister().throwIfNotSuccess()
        }
    }

    override suspend fun getUserBonuses(): Either<NetworkFailure, CurrentBonusScoreDomain> {
        return when (val result = safeApiCall { it.getUserBonuses() }) {
            is Either.Left -> result
            is Either.Right -> {
                val response = result.value
                val bonusExpiration = response.payload.data.userExpirationBonuses
                val loyaltyLevels = response.payload.data.userCurrentLoyaltyLevel
                Either.Right(
                    with(response.payload.data) {
                        // Bonus amounts are rounded to the nearest Int (12.5 becomes 13, 12.4
                        // becomes 12); expiredAt becomes a day count via
                        // timeUtils.getDaysUntilDate.
                        CurrentBonusScoreDomain(
                            availableBonuses = currentAvailableBonuses?.roundToInt(),
                            expirationBonuses = bonusExpiration?.expirationBonuses?.roundToInt(),
                            expiredAt = bonusExpiration?.expiredAt?.let(timeUtils::getDaysUntilDate),
                            currentSumStartLoyalty = loyaltyLevels?.currentLevelLoyalty,
                            nextSumThresholdLoyalty = loyaltyLevels?.nextLevelThresholdLoyalty,
                            purchaseAmountForNextLevel = purchaseAmountForNextLevel
                        )
                    }
                )
            }
        }
    }

    /**
     * The bonuses of a purchase set: what the set costs with and without spending bonuses, and
     * how many bonuses it earns either way.
     */
    override suspend fun getPurchaseSetBonuses(purchaseSetId: Int): Either<NetworkFailure, PurchaseSetBonusesDomain> {
        // The lambda ignores the LoyaltyApi argument and calls purchaseSetsApi directly, but it
        // still runs inside the same try/catch.
        return when (val result = safeApiCall { purchaseSetsApi.requestPurchaseSetBonuses(purchaseSetId) }) {
            is Either.Left -> result
            is Either.Right -> with(result.value.payload.data) {
                Either.Right(
                    PurchaseSetBonusesDomain(
                        availableAmountBonusesForCurrentSet = availableAmountBonusesForCurrentSet,
                        spendBonusesOn = spendBonusesOn.toDomain(),
                        spendBonusesOff = spendBonusesOff.toDomain()
                    )
                )
            }
        }
    }

    /**
     * Builds the same shape for both the spend-on and spend-off cases, copying the price amount
     * and currency unchanged.
     */
    private fun PurchaseSetBonusesSpendBonusesDto.toDomain() = PurchaseSetBonusesSpendBonusesDomain(
        currentSetPrice = PurchaseSetBonusesSetPriceDomain(currentSetPrice.amount, currentSetPrice.currency),
        earnedBonusesAmount = earnedBonusesAmount
    )

    /** Runs a request against [api], wrapping HTTP and connection errors into [NetworkFailure]. */
    private inline fun <T> safeApiCall(call: (LoyaltyApi) -> T): Either<NetworkFailure, T> {
        // Only IOException and HttpException are caught; any other exception thrown by the call
        // propagates to the caller.
        return try {
            Either.Right(call(api))
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so it is logged here and
            // then still reported as NoConnection like any other I/O error.
            if (e is SSLPeerUnverifiedException) {
                // The logger is looked up from Koin at the moment of the failure instead of being
                // passed to the constructor.
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once into a string, which is then both parsed and kept raw.
            // If parsing yields null, the error and payload fields are null but the raw text is
            // still passed on.
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errorResponse?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    errorResponse?.payload,
                    errorBody
                )
            )
        }
    }
}
