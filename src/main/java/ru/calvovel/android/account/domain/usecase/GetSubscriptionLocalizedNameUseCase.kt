/*
 * Chooses the subscription brand's Russian or default name based on the interface language,
 * returning an empty string when there is no brand.
 */
package ru.calvovel.android.account.domain.usecase

import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.providers.LanguageProvider

class GetSubscriptionLocalizedNameUseCase(private val languageProvider: LanguageProvider) {

    operator fun invoke(operatorSubscription: OperatorSubscription): String {
        // Any language other than "ru" takes the default name.
        return if (languageProvider.isThatLangInterface("ru")) {
            // A null brand or null name becomes "" rather than null.
            operatorSubscription.operatorSubscriptionBrand?.nameRu ?: ""
        } else {
            operatorSubscription.operatorSubscriptionBrand?.name ?: ""
        }
    }

}
