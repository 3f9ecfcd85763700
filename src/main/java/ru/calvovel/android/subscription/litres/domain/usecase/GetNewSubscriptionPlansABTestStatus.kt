/*
 * Fetches the plans A/B test for the given screen and decodes its string value as JSON into
 * SubscriptionPlansABTestStatus. The private mapping at the end picks the test for each screen
 * type. No value yields null. A value that fails to decode also yields null and is reported as a
 * non-fatal with its raw text, for example one lacking "enabled" or "plans", or one with keys the
 * default Json does not accept.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import kotlinx.serialization.json.Json
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.abtesthub.asStringValue
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionPlansAbType
import ru.calvovel.android.subscription.litres.domain.model.SubscriptionPlansABTestStatus

class GetNewSubscriptionPlansABTestStatus(
    private val abTestService: AbTestService,
    private val sendNonFatalUseCase: SendNonFatalUseCase
) {
    operator fun invoke(abType: LitresSubscriptionPlansAbType): SubscriptionPlansABTestStatus? {
        return abTestService.getFeatureValue(
            abType.asAbTest()
        )?.asStringValue()?.let {
            try {
                Json.decodeFromString<SubscriptionPlansABTestStatus>(it.value)
            } catch (e: Exception) {
                sendNonFatalUseCase(NonFatal.SubscriptionPlansABTestBadStructure(it.value))
                // Leaves invoke itself, because let is inline.
                return null
            }
        }
    }
}

/** The A/B test that carries the plans configuration of the given screen. */
private fun LitresSubscriptionPlansAbType.asAbTest(): ABTest = when (this) {
    LitresSubscriptionPlansAbType.LANDING -> ABTest.ShowNewLitresSubscriptionPlansLanding
    LitresSubscriptionPlansAbType.BOOKCARD -> ABTest.ShowNewLitresSubscriptionPlansBookCard
}
