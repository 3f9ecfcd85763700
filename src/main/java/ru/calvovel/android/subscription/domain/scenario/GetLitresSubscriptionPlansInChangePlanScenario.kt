package ru.calvovel.android.subscription.domain.scenario

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.subscription.litres.domain.usecase.GetSubscriptionPlansScenario
import ru.calvovel.android.subscription.litres.domain.usecase.SubscriptionPlansRequestType

class GetLitresSubscriptionPlansInChangePlanScenario(
    private val getSubscriptionPlansScenario: GetSubscriptionPlansScenario,
    private val getSubscriptionPlansChangePlanConfigScenario: GetSubscriptionPlansChangePlanConfigScenario
) {
    // если в rcConfig пустой список для доступных айди к переходу на указанный tariffId
    // считаем что мы хотим вернуть что-то дальше по flow
    // если в rcConfig есть конкретные плашки рассчитываем что два флоу разделены
    suspend operator fun invoke(activeSubscriptionTariffId: Int): List<LitresSubscriptionPlanDomain>? {
        val config = getSubscriptionPlansChangePlanConfigScenario()
        // Tariff ids are taken from the config entry of the active tariff; a null config or a
        // missing entry counts as empty.
        val availableTariffIdsToSwitch = config?.entries
            ?.firstOrNull { it.key.toString() == activeSubscriptionTariffId.toString() }
            ?.value ?: emptyList()
        val serverList = getSubscriptionPlansScenario(SubscriptionPlansRequestType.NEW_PLANS).rightOrNull()
        // An empty config list means no separate change-plan flow, so the server list is returned
        // unfiltered, and may be null.
        if (availableTariffIdsToSwitch.isEmpty()) {
            return serverList
        }
        // The active tariff is kept even when not configured; its indexOf is then -1, so it sorts
        // first. Example: config [5, 3] and active 7 give order 7, 5, 3.
        val finalList = serverList
            ?.filter { it.tariffId in availableTariffIdsToSwitch || it.tariffId == activeSubscriptionTariffId }
            ?.sortedBy { it ->
                availableTariffIdsToSwitch.indexOf(it.tariffId)
            }
        return finalList
    }
}
