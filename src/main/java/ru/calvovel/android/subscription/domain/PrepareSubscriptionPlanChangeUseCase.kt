/*
 * Prepares a subscription plan change: it reads a remote config flag, then asks the change-plan
 * repository to prepare the switch from the current offer to the chosen tariff, and returns the
 * ready model or a network failure.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.domain.models.ChangeSubscriptionPlanReadyDomain
import ru.calvovel.android.subscription.domain.repository.ChangeSubscriptionPlanRepository

class PrepareSubscriptionPlanChangeUseCase(
    private val changeSubscriptionPlanRepository: ChangeSubscriptionPlanRepository,
    private val remoteConfig: RemoteConfig
) {

    suspend operator fun invoke(
        currentSubscriptionOfferId: Int,
        chosenTariffId: Int
    ): Either<NetworkFailure, ChangeSubscriptionPlanReadyDomain> {
        // The flag is read on each call, so the instant plan change setting follows whatever
        // remote config holds at preparation time.
        val isSub1496Enabled = remoteConfig.getBoolean("feature_android_sub1496")
        return changeSubscriptionPlanRepository.prepareSubscriptionPlanChange(
            currentSubscriptionOfferId = currentSubscriptionOfferId,
            chosenTariffId = chosenTariffId,
            isInstantPlanChangeEnabled = isSub1496Enabled
        )
    }
}
