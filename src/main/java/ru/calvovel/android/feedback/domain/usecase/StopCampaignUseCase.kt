package ru.calvovel.android.feedback.domain.usecase

import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.service.IxreNiaService

/** Stops the feedback campaign tied to a user event. */
class StopCampaignUseCase(private val ixreNiaService: IxreNiaService) {
    operator fun invoke(campaign: IxreNiaCampaign) = ixreNiaService.stopCampaign(campaign)
}
