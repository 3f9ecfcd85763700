package ru.calvovel.android.shared.adsfree.domain.usecase

import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain
import ru.calvovel.android.shared.adsfree.domain.repository.AdsFreeStatusRepository

class GetCachedAdsFreeStatusUseCase(
    private val repository: AdsFreeStatusRepository,
) {
    /**
     * Reads only the local cache; null means nothing has been saved yet.
     */
    operator fun invoke(): AdsFreeStatusDomain? {
        return repository.getCachedAdsFreeStatus()
    }
}
