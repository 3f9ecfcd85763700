/*
 * Hands back the repository's subscription flow as is, so each collector sees the repository's own
 * emissions, null included, with nothing mapped or filtered here.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionRepository

class GetLitresSubscriptionFlowUseCase(
    private val litresSubscriptionRepository: LitresSubscriptionRepository
) {
    operator fun invoke(): Flow<LitresSubscriptionDomain?> = litresSubscriptionRepository.subscriptionFlow
}
