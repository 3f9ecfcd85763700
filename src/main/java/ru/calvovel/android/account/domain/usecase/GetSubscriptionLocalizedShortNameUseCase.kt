/*
 * Same language choice as the full-name variant, but for the brand's short name, with an empty
 * string for a missing brand or name.
 */
package ru.calvovel.android.account.domain.usecase

import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.providers.LanguageProvider

class GetSubscriptionLocalizedShortNameUseCase(private val languageProvider: LanguageProvider) {

    operator fun invoke(operatorSubscription: OperatorSubscription): String {
        // Any language other than "ru" falls to the non-Russian short name.
        return if (languageProvider.isThatLangInterface("ru")) {
            operatorSubscription.operatorSubscriptionBrand?.shortNameRu ?: ""
        } else {
            operatorSubscription.operatorSubscriptionBrand?.shortName ?: ""
        }
    }

}
