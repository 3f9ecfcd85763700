/*
 * Hands a coroutine Job, or null, to the AdsFreeStatusRepository, which keeps it as the job that
 * actualizes the ads-free status.
 */
package ru.calvovel.android.shared.adsfree.domain.usecase

import kotlinx.coroutines.Job
import ru.calvovel.android.shared.adsfree.domain.repository.AdsFreeStatusRepository

class SetActualizeAdsFreeStatusJobUseCase(
    private val adsFreeStatusRepository: AdsFreeStatusRepository,
) {

    operator fun invoke(job: Job?) {
        adsFreeStatusRepository.setActualizeAdsFreeStatusJob(job)
    }
}
