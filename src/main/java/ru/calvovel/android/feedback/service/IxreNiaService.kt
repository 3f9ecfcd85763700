package ru.calvovel.android.feedback.service

import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign

/** The UX feedback service: started once remote config is active, then asked to run and stop campaigns. */
interface IxreNiaService {
    fun initService()

    fun startCampaign(campaign: IxreNiaCampaign)

    fun stopCampaign(campaign: IxreNiaCampaign)
}
