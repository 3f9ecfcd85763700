package ru.calvovel.android.user.loyalty.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.user.loyalty.domain.model.CurrentBonusScoreDomain
import ru.calvovel.android.user.loyalty.domain.model.UserBonusDomain
import ru.calvovel.android.user.loyalty.domain.repository.LoyaltyRepository

class GetLoyaltyUserBonusesUseCase (
    private val loyaltyRepository: LoyaltyRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
)  {

    /**
     * The scope is never cancelled, so a launched load outlives its caller and any screen behind
     * onLoaded.
     */
    private val scope = CoroutineScope(coroutineDispatcherProvider.io())

    /**
     * A network failure is folded into null, so callers cannot tell it from a missing score.
     */
    suspend operator fun invoke(): CurrentBonusScoreDomain? {
        return loyaltyRepository.getUserBonuses().rightOrNull()
    }

    // Loads bonuses in the background and reports the available amount on the UI dispatcher
    fun invokeJavaSync(onLoaded: (availableBonuses: Int?) -> Unit) {
        scope.launch {
            val result = invoke()
            // The callback always runs on the UI dispatcher, even when loading failed and it
            // receives null.
            withContext(coroutineDispatcherProvider.ui()) {
                onLoaded(result?.availableBonuses)
            }
        }
    }

    // As invokeJavaSync, for the profile's bonus block: reports the bonus data, or null on failure
    fun invokeJavaSyncUserBonus(onLoaded: (userBonus: UserBonusDomain?) -> Unit) {
        invokeJavaSync { availableBonuses ->
            onLoaded(availableBonuses?.let { UserBonusDomain(bonusBalance = it) })
        }
    }
}
