/*
 * Stores an ads-free status in the local data source by passing it unchanged on each suspending
 * invocation.
 */
package ru.calvovel.android.shared.adsfree.domain.usecase

import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain
import ru.calvovel.android.shared.adsfree.domain.repository.LocalAdsFreeStatusDataSource

class SaveAdsFreeStatusUseCase(
    private val adsFreeStatusRepository: LocalAdsFreeStatusDataSource,
) {

    /**
     * A null status is forwarded as it is, so the data source alone decides how null is stored.
     */
    suspend operator fun invoke(adsFreeStatusDomain: AdsFreeStatusDomain?) {
        adsFreeStatusRepository.setLocalAdsFreeStatus(adsFreeStatusDomain)
    }
}
