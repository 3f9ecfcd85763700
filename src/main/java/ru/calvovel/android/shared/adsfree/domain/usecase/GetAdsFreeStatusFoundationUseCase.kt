/*
 * Forwards an ads-free status request straight to the repository, passing forceNetwork through
 * unchanged and returning a null result as is.
 */
package ru.calvovel.android.shared.adsfree.domain.usecase

import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain
import ru.calvovel.android.shared.adsfree.domain.repository.AdsFreeStatusRepository

class GetAdsFreeStatusFoundationUseCase(
    private val repository: AdsFreeStatusRepository,
) {
    suspend operator fun invoke(forceNetwork: Boolean): AdsFreeStatusDomain? {
        return repository.getAdsFreeStatus(forceNetwork)
    }
}
