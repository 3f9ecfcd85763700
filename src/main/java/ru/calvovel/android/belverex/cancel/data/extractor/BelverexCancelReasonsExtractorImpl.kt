/*
 * Reads the list of reasons a user can give for cancelling, in the current app language, from a
 * remote config value. It falls back to the locally built list when that value or the language's
 * entry is absent. The config value is a JSON object keyed by language code, and each key maps to
 * an array of reason objects.
 */
package ru.calvovel.android.belverex.cancel.data.extractor

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import ru.calvovel.android.belverex.cancel.data.entity.BelverexCancelReasonRawObject
import ru.calvovel.android.belverex.cancel.data.factory.DefaultCancelReasonsFactory
import ru.calvovel.android.belverex.cancel.domain.entity.BelverexCancelReasonEntity
import ru.calvovel.android.belverex.cancel.domain.extractor.BelverexCancelReasonsExtractor
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.remoteconfig.RemoteConfig

class BelverexCancelReasonsExtractorImpl(
    private val remoteConfig: RemoteConfig,
    private val defaultCancelReasonsFactory: DefaultCancelReasonsFactory,
    private val localeHelper: LTLocaleHelper,
): BelverexCancelReasonsExtractor {

    override fun extractReasons(): List<BelverexCancelReasonEntity> {
        // A null config value skips parsing and returns the defaults. A value that is present but
        // not shaped as a map of arrays makes decodeFromString throw, and nothing here catches it.
        val remoteConfigValue = remoteConfig.getString(BELVEREX_CANCEL_REASONS_REMOTE_CONFIG_KEY)
            ?: return defaultCancelReasonsFactory.getDefaultCancelReasons()

        // Remote config holds reasons grouped by language code
        val rawObjects = Json.decodeFromString(
            MapSerializer(String.serializer(), ListSerializer(BelverexCancelReasonRawObject.serializer())),
            remoteConfigValue
        )[localeHelper.getCurrentLanguageCode()]

        // With config {"ru":[{"key":"a","text":"…"}]} and language "ru", the result is one entity
        // with id "a". With language "en" the lookup is null and the defaults are returned.
        return rawObjects
            ?.map { BelverexCancelReasonEntity(it.key, it.text) }
            ?: defaultCancelReasonsFactory.getDefaultCancelReasons()
    }

    private companion object {
        private const val BELVEREX_CANCEL_REASONS_REMOTE_CONFIG_KEY = "belverex_cancel_reasons"
    }

}
