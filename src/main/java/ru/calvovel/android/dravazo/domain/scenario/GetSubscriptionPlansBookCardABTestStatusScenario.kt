/*
 * Reads the ShowNewLitresSubscriptionPlansBookCard feature value from AbTestService and parses its
 * string form as JSON into SubscriptionPlansBookCardABTestStatus. The other two scenarios in this
 * package treat a null result as the test being off.
 */
package ru.calvovel.android.dravazo.domain.scenario

import kotlinx.serialization.json.Json
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.abtesthub.asStringValue
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.subscription.litres.domain.model.SubscriptionPlansBookCardABTestStatus

class GetSubscriptionPlansBookCardABTestStatusScenario(
    private val abTestService: AbTestService,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val logger: Logger
) {

    operator fun invoke(): SubscriptionPlansBookCardABTestStatus? {
        val abTestStatus =
            abTestService.getFeatureValue(ABTest.ShowNewLitresSubscriptionPlansBookCard)
        // A missing feature value, or one with no string form, yields null without any decoding.
        return abTestStatus?.asStringValue()?.let { subscriptionPlansAbTestStatus ->
            try {
                Json.decodeFromString<SubscriptionPlansBookCardABTestStatus>(subscriptionPlansAbTestStatus.value)
            } catch (e: Exception) {
                logger.e("Bad structure for subscription plans book card ab test: \n" + subscriptionPlansAbTestStatus.value)
                sendNonFatalUseCase(NonFatal.SubscriptionPlansABTestBadStructure(subscriptionPlansAbTestStatus.value))
                null
            }
        }
    }

}
