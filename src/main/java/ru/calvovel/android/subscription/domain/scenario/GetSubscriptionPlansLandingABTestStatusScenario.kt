/*
 * Reads the A/B test value for the new subscription plans landing and decodes it from JSON into a
 * status object. It returns null when the value is missing or fails to decode, and it logs and
 * reports each decoding failure as a non-fatal.
 */
package ru.calvovel.android.subscription.domain.scenario

import kotlinx.serialization.json.Json
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.abtesthub.asStringValue
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.subscription.litres.domain.model.SubscriptionPlansLandingABTestStatus

class GetSubscriptionPlansLandingABTestStatusScenario(
    private val abTestService: AbTestService,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val logger: Logger,
) {
    /**
     * Null comes from three paths: no feature value, a null string conversion, or a thrown
     * decoding error.
     */
    operator fun invoke(): SubscriptionPlansLandingABTestStatus? {
        return abTestService.getFeatureValue(ABTest.ShowNewLitresSubscriptionPlansLanding)
            ?.asStringValue()
            ?.let { value ->
                try {
                    // This uses the default Json instance, so a key the model does not declare
                    // makes decoding throw and fall into the catch branch.
                    Json.decodeFromString<SubscriptionPlansLandingABTestStatus>(value.value)
                } catch (e: Exception) {
                    logger.e("Bad structure for subscription plans landing ab test: \n${value.value}")
                    NonFatal.SubscriptionPlansABTestBadStructure(
                        value.value
                    ).also { nonFatal ->
                        sendNonFatalUseCase(nonFatal)
                    }
                    null
                }
            }
    }
}
