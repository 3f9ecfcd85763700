/*
 * Reads the subscription books count from the same "ios_catalog_quantity" remote config entry as
 * the arts count use case and returns it formatted for the current locale. When the entry or the
 * field is missing, it falls back to a fixed default.
 */
package ru.calvovel.android.subscription.domain

import com.google.gson.reflect.TypeToken
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.extensions.getFormattedCount
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigRepository
import ru.calvovel.android.subscription.domain.models.SubscriptionBookCountEntity

@AllOpen
class GetLitresSubscriptionCatalogBooksCountUseCase(
    private val remoteConfig: RemoteConfigRepository,
    private val localeHelper: LTLocaleHelper,
) {

    operator fun invoke(): String {
        val type = object : TypeToken<SubscriptionBookCountEntity>() {}.type
        // The as? cast yields null when the stored object is absent or has a different type, and
        // the default is then used.
        val entity = remoteConfig.getObjectOld(type, "ios_catalog_quantity") as? SubscriptionBookCountEntity
        // A present entry whose subscriptionBooksCount is null also falls back to the default.
        val count = entity?.subscriptionBooksCount ?: DEFAULT_REMOTE_CONFIG_ERROR_VALUE
        return count.getFormattedCount(localeHelper.currentLocale)
    }

    companion private object {
        const val DEFAULT_REMOTE_CONFIG_ERROR_VALUE = 600001
    }

}
