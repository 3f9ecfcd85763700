/*
 * Wraps the repository's suspending cache clear so that callers can invoke the use case like a
 * function.
 */
package ru.calvovel.android.shared.adsfree.domain.usecase

import ru.calvovel.android.shared.adsfree.domain.repository.AdsFreeStatusRepository

class ClearAdsFreeStatusCacheUseCase(
    private val adsFreeStatusRepository: AdsFreeStatusRepository
) {
    suspend operator fun invoke() {
        adsFreeStatusRepository.clearCache()
    }
}
