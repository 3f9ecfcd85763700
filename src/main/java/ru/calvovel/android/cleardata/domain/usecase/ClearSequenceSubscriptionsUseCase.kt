/*
 * Clears sequence subscriptions by delegating to the repository's clearSequenceSubscriptions when
 * invoked from a coroutine.
 */
package ru.calvovel.android.cleardata.domain.usecase

import ru.calvovel.android.account.domain.SequenceSubscriptionsRepository

class ClearSequenceSubscriptionsUseCase(
    private val sequenceSubscriptionsRepository: SequenceSubscriptionsRepository
) {
    suspend operator fun invoke() {
        sequenceSubscriptionsRepository.clearSequenceSubscriptions()
    }
}
