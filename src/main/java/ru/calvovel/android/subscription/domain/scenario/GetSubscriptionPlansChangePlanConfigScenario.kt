/*
 * Reads a JSON string from remote config and decodes it into lists of Ints keyed by Long. The
 * result is null when the value is absent or can't be parsed.
 */
package ru.calvovel.android.subscription.domain.scenario

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.remoteconfig.RemoteConfig

class GetSubscriptionPlansChangePlanConfigScenario(
    private val remoteConfig: RemoteConfig,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val logger: Logger
) {
    operator fun invoke(): Map<Long, List<Int>>? {
        return remoteConfig.getString(REMOTE_FIELD_NAME)?.let { jsonString ->
            return@let try {
                // Expects a JSON object such as {"1": [2, 3]}; the string keys are decoded as
                // Long.
                Json.decodeFromString<Map<Long, List<Int>>>(jsonString)
            } catch (e: Exception) {
                // Any decoding failure is logged and sent as a non-fatal carrying the raw string,
                // then mapped to null instead of being thrown.
                val errorMessage = "$ERROR_FORMAT_MESSAGE$jsonString"
                logger.e(errorMessage)
                val nonFatal = NonFatal.SubscriptionPlansChangePlanConfigBadStructure(
                    jsonString
                )
                sendNonFatalUseCase(nonFatal)
                null
            }
        }
    }

    private companion object {
        const val REMOTE_FIELD_NAME = "feature_android_sub1457"
        const val ERROR_FORMAT_MESSAGE = "Bad structure for subscription plans change plan config: \n"
    }
}
