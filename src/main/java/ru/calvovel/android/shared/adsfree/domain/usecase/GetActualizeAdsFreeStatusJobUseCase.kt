/*
 * Hands back whatever refresh job the repository currently holds for the ads-free status, or null
 * when it holds none.
 */
package ru.calvovel.android.shared.adsfree.domain.usecase

import kotlinx.coroutines.Job
import ru.calvovel.android.shared.adsfree.domain.repository.AdsFreeStatusRepository

class GetActualizeAdsFreeStatusJobUseCase(
    private val repository: AdsFreeStatusRepository,
) {
    operator fun invoke(): Job? {
        return repository.getActualizeAdsFreeStatusJob()
    }
}
