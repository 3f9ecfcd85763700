/*
 * Returns the ads-free status held by the local data source, which the scenario prefers when no
 * forced refresh is asked for; null passes through.
 */
package ru.calvovel.android.shared.adsfree.domain.usecase

import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain
import ru.calvovel.android.shared.adsfree.domain.repository.LocalAdsFreeStatusDataSource

class GetCachedAdsFreeStatusUseCase(
    private val repository: LocalAdsFreeStatusDataSource,
) {
    operator fun invoke(): AdsFreeStatusDomain? {
        return repository.getLocalAdsFreeStatus()
    }
}
