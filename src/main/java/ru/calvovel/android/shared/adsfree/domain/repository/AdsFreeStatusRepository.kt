/*
 * Defines the status source: a continuous flow, a one-shot read that may return null and can force
 * the network, and cache clearing.
 */
package ru.calvovel.android.shared.adsfree.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain

interface AdsFreeStatusRepository {
    fun getAdsFreeStatusFlow() : Flow<AdsFreeStatusDomain>

    suspend fun getAdsFreeStatus(forceNetwork: Boolean): AdsFreeStatusDomain?

    suspend fun clearCache()
}
