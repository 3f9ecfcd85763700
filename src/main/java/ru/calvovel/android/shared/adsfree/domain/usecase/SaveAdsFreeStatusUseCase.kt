package ru.calvovel.android.shared.adsfree.domain.usecase

import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain
import ru.calvovel.android.shared.adsfree.domain.repository.AdsFreeStatusRepository

class SaveAdsFreeStatusUseCase(
    private val adsFreeStatusRepository: AdsFreeStatusRepository,
) {

    /**
     * Passes the status through unchanged; a null value is handed to the repository as is.
     */
    suspend operator fun invoke(adsFreeStatusDomain: AdsFreeStatusDomain?) {
        adsFreeStatusRepository.saveAdsFreeStatus(adsFreeStatusDomain)
    }
}
